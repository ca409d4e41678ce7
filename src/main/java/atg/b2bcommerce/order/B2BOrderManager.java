package atg.b2bcommerce.order;

import atg.commerce.CommerceException;
import atg.commerce.order.ChangedProperties;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.Order;
import atg.commerce.order.SimpleOrderManager;
import atg.core.util.ResourceUtils;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.service.dynamo.LangLicense;

import java.util.List;
import java.util.ResourceBundle;

/**
 *  Order manager for B2B orders, adding cost center support.
 */
public class B2BOrderManager 
  extends SimpleOrderManager
{
  //-------------------------------------
  // Class version string
    
  /** Class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderManager.java#2 $$Change: 651448 $";

  //-------------------------------------
  // B2B resources
  static final String MY_RESOURCE_NAME = "atg.b2bcommerce.order.OrderResources";
  protected static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

  //---------------------------------------------------------------------------
  // Property: CostCenterOrderPropertyName
  //---------------------------------------------------------------------------
  private String mCostCenterOrderPropertyName = "order";
  /**
    * Gets name of the cost center order property. 
    * This value needs to match what the repository descriptor file has.
    * @beaninfo 
    * description: Get the repository property name for the cost 
    * center order relationship.
    * attribute: hidden true expert true  
    **/
  public String getCostCenterOrderPropertyName () {
    return mCostCenterOrderPropertyName;
  }
		
  /**
    * Sets name of the cost center order property. 
    * This value needs to match what the repository descriptor file has.
    * @beaninfo 
    *    description: Set the repository property name for the cost 
    *    center order relationship.
    *    attribute: hidden true expert true 
    **/
   public void setCostCenterOrderPropertyName(String pCostCenterOrderPropertyName) {
    mCostCenterOrderPropertyName = pCostCenterOrderPropertyName;
  }
  
  //---------------------------------------------------------------------------
  // Property: CostCenterItemDescriptorName
  //---------------------------------------------------------------------------
  private String mCostCenterItemDescriptorName = "costCenter";
  /**
   * Gets name of the costCenter item descriptor
   * @beaninfo
   *  description: Get the name of the costCenter repository itemdescriptor.
   *  attribute: hidden true expert true 
   */
  public String getCostCenterItemDescriptorName() {
    return mCostCenterItemDescriptorName;
  }
  /**
   * Sets name of the costCenter item descriptor
   * @beaninfo
   *  description: Set the name of the costCenter repository itemdescriptor.
   *  attribute: hidden true expert true 
   */
  public void setCostCenterItemDescriptorName(String pCostCenterItemDescriptorName) {
    mCostCenterItemDescriptorName = pCostCenterItemDescriptorName;
  }

  //---------------------------------------------------------------------------
  // Property: orderCostCentersPropertyName
  //---------------------------------------------------------------------------
  private String mOrderCostCentersPropertyName = "costCenters";
  /**
   * Gets name of the order CostCenters property. 
   * This value needs to match what the repository descriptor file has.
   * @beaninfo 
   *  description: Get the repository property name for the order costCenters relationship.
   *  attribute: hidden true expert true  
   **/
  public String getOrderCostCentersPropertyName() {
    return mOrderCostCentersPropertyName;
  }

  /**
   *  Sets name of the order costCenters property. 
   *  This value needs to match what the repository descriptor file has.
   *  @beaninfo 
   *   description: Set the repository property name for the order costCenters relationship.
   *   attribute: hidden true expert true 
  * @param pOrderCostCentersPropertyName
  **/
 public void setOrderCostCentersPropertyName(String pOrderCostCentersPropertyName) {
  mOrderCostCentersPropertyName = pOrderCostCentersPropertyName;
 }
 
  //-------------------------------------
  // Remove the given order's repository item
  //-------------------------------------
  public void removeOrder(String pOrderId) throws CommerceException {
    if (pOrderId == null)
      throw new InvalidParameterException(ResourceUtils.getMsgResource(
          "InvalidOrderIdParameter", MY_RESOURCE_NAME, sResourceBundle));

    //we need MutableRepository and MutableRepositoryItem for remove an order
    MutableRepository mutRep = (MutableRepository) getOrderTools()
        .getOrderRepository();
    try {
      MutableRepositoryItem orderItem = 
         mutRep.getItemForUpdate(pOrderId, getOrderItemDescriptorName());
      if (orderItem == null)
        throw new InvalidParameterException(ResourceUtils.getMsgResource(
            "InvalidOrderIdParameter", MY_RESOURCE_NAME, sResourceBundle));
      //first clear the order's associations (relationships, payment groups,
      //shipping groups, commerce items and cost centers) before removing it.
      List list = 
        (List) orderItem.getPropertyValue(getOrderRelationshipsPropertyName());
      list.clear();
      mutRep.updateItem(orderItem);

      list = 
        (List) orderItem.getPropertyValue(getOrderPaymentGroupsPropertyName());
      list.clear();
      mutRep.updateItem(orderItem);

      list = 
        (List) orderItem.getPropertyValue(getOrderShippingGroupsPropertyName());
      list.clear();
      mutRep.updateItem(orderItem);

      list = 
        (List) orderItem.getPropertyValue(getOrderCommerceItemsPropertyName());
      list.clear();
      mutRep.updateItem(orderItem);

      list = 
        (List) orderItem.getPropertyValue(getOrderCostCentersPropertyName());
      list.clear();
      mutRep.updateItem(orderItem);

      mutRep.removeItem(pOrderId, getOrderItemDescriptorName());
    } catch (RepositoryException e) {
      throw new CommerceException(e);
    }
  }

  //------------------------------------------------------------
  public Order getOrderForCostCenter(CostCenter pCostCenter) throws CommerceException, RepositoryException {
    if (pCostCenter == null)
      throw new InvalidParameterException(ResourceUtils.getMsgResource(
          "InvalidCostCenterParameter", MY_RESOURCE_NAME, sResourceBundle));

    RepositoryItem repItem;

    if (pCostCenter instanceof ChangedProperties) {
      repItem = ((ChangedProperties) pCostCenter).getRepositoryItem();
    } else {
      RepositoryView rv = getOrderTools().getOrderRepository().getView(getCostCenterItemDescriptorName());
      QueryBuilder qb = rv.getQueryBuilder();
      String[] ids = new String[1];
      ids[0] = pCostCenter.getId();
      Query query = qb.createIdMatchingQuery(ids);
      RepositoryItem[] items = rv.executeQuery(query);
      if (items == null || items.length != 1){
        throw new CommerceException(ResourceUtils.getMsgResource(
            "QueryReturnedUnexpectedResults", MY_RESOURCE_NAME, sResourceBundle));
      }
      repItem = items[0];
    }

    // The order repository item should be on the costCenter repository item:
    if (repItem == null)
      throw new CommerceException(ResourceUtils.getMsgResource(
          "QueryReturnedUnexpectedResults", MY_RESOURCE_NAME, sResourceBundle));
    RepositoryItem order = 
      (RepositoryItem) repItem.getPropertyValue(getCostCenterOrderPropertyName());
    return loadOrder(order.getRepositoryId());
  }

  /**
   *  Resets the properties of the order which are related to B2B orders.
   */
  @Override
  public void resetOrder(atg.commerce.order.Order pClonedOrder) {
    super.resetOrder(pClonedOrder);
    if (pClonedOrder instanceof atg.b2bcommerce.order.B2BOrder) {
      B2BOrder b2border = (atg.b2bcommerce.order.B2BOrder) pClonedOrder;
      b2border.setApproverIds(null);
      b2border.setAuthorizedApproverIds(null);
      b2border.setApproverMessages(null);
      b2border.setApprovalSystemMessages(null);
    }
    
    // Leave the CostCenters...
  }
    

}  //  class B2BOrderManager
