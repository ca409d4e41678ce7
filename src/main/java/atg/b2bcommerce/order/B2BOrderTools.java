package atg.b2bcommerce.order;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.commerce.CommerceException;
import atg.commerce.order.ChangedProperties;
import atg.commerce.order.CommerceItemNotFoundException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.InvalidTypeException;
import atg.commerce.order.ObjectCreationException;
import atg.commerce.order.OrderTools;
import atg.commerce.order.Relationship;
import atg.commerce.order.ShippingGroupNotFoundException;
import atg.core.util.ResourceUtils;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.service.dynamo.LangLicense;

import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The B2B Order Tools class.
 */
public class B2BOrderTools extends OrderTools {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderTools.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Constants
  //-------------------------------------
  static final String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";
  /**
   * Message keys below are looked up in this bundle name, with sResourceBundle passed as the
   * fallback bundle.
   */
  static final String B2B_RESOURCE_NAME = "atg.b2bcommerce.order.OrderResources";

  //-------------------------------------
  // Member Variables
  //-------------------------------------
  private static ResourceBundle sResourceBundle = ResourceBundle.getBundle(MY_RESOURCE_NAME,
                                    LangLicense.getLicensedDefault());
  private static ResourceBundle sB2BResourceBundle = ResourceBundle.getBundle(B2B_RESOURCE_NAME,
                                    Locale.getDefault());

  //-------------------------------------
  // Property: CostCenterTypeClassMap
  //-------------------------------------
  private Properties mCostCenterTypeClassMap = null;

  /**
   * <p>
   * Get the List of Mappings between cost center types and Java classes,
   * in the form of Property values in a Properties object, (key, value) =
   * (costCenterType, fullyQualifiedCostCenterImplClassName). Used to
   * create cost centers based on the cost center type being passed.
   * 
   * @return The Properties.
   */
  public Properties getCostCenterTypeClassMap() { return mCostCenterTypeClassMap; }

  /** 
   * <p>
   * Set the List of Mappings between cost center types and Java classes,
   * in the form of Property values in a Properties object, (key, value) =
   * (costCenterType, fullyQualifiedCostCenterImplClassName). Used to
   * create cost centers based on the cost center type being passed.
   * 
   * @param pProp
   *          The map.
   */
  public void setCostCenterTypeClassMap(Properties pProp) {
    // The map is kept as passed. createCostCenter reads it on every call, and with no map set it
    // fails with a NullPointerException at the lookup.
    mCostCenterTypeClassMap = pProp;
  }

  //-------------------------------------
  // Property: DefaultCostCenterType
  //-------------------------------------
  private String mDefaultCostCenterType = null;

  /**
   * <p>
   * Returns the default CostCenterType.
   * 
   * @return Default Cost Center Type
   */
  public String getDefaultCostCenterType() {
    return mDefaultCostCenterType;
  }

  /**
   * <p>
   * Sets the default CostCenterType.
   * 
   * @param pDefaultCostCenterType
   *          Default CostCenterType.
   */
  public void setDefaultCostCenterType(String pDefaultCostCenterType) {
    mDefaultCostCenterType = pDefaultCostCenterType;
  }

  //-------------------------------------
  // Property: CreateDefaultCostCenter
  //-------------------------------------
  private boolean mCreateDefaultCostCenter = false;

  /**
   * <p>
   * This property determines whether the default cost center type
   * is used when a specific cost center type is not specified.
   * </p>
   * <p>
   * true = use the default cost center type
   * false = use the strict cost center type
   *
   * @return createDefaultCostCenter
   */
  public boolean getCreateDefaultCostCenter() {
    // createCostCenter below never falls back to the default type; it rejects a null or unmapped
    // type whatever this flag holds.
    return mCreateDefaultCostCenter;
  }

  /**
   * <p>
   * Set the createDefaultCostCenter property.
   *
   * @param pCreateDefaultCostCenter
   *          true = use the default cost center type
   *          false = use the strict cost center type
   */
  public void setCreateDefaultCostCenter(boolean pCreateDefaultCostCenter) {
    mCreateDefaultCostCenter = pCreateDefaultCostCenter;
  }

  //-------------------------------------
  // Methods
  //-------------------------------------

  /**
   * <p>
   * This method creates a cost center of the type supplied.
   * 
   * @param pType
   *          The type of cost center to be created.
   * 
   * @throws InvalidTypeException
   *           if no class is associated with the given type
   * @throws ObjectCreationException
   *           if the class failed to be instantiated
   * @throws CommerceException
   *           if an error occurred accessing the commerce repository
   */
  public CostCenter createCostCenter(String pType)
      throws CommerceException {

    // Rejected up front because Properties.getProperty(null) would throw NullPointerException
    // instead of a commerce exception.
    if (pType == null) {
      throw new InvalidTypeException(ResourceUtils.getMsgResource("InvalidCostCenterType", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle));
    }

    // Get fully qualified class name for the cost center type
    String costCenterClassName = getCostCenterTypeClassMap().getProperty(pType);
    
    // A type with no entry in the map gets the same InvalidTypeException and message as a null
    // type.
    if (costCenterClassName == null) {
      throw new InvalidTypeException(ResourceUtils.getMsgResource("InvalidCostCenterType", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle));
    }

    CostCenter costCenter;
    try {
      // The mapped class needs an accessible no-argument constructor. A class that does not
      // implement CostCenter fails with an uncaught ClassCastException, not
      // ObjectCreationException.
      costCenter = (CostCenter) Class.forName(costCenterClassName).newInstance();
      // Only ChangedProperties implementations receive this flag; other CostCenter classes are
      // built without it.
      if (costCenter instanceof ChangedProperties) {
        ((ChangedProperties)costCenter).setSaveAllProperties(true);
      }
    } catch (ClassNotFoundException e) {
      // All three reflection failures map to the same message; the cause is kept so the specific
      // error stays visible.
      throw new ObjectCreationException(ResourceUtils.getMsgResource("UnableToCreateCostCenterObject", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle), e);
    } catch (InstantiationException e) {
      throw new ObjectCreationException(ResourceUtils.getMsgResource("UnableToCreateCostCenterObject", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle), e);
    } catch (IllegalAccessException e) {
      throw new ObjectCreationException(ResourceUtils.getMsgResource("UnableToCreateCostCenterObject", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle), e);
    }
    
    try {
      // The order repository must be mutable, or this cast throws an uncaught ClassCastException.
      MutableRepository mutRep = (MutableRepository) getOrderRepository();
      // The item descriptor is found by implementation class, not by type key, so two types mapped
      // to one class share a descriptor.
      String descName = getMappedItemDescriptorName(costCenterClassName);
      /**NOTE: Even if <code>saveAllProperties = false</code>, the Ids and RepositoryItems must
         automatically be set.*/
      MutableRepositoryItem mutItem = mutRep.createItem(descName);
      // The object takes the id of the new repository item, so both carry the same id. A class
      // without an id property fails here and is wrapped below.
      DynamicBeans.setPropertyValue(costCenter, "id", mutItem.getRepositoryId());
      // Only ChangedProperties implementations are linked to the repository item; others keep just
      // the id.
      if (costCenter instanceof ChangedProperties) {
        ((ChangedProperties)costCenter).setRepositoryItem(mutItem);
      }

      // The requested type key is stored, not the class name, so the key can be read back later.
      costCenter.setCostCenterClassType(pType);
      
      return costCenter;
      
    } catch (RepositoryException e) {
      // Repository and property failures are wrapped with their cause but no message text.
      throw new ObjectCreationException(e);
    } catch (PropertyNotFoundException e) {
      throw new ObjectCreationException(e);
    }
  }


  /** 
   * Initializes a CostCenterCommerceItemRelationship.
   * 
   * @param pOrder
   *          The Order that the commerce item is in.
   * @param pRelationship
   *          The Relationship to initialize.
   * @param pCostCenterId
   *          The ID of the Cost Center to use in the relationship.
   * @param pCommerceItemId
   *          The ID of the commerce item to use in the relationship.
   * 
   * @throws InvalidParameterException
   *           if the cost center or commerce item doesn't exist in the order
   */
  public void initializeRelationship(B2BOrder pOrder, CostCenterCommerceItemRelationship pRelationship, 
                     String pCostCenterId, String pCommerceItemId) 
      throws CommerceException {

    CostCenter costCenter;
    try {
      costCenter = pOrder.getCostCenter(pCostCenterId);
    } catch (CostCenterNotFoundException e) {
      // An id not found in the order is reported as an invalid parameter; nothing has been changed
      // yet.
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterSuppliedForRelationship", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle));
    }

    B2BCommerceItem item;
    try {
      // The item must be a B2BCommerceItem; any other commerce item type throws an uncaught
      // ClassCastException.
      item = (B2BCommerceItem) pOrder.getCommerceItem(pCommerceItemId);
    } catch (CommerceItemNotFoundException e) {
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCommerceItemSuppliedForRelationship", 
							 MY_RESOURCE_NAME,
				       sResourceBundle));
    }

    // An item may carry at most one quantity-remaining cost center relationship. All checks run
    // before the order is changed, so a failure leaves it as it was.
    if ( pRelationship.getRelationshipType() == B2BRelationshipTypes.CCQUANTITYREMAINING ){
      Iterator iter = item.getCostCenterRelationships().iterator();
      Relationship rel = null;
      while ( iter.hasNext() ){
        rel = (Relationship) iter.next();
        if ( rel.getRelationshipType() == B2BRelationshipTypes.CCQUANTITYREMAINING ){
          throw new InvalidTypeException(ResourceUtils.getMsgResource("MultipleQuantityRemainingRelTypes", 
							 MY_RESOURCE_NAME,
				       sResourceBundle));
        }
      }
    }

    pOrder.addRelationship(pRelationship);
    pRelationship.setCostCenter(costCenter);
    pRelationship.setCommerceItem(item);    
  }

  /** 
   * Initializes a CostCenterShippingGroupRelationship.
   * 
   * @param pOrder
   *          The Order that the shipping group is in.
   * @param pRelationship
   *          The Relationship to initialize.
   * @param pCostCenterId
   *          The ID of the Cost Center to use in the relationship.
   * @param pShippingGroupId
   *          The ID of the shipping group to use in the relationship.
   * 
   * @throws InvalidParameterException
   *           if the cost center or shipping group doesn't exist in the order
   */
  public void initializeRelationship(B2BOrder pOrder, CostCenterShippingGroupRelationship pRelationship, 
                     String pCostCenterId, String pShippingGroupId) 
      throws CommerceException {

    CostCenter costCenter;
    try {
      costCenter = pOrder.getCostCenter(pCostCenterId);
    } catch (CostCenterNotFoundException e) {
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterSuppliedForRelationship", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle));
    }

    B2BShippingGroup sGroup;
    try {
      // The shipping group must be a B2BShippingGroup, or this cast throws an uncaught
      // ClassCastException.
      sGroup = (B2BShippingGroup) pOrder.getShippingGroup(pShippingGroupId);
    } catch (ShippingGroupNotFoundException e) {
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidShippingGroupSuppliedForRelationship", 
							 MY_RESOURCE_NAME,
				       sResourceBundle));
    }

    // At most one shipping-amount-remaining relationship per shipping group; other cost center
    // relationship types may repeat.
    if ( pRelationship.getRelationshipType() == B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING ){
      Iterator iter = sGroup.getCostCenterRelationships().iterator();
      Relationship rel = null;
      while ( iter.hasNext() ){
        rel = (Relationship) iter.next();
        if ( rel.getRelationshipType() == B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING ){
          throw new InvalidTypeException(ResourceUtils.getMsgResource("MultipleAmountRemainingRelTypes", 
							 MY_RESOURCE_NAME,
				       sResourceBundle));
        }
      }
    }

    pOrder.addRelationship(pRelationship);
    pRelationship.setCostCenter(costCenter);
    pRelationship.setShippingGroup(sGroup);    
  }

  /** 
   * Initializes a CostCenterOrderRelationship.
   * 
   * @param pOrder
   *          The Order.
   * @param pRelationship
   *          The Relationship to initialize.
   * @param pCostCenterId
   *          The ID of the Cost Center to use in the relationship.
   * 
   * @throws InvalidParameterException
   *           if the cost center doesn't exist in the order
   */
  public void initializeRelationship(B2BOrder pOrder, CostCenterOrderRelationship pRelationship, String pCostCenterId) 
      throws CommerceException {

    CostCenter costCenter;
    try {
      costCenter = pOrder.getCostCenter(pCostCenterId);
    } catch (CostCenterNotFoundException e) {
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterSuppliedForRelationship", 
							 B2B_RESOURCE_NAME,
				       sResourceBundle));
    }

    // Tax-amount-remaining and order-amount-remaining are each limited to one per order, checked
    // against the order's own cost center relationships; one of each may exist together.
    if ( pRelationship.getRelationshipType() == B2BRelationshipTypes.CCTAXAMOUNTREMAINING ){
      Iterator iter = pOrder.getCostCenterRelationships().iterator();
      Relationship rel = null;
      while ( iter.hasNext() ){
        rel = (Relationship) iter.next();
        if ( rel.getRelationshipType() == B2BRelationshipTypes.CCTAXAMOUNTREMAINING ){
          throw new InvalidTypeException(ResourceUtils.getMsgResource("MultipleTaxAmountRemainingRelTypes", 
							 MY_RESOURCE_NAME,
				       sResourceBundle));
        }
      }
    } else if ( pRelationship.getRelationshipType() == B2BRelationshipTypes.CCORDERAMOUNTREMAINING ){
      Iterator iter = pOrder.getCostCenterRelationships().iterator();
      Relationship rel = null;
      while ( iter.hasNext() ){
        rel = (Relationship) iter.next();
        if ( rel.getRelationshipType() == B2BRelationshipTypes.CCORDERAMOUNTREMAINING ){
          throw new InvalidTypeException(ResourceUtils.getMsgResource("MultipleOrderAmountRemainingRelTypes", 
							 MY_RESOURCE_NAME,
				       sResourceBundle));
        }
      }
    }

    pOrder.addRelationship(pRelationship);
    pRelationship.setCostCenter(costCenter);
    pRelationship.setOrder(pOrder);    
  }
}
