package atg.b2bcommerce.order;

import atg.commerce.order.CommerceItem;
import atg.commerce.order.DuplicateCommerceItemException;
import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.DuplicateShippingGroupException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.OrderImpl;
import atg.commerce.order.RelationshipNotFoundException;
import atg.commerce.order.ShippingGroup;
import atg.core.util.ResourceUtils;
import atg.service.dynamo.LangLicense;

import java.util.List;
import java.util.ResourceBundle;

/**
 *  This defines the behavior for a top level object used to encapsulate
 *  all necessary data to perform a business transaction with a customer.
 *  <p>
 *  Adds approver data and cost centers to the order.
 */
public class B2BOrderImpl
  extends OrderImpl
  implements B2BOrder
{
  
  //-------------------------------------
  // Class version string
    
   /** Class version string */
  public static String CLASS_VERSION = 
            "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderImpl.java#2 $$Change: 651448 $";

  //-------------------------------------
  // B2B resources
  //-------------------------------------
  static final String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";
  protected static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

  //-----------------------------------------
  // Property: CostCenterContainer
  //-----------------------------------------

  /** The cost center container object for this order **/
  protected transient CostCenterContainerImpl mCostCenterContainer = null;

  //-----------------------------------------
  // Property: CostCenterRelationshipContainer
  //-----------------------------------------

  /** The cost center relationship container object for this order **/
  protected transient CostCenterRelationshipContainerImpl
    mCostCenterRelationshipContainer = null;


  //-------------------------------------
  // Property: approverIds
  //-------------------------------------

  /**
   *  Returns the ids of the order's approver(s), as a list of strings.
   *  These indicate the user(s) with the authority to approve that the customer has
   *  the credit limit to pay for this order.
   *  @beaninfo
   *  attribute: bound
   *  description: Ids for approvers of this order
   **/
  public List getApproverIds()
  {
    return (List) getPropertyValue(PropertyNameConstants.APPROVERIDS);
  }

  /**
   *  Sets the list of ids for approvers of this order.
   *  @beaninfo
   *  description: Ids for approvers of this order
   **/
  public void setApproverIds(List pApproverIds)
  {
    setPropertyValue(PropertyNameConstants.APPROVERIDS, pApproverIds);
  }

  //-------------------------------------
  // Property: authorizedApproverIds
  //-------------------------------------

  /**
   *  Returns the ids of the order's authorized approver(s), as a list of strings.
   *  These indicate the user(s) with the authority to approve that the customer has
   *  the credit limit to pay for this order.
   *  @beaninfo
   *  attribute: bound
   *  description: Ids for authorized approvers of this order
   **/
  public List getAuthorizedApproverIds()
  {
    return (List) getPropertyValue(PropertyNameConstants.AUTHORIZEDAPPROVERIDS);
  }

  /**
   *  Sets the list of ids for authorized approvers of this order.
   *  @beaninfo
   *  description: Ids for authorized approvers of this order
   **/
  public void setAuthorizedApproverIds(List pAuthorizedApproverIds)
  {
    setPropertyValue(PropertyNameConstants.AUTHORIZEDAPPROVERIDS, pAuthorizedApproverIds);
  }

  //-------------------------------------
  // Property: approvalSystemMessages
  //-------------------------------------

  /**
   *  Returns a list of messages that the approval system can send back about an order's
   *  acceptance, including reasons for rejection.
   *  @beaninfo
   *  attribute: bound
   *  description: System messages for an order from the approval system.
   **/
  public List getApprovalSystemMessages()
  {
    return (List) getPropertyValue(PropertyNameConstants.APPROVALSYSTEMMESSAGES);
  }

  /**
   *  Sets the list of approval system messages.
   *  @beaninfo
   *  description: System messages for an order from the approval system.
   **/
  public void setApprovalSystemMessages(List pApprovalSystemMessages)
  {
    setPropertyValue(PropertyNameConstants.APPROVALSYSTEMMESSAGES, pApprovalSystemMessages);
  }

  //-------------------------------------
  // Property: approverMessages
  //-------------------------------------

  /**
   *  Returns a list of messages that approvers can send to the system about an order's
   *  status. This can be a message accompanying an approval or a rejection.
   *  @beaninfo
   *  attribute: bound
   *  description: Messages for an order from its approvers.
   **/
  public List getApproverMessages()
  {
    return (List) getPropertyValue(PropertyNameConstants.APPROVERMESSAGES);
  }

  /**
   *  Sets the list of approver messages.
   *  @beaninfo
   *  description: Messages for an order from its approvers.
   **/
  public void setApproverMessages(List pApproverMessages)
  {
    setPropertyValue(PropertyNameConstants.APPROVERMESSAGES, pApproverMessages);
  }

  //-------------------------------------
  // Property: CostCenters
  //-------------------------------------

  /**
   *  Return a list containing the cost centers for this B2BOrder.
   *  Return value should not be modified.
   */
  public List getCostCenters() {
    ensureContainers();
    return mCostCenterContainer.getCostCenters();
  }
  
  /**
   *  Add the given CostCenter to this B2BOrder.
   *  @param pCostCenter the cost center to add to the order
   *  @exception DuplicateCostCenterException if a cost center with the given
   *             ID already exists in this order
   *  @exception InvalidParameterException if the given CostCenter parameter is
   *             invalid
   */
  public void addCostCenter(CostCenter pCostCenter)
    throws DuplicateCostCenterException, InvalidParameterException
  {
    ensureContainers();
    mCostCenterContainer.addCostCenter(pCostCenter);
    setChanged(true);
  }


  /**
   *  Add the given CostCenter to this B2BOrder.
   *  @param pCostCenter the cost center to add to the order
   *  @param pIndex place the item in an arbitrary position (zero-based)
   *  @exception DuplicateCostCenterException if a cost center with the given
   *             ID already exists in this order
   */
  public void addCostCenter(CostCenter pCostCenter, int pIndex)
    throws DuplicateCostCenterException, InvalidParameterException
  {
    ensureContainers();
    mCostCenterContainer.addCostCenter(pCostCenter, pIndex);
    setChanged(true);
  }

  /**
   *  Removes the cost center from this b2border with the given ID.
   *  @param pCostCenterId the ID of the cost center to remove
   *  @return the cost center removed from the b2border
   *  @exception CostCenterNotFoundException if the given cost center is not
   *             found in this B2BOrder
   *  @exception InvalidParameterException if the given ID is invalid
   */
  public CostCenter removeCostCenter(String pCostCenterId)
    throws CostCenterNotFoundException, InvalidParameterException
  {
    ensureContainers();
    CostCenter cc = mCostCenterContainer.removeCostCenter(pCostCenterId);
    setChanged(true);
    return cc;
  }

  /**
   *  Removes all cost centers from this b2border.
   */
  public void removeAllCostCenters() {
    ensureContainers();
    mCostCenterContainer.removeAllCostCenters();
    setChanged(true);
  }

  /**
   *  Returns the cost center from this b2border with the given ID.
   *  @param pCostCenterId the ID of the cost center to find
   *  @return the cost center from this order
   *  @exception CostCenterNotFoundException if the given cost center is not
   *             found in this order
   *  @exception InvalidParameterException if the given ID is invalid
   */
  public CostCenter getCostCenter(String pCostCenterId)
    throws CostCenterNotFoundException, InvalidParameterException
  {
    ensureContainers();
    return mCostCenterContainer.getCostCenter(pCostCenterId);
  }

  /**
   *  Returns the number of cost centers in this b2border.
   *  @return the number of cost centers in this b2border
   */
  public int getCostCenterCount() {
    ensureContainers();
    return mCostCenterContainer.getCostCenterCount();
  }

  /**
   *  Gets all CostCenterRelationships in this b2border.
   */
  public List getCostCenterRelationships() {
    ensureContainers();
    return mCostCenterRelationshipContainer.getCostCenterRelationships();
  }

  /**
   *  Adds a CostCenterRelationship to this b2border.
   *  @param pCostCenterRelationship the CostCenterRelationship to add
   *  @exception InvalidParameterException if the given relationship is invalid
   *  @exception DuplicateRelationshipException if a duplicate is found
   */
  public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship)
    throws DuplicateRelationshipException, InvalidParameterException
  {
    ensureContainers();
    mCostCenterRelationshipContainer.
      addCostCenterRelationship(pCostCenterRelationship);
    setChanged(true);
  }

  /**
   *  Adds a CostCenterRelationship to this b2border.
   *  @param pCostCenterRelationship the CostCenterRelationship to add
   *  @param pIndex place the item in an arbitrary position (0-based)
   *  @exception InvalidParameterException if the given relationship is invalid
   *  @exception DuplicateRelationshipException if a duplicate is found
   */
  public void addCostCenterRelationship(CostCenterRelationship
                                          pCostCenterRelationship,
                                        int pIndex)
    throws DuplicateRelationshipException, InvalidParameterException
  {
    ensureContainers();
    mCostCenterRelationshipContainer.
      addCostCenterRelationship(pCostCenterRelationship, pIndex);
    setChanged(true);
  }

  /**
   *  Removes a CostCenterRelationship from this b2border, given the CostCenterRelationship
   *  ID.
   *  @param pCostCenterRelationshipId the CostCenterRelationship ID
   *  @exception InvalidParameterException if the given relationship ID is invalid
   *  @exception RelationshipNotFoundException if the relationship is not found
   */
  public CostCenterRelationship removeCostCenterRelationship(String pCostCenterRelationshipId)
    throws RelationshipNotFoundException, InvalidParameterException
  {
    ensureContainers();
    CostCenterRelationship ccr = 
      mCostCenterRelationshipContainer.
      removeCostCenterRelationship(pCostCenterRelationshipId);
    setChanged(true);
    return ccr;
  }

  /**
   *  Removes all CostCenterRelationships from this b2border.
   */
  public void removeAllCostCenterRelationships() {
    ensureContainers();
    mCostCenterRelationshipContainer.
      removeAllCostCenterRelationships();
    setChanged(true);
  }

  /**
   *  Returns a CostCenterRelationship from this b2border given its ID.
   *  @param pCostCenterRelationshipId the ID of the relationship to return
   *  @exception InvalidParameterException if the given relationship ID is invalid
   *  @exception RelationshipNotFoundException if the relationship is not found
   */
  public CostCenterRelationship getCostCenterRelationship(String pCostCenterRelationshipId)
    throws RelationshipNotFoundException, InvalidParameterException
  {
    ensureContainers();
    return mCostCenterRelationshipContainer.getCostCenterRelationship(pCostCenterRelationshipId);
  }

  /**
   *  Returns the number of CostCenterRelationships in this order.
   */
  public int getCostCenterRelationshipCount() {
    ensureContainers();
    return mCostCenterRelationshipContainer.getCostCenterRelationshipCount();
  }

  /**
   *  Instantiate our containers
   */
  protected void preEnsureContainers() {
    mCostCenterContainer = new CostCenterContainerImpl(getRepositoryItem());
    mCostCenterRelationshipContainer =
      new CostCenterRelationshipContainerImpl();
  }


  /*
   *    Here in our derived class, we make sure only our more
   *    specific classes are added to the order containers.
   */

  /**
   *  Add a commerce item.
   *  See OrderImpl.addCommerceItem( pCommerceItem )
   */
  public void addCommerceItem( CommerceItem pCommerceItem )
  throws DuplicateCommerceItemException, InvalidParameterException
  {
    ensureContainers();

    if( ! ( pCommerceItem instanceof B2BCommerceItem ) ) {
      throw new InvalidParameterException( 
        ResourceUtils.getMsgResource( "InvalidCommerceItemParameter",
                                      MY_RESOURCE_NAME,
                                      sResourceBundle ) );
    }

    mCommerceItemContainer.addCommerceItem( pCommerceItem );
    setChanged( true );
  }


  /**
   *  Add a commerce item in a specific position in the order.
   *  See OrderImpl.addCommerceItem( pCommerceItem, pIndex )
   */
  public void addCommerceItem( CommerceItem pCommerceItem, int pIndex )
  throws DuplicateCommerceItemException, InvalidParameterException
  {
    ensureContainers();

    if( ! ( pCommerceItem instanceof B2BCommerceItem ) ) {
      throw new InvalidParameterException( 
        ResourceUtils.getMsgResource( "InvalidCommerceItemParameter",
                                      MY_RESOURCE_NAME,
                                      sResourceBundle ) );
    }

    mCommerceItemContainer.addCommerceItem( pCommerceItem, pIndex );
    setChanged( true );
  }

  /**
   *  Add a shipping group. See OrderImpl.addShippingGroup(ShippingGroup pShippingGroup)
   */
  public void addShippingGroup( ShippingGroup pShippingGroup )
  throws DuplicateShippingGroupException, InvalidParameterException
  {
    ensureContainers();
    
    if( ! ( pShippingGroup instanceof B2BShippingGroup ) ) {
      throw new InvalidParameterException( 
        ResourceUtils.getMsgResource( "InvalidShippingGroupParameter",
                                      MY_RESOURCE_NAME,
                                      sResourceBundle ) );
    }

    mShippingGroupContainer.addShippingGroup( pShippingGroup );

    setChanged( true );
  }

  /**
   *  Add a shipping group to a certain position in the order.
   *  See OrderImpl.addShippingGroup( pShippingGroup, pIndex )
   */
  public void addShippingGroup( B2BShippingGroup pShippingGroup, int pIndex )
  throws DuplicateShippingGroupException, InvalidParameterException
  {
    ensureContainers();

    if( ! ( pShippingGroup instanceof B2BShippingGroup ) ) {
      throw new InvalidParameterException( 
        ResourceUtils.getMsgResource( "InvalidShippingGroupParameter",
                                      MY_RESOURCE_NAME,
                                      sResourceBundle ) );
    }

    
    mShippingGroupContainer.addShippingGroup( pShippingGroup, pIndex );
    setChanged( true );
  }
 
}  // B2BOrderImpl
