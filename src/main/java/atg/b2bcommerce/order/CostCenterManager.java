package atg.b2bcommerce.order;

import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItemNotFoundException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.InvalidTypeException;
import atg.commerce.order.ObjectCreationException;
import atg.commerce.order.ObjectRemovalException;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.order.Relationship;
import atg.commerce.order.RelationshipNotFoundException;
import atg.commerce.order.ShippingGroupNotFoundException;
import atg.core.util.ResourceUtils;
import atg.nucleus.GenericService;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.service.dynamo.LangLicense;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.RunProcessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * CostCenterManager provides the methods for managing cost center objects. It
 * provides creation capabilities, cost center interface functionality, and
 * gets orders for cost centers by query. It also provides the
 * capability to set the unit and monetary amounts for relationships
 * associated with the cost center object, and it moves units from
 * cost center to cost center.
 */
public class CostCenterManager
  extends GenericService
{
  // ---------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterManager.java#2 $$Change: 651448 $";

  // ---------------------------------------
  // Constants
  // ---------------------------------------
  static final String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";
  static final String B2B_RESOURCE_NAME = "atg.b2bcommerce.order.OrderResources";
  
  /**
   * Both bundles load when the class initializes, so a missing bundle makes class initialization
   * fail. This bundle uses the licensed default locale while the B2B bundle uses the JVM default,
   * so messages from the two may differ in language.
   */
  protected static ResourceBundle sResourceBundle = 
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());
  protected static ResourceBundle sB2BResourceBundle = 
    ResourceBundle.getBundle(B2B_RESOURCE_NAME, Locale.getDefault());
    
  protected static CostCenterManager mCostCenterManager = null;
 
  public static CostCenterManager getCostCenterManager(){ return mCostCenterManager; }
  
  /**
   * The first instance constructed becomes the shared instance, and later instances never replace
   * it. getCostCenterManager returns null until one has been built.
   */
  public CostCenterManager(){
    if(mCostCenterManager == null){
      mCostCenterManager = this;
    }
  }
  
  // ---------------------------------------
  // Properties
  // ---------------------------------------

  //---------- propertyName: OrderManager
  private OrderManager mOrderManager = null;

  /**
   * Gets the OrderManager component that we are dealing with<br>
   * @return the OrderManager 
   */
  public OrderManager getOrderManager() { return mOrderManager; }

  /**
   * Sets the OrderManager component that we are dealing with<br>
   * @param pOrderManager - OrderManager
   */
  public void setOrderManager(OrderManager pOrderManager) {
    mOrderManager = pOrderManager;
  }

  //---------- propertyName: OrderTools
  private B2BOrderTools mOrderTools = null;

  /**
   * Gets the Order tools component that we are dealing with.<br>
   * @return OrderTools
   */
  public B2BOrderTools getOrderTools() { return mOrderTools; }

  /**
   * Sets the Order tools component that we are dealing with.<br>
   * @param pOrderTools - OrderTools
   */
  public void setOrderTools(B2BOrderTools pOrderTools) {
    mOrderTools = pOrderTools;
  }

  // ---------------------------------------
  // Methods
  // ---------------------------------------
  
  /**
   * Creates a cost center object of the default cost center type with the
   * given identifier.
   * @throws CommerceException if the identifier is null or the cost center cannot be created.
   * @return the <code>CostCenter</code> object
   */
  public CostCenter createCostCenter(String pIdentifier) throws CommerceException {
    B2BOrderTools tools = getOrderTools();
    // The default type comes from the order tools, so they must be set before this is called.
    return createCostCenter(tools.getDefaultCostCenterType(), pIdentifier);
  }


  /**
   * Creates the cost center object based on the given string, which
   * represents the type of cost center object to create.
   * @return the <code>CostCenter</code> object
   * @throws InvalidParameterException if pIdentifier is null
   * @throws ObjectCreationException if a problem occurs creating the CostCenter object
   */
  public CostCenter createCostCenter (String pCostCenterType, String pIdentifier)
       throws CommerceException
  {
    // The identifier is checked before anything is created, so a null identifier never produces a
    // cost center.
    if (pIdentifier == null) {
      throw new InvalidParameterException ( 
          ResourceUtils. getMsgResource ( "InvalidIdentifierParameter", 
         MY_RESOURCE_NAME, sResourceBundle));
    }


      CostCenter costCenter = null;
      try
      {
        costCenter = getOrderTools ().createCostCenter ( pCostCenterType);
      }
      catch (InvalidTypeException itpe)
      {
        // The given cost center type is not a known type.
        throw new ObjectCreationException (
            ResourceUtils.getMsgResource ( "InvalidCostCenterName",
              B2B_RESOURCE_NAME, sB2BResourceBundle), itpe);
      }


    costCenter.setIdentifier (pIdentifier);
    return costCenter;
  }

  /**
   * Adds an existing cost center object to an Order object's cost center collection property.
   * 
   * @param pOrder - B2BOrder
   * @param pCostCenter - The CostCenter
   * 
   * @return The CostCenter added to the Order
   * @throws CommerceException If the CostCenter cannot be added to the Order.
   * @throws InvalidParameterException If the Order or CostCenter parameter is null
   */
  public CostCenter addCostCenterToOrder(B2BOrder pOrder, CostCenter pCostCenter)
      throws CommerceException
  {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenter == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    try
    {
      // A cost center already on the order raises a CommerceException naming the cost center id
      // and the order id, with the duplicate exception as its cause.
      pOrder.addCostCenter(pCostCenter);
    }
    catch (DuplicateCostCenterException dde)
    {
      // The cost center already exists on the order.
      String[] msgArgs;
      msgArgs = new String[2];
      msgArgs[0] = pCostCenter.getId();
      msgArgs[1] = pOrder.getId();

      throw new CommerceException( ResourceUtils.getMsgResource ( "DuplicateCostCenterIdDetected",
          B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs), dde);

    }

    return pCostCenter;
 }

  /**
   * Removes the CostCenter with the supplied id, and all of its relationships,
   * from the Order.
   * 
   * @param pOrder - B2BOrder
   * @param pCostCenterId - String
   * 
   * @throws CommerceException If the CostCenter or its relationships cannot be removed
   * @throws InvalidParameterException If the order or costCenterId parameter is null
   */
  public void removeCostCenterFromOrder(B2BOrder pOrder, String pCostCenterId) throws CommerceException {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    // Relationships are removed while the cost center is still on the order, because that removal
    // looks the cost center up through the order by id.
    removeAllRelationshipsFromCostCenter(pOrder, pCostCenterId);
    pOrder.removeCostCenter(pCostCenterId);
  }                        


  /**
   * Removes all CostCenters from the Order. 
   *
   * @param pOrder - B2BOrder
   * @throws CommerceException If a CostCenter or its relationships cannot be removed
   * @throws InvalidParameterException If the order parameter is null
   */
  public void removeAllCostCentersFromOrder(B2BOrder pOrder) throws CommerceException {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    java.util.List list = pOrder.getCostCenters();
    // Always takes the first entry, as each removal shrinks the list.
    for(int i=0; i<list.size(); ){
      CostCenter cc = (CostCenter)list.get(i);
       removeAllRelationshipsFromCostCenter(pOrder, cc.getId());
       removeCostCenterFromOrder(pOrder, cc.getId());
    }
  }                        


  /**
   * Removes all relationships to the CostCenter specified from an Order object.
   * 
   * @param pOrder - B2BOrder
   * @param pCostCenterId - String
   * 
   * @throws CommerceException If a Relationship cannot be removed.
   */
  public void removeAllRelationshipsFromCostCenter(B2BOrder pOrder, String pCostCenterId) throws CommerceException {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }

    // An unknown id makes the order lookup throw before anything is removed. A relationship
    // removed before a later failure stays removed, so a failure part way leaves the cost center
    // partly detached.
    CostCenter costCenter = pOrder.getCostCenter(pCostCenterId);

    if (costCenter.getShippingGroupRelationshipCount() > 0) {
      // This iterates a copy, since each pass removes the relationship from this cost center's own
      // collection.
      ArrayList sgRels = new ArrayList(costCenter.getShippingGroupRelationships());
      Iterator iter = sgRels.iterator();
      CostCenterShippingGroupRelationship rel = null;
      while (iter.hasNext()) {
        rel = (CostCenterShippingGroupRelationship)iter.next();
        // Each relationship is dropped from both of its ends first and from the order last, the
        // same order removeItemFromCostCenterInternal keeps.
        try {
          rel.getShippingGroup().removeCostCenterRelationship(rel.getId());
          rel.getCostCenter().removeShippingGroupRelationship(rel.getId());
        }
        catch (RelationshipNotFoundException rnfe) {
          String[] msgArgs = { rel.getShippingGroup().getId(), pCostCenterId };
          throw (new ObjectRemovalException( ResourceUtils.getMsgResource ( "UnableToRemoveShippingGroupFromCostCenter", 
              B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs)));
        }
        pOrder.removeRelationship(rel.getId());
      }
    }

    if (costCenter.getCommerceItemRelationshipCount() > 0) {
      ArrayList ciRels = new ArrayList(costCenter.getCommerceItemRelationships());
      Iterator iter = ciRels.iterator();
      CostCenterCommerceItemRelationship rel = null;
      while (iter.hasNext()) {
        rel = (CostCenterCommerceItemRelationship)iter.next();
        try {
          rel.getCostCenter().removeCommerceItemRelationship(rel.getId());
          rel.getB2BCommerceItem().removeCostCenterRelationship(rel.getId());
        }
        catch (RelationshipNotFoundException rnfe) {
          String[] msgArgs = { rel.getB2BCommerceItem().getId(), pCostCenterId };
          throw (new ObjectRemovalException( ResourceUtils.getMsgResource ( "UnableToRemoveItemFromCostCenter", 
              B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs)));
        }
        pOrder.removeRelationship(rel.getId());
      }
    }

    // A cost center has a single order relationship, so it is read directly rather than iterated.
    if (costCenter.getOrderRelationshipCount() > 0) {
      CostCenterOrderRelationship rel = (CostCenterOrderRelationship)costCenter.getOrderRelationship();
      try {
        rel.getCostCenter().removeOrderRelationship();
        rel.getOrder().removeCostCenterRelationship(rel.getId());
      }
      catch (RelationshipNotFoundException rnfe) {
        String[] msgArgs = { pCostCenterId };
        throw (new ObjectRemovalException( ResourceUtils.getMsgResource ( "UnableToRemoveOrderFromCostCenter", 
            B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs)));
      }
      pOrder.removeRelationship(rel.getId());
    }
  }

  /**
   * Gets a cost center object by using an identifier value.
   *
   * @param pCostCenters - A <code>List</code> of costCenters
   * @param pIdentifier - A String identifier
   * 
   * @return A CostCenter, or null if none matches
   * @throws InvalidParameterException If the costCenter list or identifier string parameters are null
   */
  public CostCenter getCostCenterByIdentifier(List pCostCenters, String pIdentifier) throws CommerceException {
    if (pCostCenters == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    if (pIdentifier == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidIdentifierParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    Iterator iter = pCostCenters.iterator();
    CostCenter cc = null;
    // An empty list gives null. Cost centers with no identifier are skipped, the comparison is
    // exact and case-sensitive, and the first match wins.
    while (iter.hasNext()) {
      cc = (CostCenter)iter.next();
      String iden = cc.getIdentifier();
      if (iden!=null && iden.equals(pIdentifier)) {
        return cc;
      }
    }
    
    return null;
  }


  /**
   * Returns the Cost Center/Commerce Item relationship specified.
   * @param pOrder - B2BOrder
   * @param pCommerceItemId - String
   * @param pCostCenterId - String
   * 
   * @exception CommerceException If a parameter is invalid, or if the relationship is not found.
   */
  public CostCenterCommerceItemRelationship getCostCenterCommerceItemRelationship(B2BOrder pOrder, String pCommerceItemId, String pCostCenterId) throws CommerceException {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCommerceItemId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCommerceItemIdParameter",MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }

    B2BCommerceItem item=null; 
    CostCenter costCenter=null;
    try{
      // The item is looked up first, so when both ids are unknown the error names the commerce
      // item.
      item = (B2BCommerceItem)pOrder.getCommerceItem(pCommerceItemId);
      costCenter = pOrder.getCostCenter(pCostCenterId);
    }
    catch (CommerceItemNotFoundException cinfe){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCommerceItemIdParameter",MY_RESOURCE_NAME, sResourceBundle),cinfe);
    }
    catch (CostCenterNotFoundException ccnfe){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle),ccnfe);
    }

    Iterator iter = item.getCostCenterRelationships().iterator();
    CostCenterCommerceItemRelationship rel = null;
    while ( iter.hasNext() ) {
      rel = (CostCenterCommerceItemRelationship)iter.next();
      // Relationships are matched by identity, not equals. The relationship must refer to the very
      // CostCenter instance the order returns for the id.
      if (rel.getCostCenter()==costCenter) {
        return rel;
      }
    } 
    String[] msgArgs = { pCommerceItemId, pCostCenterId };
    throw new RelationshipNotFoundException(ResourceUtils.getMsgResource("ItemCCRelationshipDoesNotExist",B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs));
  }


  /**
   * Returns the Cost Center/Order relationship specified.
   * @param pOrder - B2BOrder
   * @param pCostCenterId - String
   * 
   * @exception CommerceException If the order is not set, or if the relationship is not found.
   */
  public CostCenterOrderRelationship getCostCenterOrderRelationship(B2BOrder pOrder, String pCostCenterId) throws CommerceException {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }

    CostCenter costCenter = null;
    try {
      costCenter = pOrder.getCostCenter(pCostCenterId);
    }
    catch (CostCenterNotFoundException ccnfe){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle),ccnfe);
    }

    // This scans the order's cost center relationships and returns the first one that belongs to
    // the cost center, whatever its type. The four order-level add methods below therefore share
    // one relationship per cost center, and its type decides which of them can still be used.
    Iterator iter = pOrder.getCostCenterRelationships().iterator();
    CostCenterOrderRelationship rel = null;
    while ( iter.hasNext() ) {
      rel = (CostCenterOrderRelationship)iter.next();
      if (rel.getCostCenter()==costCenter) {
        return rel;
      }
    } 

    String[] msgArgs = { pCostCenterId, pOrder.getId() };
    throw new RelationshipNotFoundException(ResourceUtils.getMsgResource("CCOrderRelationshipDoesNotExist",B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs));
  }


  /**
   * Returns the Cost Center/Shipping Group relationship specified.
   * @param pOrder - B2BOrder
   * @param pCostCenterId - String
   * @param pShippingGroupId - String
   * 
   * @exception CommerceException If a parameter is invalid, or if the relationship is not found.
   */
  public CostCenterShippingGroupRelationship getCostCenterShippingGroupRelationship(B2BOrder pOrder, String pCostCenterId, String pShippingGroupId) throws CommerceException {
    if (pOrder == null) {
           throw new InvalidParameterException (
             ResourceUtils.getMsgResource ( "InvalidOrderParameter",
             MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pShippingGroupId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidShippingGroupIdParameter",MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }

    B2BShippingGroup sGroup=null; 
    CostCenter costCenter=null;
    try{
      // The shipping group is looked up before the cost center, so when both ids are unknown the
      // error names the shipping group.
      sGroup = (B2BShippingGroup)pOrder.getShippingGroup(pShippingGroupId);
      costCenter = pOrder.getCostCenter(pCostCenterId);
    }
    catch (ShippingGroupNotFoundException snfe){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidShippingGroupIdParameter",MY_RESOURCE_NAME, sResourceBundle),snfe);
    }
    catch (CostCenterNotFoundException ccnfe){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle),ccnfe);
    }

    Iterator iter = sGroup.getCostCenterRelationships().iterator();
    CostCenterShippingGroupRelationship rel = null;
    while ( iter.hasNext() ) {
      rel = (CostCenterShippingGroupRelationship)iter.next();
      if (rel.getCostCenter()==costCenter) {
        return rel;
      }
    } 
    String[] msgArgs = { pCostCenterId, pShippingGroupId };
    throw new RelationshipNotFoundException(ResourceUtils.getMsgResource("CCSGRelationshipDoesNotExist",B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs));
  }


  /**
   * Moves the given quantity amount of a commerce item from a source cost center object to
   * a destination cost center object. The first commerce item with the given
   * catalog ref id is used.
   * If any of the parameters are invalid, then a InvalidParameterException is thrown.
   * <p>
   * @param pOrder - B2BOrder
   * @param pCatalogRefId - String
   * @param pQuantity - long - The amount to transfer between cost centers.
   * @param pSrcCostCenterId - String                     The source cost center
   * @param pDestCostCenterId - String                    The destination cost center
   * 
   * @exception InvalidParameterException If any of the given parameters are not valid.
   *                                          Otherwise, will throw CommerceException
   */
     public void moveItemToCostCenter (B2BOrder pOrder, String pCatalogRefId,
                                          long pQuantity,
                                          String pSrcCostCenterId,
                                          String pDestCostCenterId)
        throws CommerceException
     {
        // When several items share the catalog ref id, only the first in the returned list is
        // moved. Both cost center ids are resolved here, so an unknown id fails in the order
        // lookup before the overload below validates anything.
        List items = pOrder.getCommerceItemsByCatalogRefId (pCatalogRefId);
        moveItemToCostCenter (pOrder, (B2BCommerceItem)items.get(0), pQuantity,
          pOrder.getCostCenter (pSrcCostCenterId), 
          pOrder.getCostCenter (pDestCostCenterId));
     }


  /**
   * Moves the given quantity amount of a commerce item from a source cost center object to
   * a destination cost center object.
   * If any of the parameters are invalid, then a InvalidParameterException is thrown.
   * <p>
   * @param pOrder - B2BOrder
   * @param pCommerceItem - The Commerce Item
   * @param pQuantity - long - The amount to transfer between cost centers.
   * @param pSrcCostCenter - CostCenter                     The source cost center
   * @param pDestCostCenter - CostCenter                    The destination cost center
   * 
   * @exception InvalidParameterException If any of the given parameters are not valid.
   *                                          Otherwise, will throw CommerceException
   */
     public void moveItemToCostCenter 
           (B2BOrder pOrder, B2BCommerceItem pCommerceItem,
                                           long pQuantity,
                                           CostCenter pSrcCostCenter,
                                           CostCenter pDestCostCenter)
        throws CommerceException
     {
        if (pOrder == null) {
          throw new InvalidParameterException (
            ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
        }
        if (pCommerceItem == null) {
          throw new InvalidParameterException (
          ResourceUtils.getMsgResource ( "InvalidCommerceItemParameter",
          MY_RESOURCE_NAME, sResourceBundle));
        }
        if (pSrcCostCenter == null || pDestCostCenter == null) {
          throw new InvalidParameterException (
            ResourceUtils.getMsgResource ( "InvalidCostCenterParameter",
            B2B_RESOURCE_NAME, sB2BResourceBundle));
        }
        if (pQuantity <= 0) {
          throw new InvalidParameterException (
            ResourceUtils.getMsgResource ( "InvalidQuantityParameter",
            MY_RESOURCE_NAME, sResourceBundle));
        }

        // A move to the same cost center instance changes nothing, and that is only checked after
        // every parameter has passed validation. Past this point the source is reduced before the
        // destination is increased, because the removal frees the units the destination's limit
        // check needs to see. For example, take an item of quantity 10 wholly assigned to the
        // source and a move of 4: the source drops to 6, 4 units become unassigned, and the add
        // accepts them. In the other order the add would find 0 units free and refuse. If the add
        // fails, the removal has already been applied.
        if (pSrcCostCenter == pDestCostCenter) {
          if (isLoggingDebug ()) {
            logDebug ("moveItemToCostCenter: Source and destination cost centers are the same.");
          }
          return;
        }
      
        // Remove the item and quantity from the source cost center.
        removeItemQuantityFromCostCenter (pOrder, pCommerceItem.getId (),
                                              pSrcCostCenter.getId (),
                                              pQuantity);

        // Add the item and quantity to the destination cost center.
        addItemQuantityToCostCenter (pOrder, pCommerceItem.getId(),
                                         pDestCostCenter.getId(),
                                         pQuantity);
     }

     
  /**
   * Removes the quantity from a commerce item from a cost center at a unit level.
   * The removal is only done over a quantity amount of a single commerce item
   * from one cost center.
   * @param pOrder - B2BOrder
   * @param pCommerceItemId - String
   * @param pCostCenterId - String
   * @param pQuantity - long
   * 
   * @exception CommerceException If the Item or the Cost Center/Commerce Item Quantity Relationship cannot be found.
   */
  public void removeItemQuantityFromCostCenter (B2BOrder pOrder, String pCommerceItemId,
                                                String pCostCenterId, long pQuantity)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter", 
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCommerceItemId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidCommerceItemIdParameter", 
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    if (pQuantity <= 0) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidQuantityParameter", 
                   MY_RESOURCE_NAME, sResourceBundle));
    }

    CostCenterCommerceItemRelationship ccCiRel =
        getCostCenterCommerceItemRelationship (pOrder, pCommerceItemId, pCostCenterId);
    // Only a type 501 relationship carries a unit quantity that can be reduced. A pair related by
    // any other type is reported as not found, with CCQUANTITY as the first message argument.
    if (ccCiRel.getRelationshipType () != B2BRelationshipTypes.CCQUANTITY) {
      String msgArgs[] = { B2BRelationshipTypes.CCQUANTITY_STR, pCommerceItemId, pCostCenterId };

      throw (new RelationshipNotFoundException(ResourceUtils.getMsgResource ( "CostCenterRelNotFound",
        B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs)));
    }
  
    // Reduce the quantity amount for this Relationship.
    long newQuantity = ccCiRel.getQuantity () - pQuantity;
    // Removing more than the relationship holds is not an error. With 5 held, removing 3 leaves 2,
    // while removing 5 or 7 drops the relationship entirely rather than leaving a zero or negative
    // quantity.
    if ( newQuantity <= 0) { // This is the last bit
      removeItemFromCostCenterInternal (pOrder, ccCiRel);
    }
    else {
      ccCiRel.setQuantity (newQuantity);
    }
  }

  // This method is used internally.
  private void removeItemFromCostCenterInternal (B2BOrder pOrder, CostCenterCommerceItemRelationship pRel)
    throws CommerceException
  {
    // Both ends are detached before the order's own list is touched. The order drops the
    // relationship only after both succeed. A failure is reported with the item and cost center
    // ids and keeps the original exception as its cause.
    try {
      pRel.getCostCenter().removeCommerceItemRelationship (pRel.getId ());
      pRel.getB2BCommerceItem().removeCostCenterRelationship(pRel.getId());
    }
    catch (RelationshipNotFoundException rnfe) {
      String[] msgArgs = { pRel.getCommerceItem().getId (),
                             pRel.getCostCenter().getId() };
      throw (new ObjectRemovalException( ResourceUtils.getMsgResource ( "UnableToRemoveItemFromCostCenter", 
              B2B_RESOURCE_NAME, sB2BResourceBundle, msgArgs), rnfe));
    }

    pOrder.removeRelationship (pRel.getId());
  }

  /**
   * Adds the quantity of a commerce item to a cost center at a unit level. 
   * If no relationship exists yet between the commerce item and the cost
   * center object, one is created.
   *
   * @param pOrder
   * @param pCommerceItemId
   * @param pCostCenterId - String
   * @param pQuantity- long The quantity of this commerce item to be added to the
   *                          cost center.
   * 
   * @exception CommerceException If the existing relationship has an incompatible
   *            type or if the pQuantity parameter is too large.
   */
  public void addItemQuantityToCostCenter(B2BOrder pOrder,
                                         String pCommerceItemId,
                                         String pCostCenterId,
                                         long pQuantity)
       throws CommerceException
  {
      addItemQuantityToCostCenterInternal (pOrder, pCommerceItemId,
                                             pCostCenterId, pQuantity);
  }
  // This is a helper method that should only be called internally.
  // The details are hidden in this method.
  private CostCenterCommerceItemRelationship addItemQuantityToCostCenterInternal
       (B2BOrder pOrder, String pCommerceItemId,
                                         String pCostCenterId,
                                         long pQuantity)
      throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter", 
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCommerceItemId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidCommerceItemIdParameter", 
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    if (pQuantity <= 0) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidQuantityParameter", 
        MY_RESOURCE_NAME, sResourceBundle));
    }

    CostCenterCommerceItemRelationship rel = null;
    // These lookups make the call fail early. An unknown item id or cost center id throws here,
    // before any relationship is read or created. The cost center result itself is discarded.
    B2BCommerceItem item = (B2BCommerceItem)pOrder.getCommerceItem (pCommerceItemId);
    pOrder.getCostCenter(pCostCenterId);

    // Get the current relationship
    boolean exists = true;
    try {
      rel = getCostCenterCommerceItemRelationship(pOrder, pCommerceItemId, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    // The limit starts as the item quantity less every type 501 relationship. It becomes 0 as soon
    // as the item has a type 502 relationship. For example, an item of quantity 10 with 501
    // relationships of 3 and 2 leaves 5.
    long unassignedQty = getUnassignedQuantityForCommerceItem(item);
    
    // If a relationship caused the unassigned amount to be 0, check to
    // see if the commerce item still has quantity that can be broken
    // out into its own relationship.
    if (unassignedQty == 0) {
      // Only an unassigned result of exactly 0 reaches here. That happens either because 501
      // relationships use up the whole quantity or because a 502 relationship exists. The fallback
      // ignores 502, so quantity 10 with a 502 relationship and a 501 of 3 still allows 7. With
      // 501 relationships of 4 and 6 it stays 0, and any quantity is refused.
      unassignedQty = getRemainingQuantityForCostCenter(item);
    }
    
    // Now, for the check...
    if (pQuantity > unassignedQty) {
      // The size check runs before the type check below. An oversized request against a pair
      // already related by another type is therefore reported as QuantityTooBig, not
      // IncompatibleRelationshipType. A quantity equal to the limit is allowed.
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "QuantityTooBig", 
        MY_RESOURCE_NAME, sResourceBundle));
    }

    // Only the first relationship the lookup finds for this item and cost center is considered. If
    // it is type 502, 503 or 504, the pair cannot also take a unit quantity.
    if (exists) {
      if (rel.getRelationshipType () != B2BRelationshipTypes.CCQUANTITY) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
          MY_RESOURCE_NAME, sResourceBundle));
      }
      // Quantities accumulate on the existing relationship, so calls of 2 and then 3 leave one
      // relationship holding 5.
      rel.setQuantity (rel.getQuantity () + pQuantity);
    }
    else {
      rel = (CostCenterCommerceItemRelationship) 
                              createRelationship ("costCenterCommerceItem");
      rel.setRelationshipType (B2BRelationshipTypes.CCQUANTITY);
      getOrderTools ().initializeRelationship (pOrder, rel, pCostCenterId,
         pCommerceItemId);
      rel.setQuantity (pQuantity);
    }

    return (rel);
  }

  /**
   * Adds the remaining quantity of a commerce item to a cost center at a unit level.
   * If no relationship exists yet between the commerce item and the cost
   * center object, one is created.
   *
   * @param pOrder
   * @param pCommerceItemId
   * @param pCostCenterId - String
   * 
   * @exception CommerceException If the existing relationship has an incompatible type.
   * 
   */
  public void addRemainingItemQuantityToCostCenter(B2BOrder pOrder,
                                         String pCommerceItemId,
                                         String pCostCenterId)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCommerceItemId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidCommerceItemIdParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    
    CostCenterCommerceItemRelationship rel = null;

    // Get the current relationship
    boolean exists = true;
    try {
      rel = getCostCenterCommerceItemRelationship(pOrder, pCommerceItemId, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    // An existing relationship of the matching remaining type is left as it is, so repeating the
    // call changes nothing. Neither this type nor the other remaining types store a quantity or
    // amount here.
    if (exists) {
      if (rel.getRelationshipType () != B2BRelationshipTypes.CCQUANTITYREMAINING) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
        MY_RESOURCE_NAME, sResourceBundle));
      }
    }
    else {

        // This calls the order tools directly rather than the local createRelationship. An unknown
        // type key therefore surfaces as InvalidTypeException, not ObjectCreationException.
        rel = (CostCenterCommerceItemRelationship)getOrderTools().createRelationship("costCenterCommerceItem");
        rel.setRelationshipType (B2BRelationshipTypes.CCQUANTITYREMAINING);
        getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId, pCommerceItemId);
    }
  }


  /**
   * Adds the amount of a commerce item to a cost center at an amount level. 
   * If no relationship exists yet between the commerce item and the cost
   * center object, one is created.
   *
   * @param pOrder
   * @param pCommerceItemId
   * @param pCostCenterId - String
   * @param pAmount- double The amount of this commerce item to be added to the
   *                          cost center.
   * 
   * @exception CommerceException If the existing relationship has an incompatible
   *      type or if the pAmount parameter is too large.
   * 
   */
  public void addItemAmountToCostCenter(B2BOrder pOrder,
                                       String pCommerceItemId,
                                       String pCostCenterId,
                                       double pAmount)
       throws CommerceException
  {
      addItemAmountToCostCenterInternal (pOrder, pCommerceItemId,
                                         pCostCenterId, pAmount);
  }
  
  // This is a helper method that should only be called internally.
  // The details are hidden in this method.
  private CostCenterCommerceItemRelationship addItemAmountToCostCenterInternal(B2BOrder pOrder,
                                       String pCommerceItemId,
                                       String pCostCenterId,
                                       double pAmount)
      throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCommerceItemId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidCommerceItemIdParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    // The amount must be strictly positive, as with quantities.
    if (pAmount <= 0) { 
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidAmountParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }

    CostCenterCommerceItemRelationship rel = null;
    B2BCommerceItem item = (B2BCommerceItem)pOrder.getCommerceItem (pCommerceItemId);
    pOrder.getCostCenter(pCostCenterId);

    // Get the current relationship
    boolean exists = true;
    try {
      rel = getCostCenterCommerceItemRelationship(pOrder, pCommerceItemId, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    // Price 100.0 with 503 relationships of 40.0 and 25.0 leaves 35.0. Any 504 relationship makes
    // the result 0.0.
    double unassignedAmt = getUnassignedAmountForCommerceItem(item);
    
    // If a relationship caused the unassigned amount to be 0, check to
    // see if the commerce item still has unassigned (but not in a relationship)
    // amount.
    if (unassignedAmt == 0) {
      // Only an exact 0.0 reaches the fallback. It ignores 504, so price 100.0 with a 504
      // relationship and a 503 of 40.0 still allows 60.0.
      unassignedAmt = getRemainingAmountForCostCenter(item);
    }
    
    // Now, for the check...
    if (pAmount > unassignedAmt) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "AmountTooBig",
        MY_RESOURCE_NAME, sResourceBundle));
    }


    if (exists) {
      if (rel.getRelationshipType () != B2BRelationshipTypes.CCAMOUNT) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
      // Amounts accumulate on the existing relationship.
      rel.setAmount (rel.getAmount() + pAmount);
    }
    else {

      rel = (CostCenterCommerceItemRelationship)createRelationship("costCenterCommerceItem");
      rel.setRelationshipType (B2BRelationshipTypes.CCAMOUNT);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId, pCommerceItemId);
      rel.setAmount (pAmount);

    }

    return (rel);
  }

  /**
   * Adds the remaining amount of a commerce item to a cost center at an amount level.
   * If no relationship exists yet between the commerce item and the cost
   * center object, one is created.
   *
   * @param pOrder
   * @param pCommerceItemId
   * @param pCostCenterId - String
   * 
   * @exception CommerceException If the existing relationship has an incompatible type.
   * 
   */
  public void addRemainingItemAmountToCostCenter(B2BOrder pOrder,
                                       String pCommerceItemId,
                                       String pCostCenterId)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCommerceItemId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidCommerceItemIdParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }
    
    CostCenterCommerceItemRelationship rel = null;

    // Get the current relationship
    boolean exists = true;
    try {
      rel = getCostCenterCommerceItemRelationship(pOrder, pCommerceItemId, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    if (exists) {
      if (rel.getRelationshipType() != B2BRelationshipTypes.CCAMOUNTREMAINING) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
    }
    else {

      // Created through the order tools directly, as in the remaining-quantity case, so an unknown
      // type key is not wrapped.
      rel = (CostCenterCommerceItemRelationship)getOrderTools().createRelationship("costCenterCommerceItem");
      rel.setRelationshipType (B2BRelationshipTypes.CCAMOUNTREMAINING);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId, pCommerceItemId);

    }
  }


  /**
   * Returns the unassigned quantity remaining for this commerce item:
   * the item quantity less the quantities of its cost center quantity
   * relationships, or 0 if a remaining-quantity relationship exists.
   * 
   * @param pItem 
   *
   * @return long A value representing the unassigned quantity
   */
  public long getUnassignedQuantityForCommerceItem (B2BCommerceItem pItem)
  {
    long unassignedQty = pItem.getQuantity ();

    CostCenterCommerceItemRelationship ccCiRel = null;
    Iterator iter = pItem.getCostCenterRelationships ().iterator ();
    while (iter.hasNext()) {
      ccCiRel = (CostCenterCommerceItemRelationship)iter.next ();
      // The loop stops at the first 502 wherever it sits, so 501 relationships seen before it make
      // no difference. The result is not clamped at zero.
      if (ccCiRel.getRelationshipType () == B2BRelationshipTypes.CCQUANTITY) {
        unassignedQty -= ccCiRel.getQuantity ();
      }
      else if (ccCiRel.getRelationshipType () == B2BRelationshipTypes.CCQUANTITYREMAINING) {
        return 0;
      }
    }

    return (unassignedQty);
  }

  /**
   * Returns the remaining quantity for the specified commerce item: the
   * item quantity less the quantities of its cost center quantity
   * relationships.
   * 
   * @param pItem 
   *
   * @return long A value representing the Remaining quantity value
   */
  public long getRemainingQuantityForCostCenter (B2BCommerceItem pItem)
  {
    List itemRelationships = pItem.getCostCenterRelationships ();
    Iterator itemRelIter = itemRelationships.iterator ();
    CostCenterCommerceItemRelationship cccir = null;

    long quantitySoFar = 0;
    long totalQuantity = pItem.getQuantity ();

    while (itemRelIter.hasNext()) {

      cccir = (CostCenterCommerceItemRelationship)itemRelIter.next ();

      // Only 501 relationships count; 502 and all others are skipped. Quantity 10 with a 501 of 3
      // and a 502 gives 7 here, where getUnassignedQuantityForCommerceItem gives 0.
      switch (cccir.getRelationshipType ()) {

      case B2BRelationshipTypes.CCQUANTITY:
        quantitySoFar += cccir.getQuantity ();
        break;

      default:
        break;
      }
    }

    return (totalQuantity - quantitySoFar);

  }
  /**
   * Returns the unassigned amount remaining for this commerce item:
   * the item price less the amounts of its cost center amount
   * relationships, or 0 if a remaining-amount relationship exists.
   * 
   * @param pItem
   *
   * @return double A value representing the unassigned amount
   */
  public double getUnassignedAmountForCommerceItem (B2BCommerceItem pItem)
  {
   
    double unassignedAmt = pItem.getPriceInfo().getAmount();

    CostCenterCommerceItemRelationship ccCiRel = null;

    Iterator iter = pItem.getCostCenterRelationships ().iterator ();
    while (iter.hasNext()) {
      ccCiRel = (CostCenterCommerceItemRelationship)iter.next ();
      // Mirrors the quantity rule: type 503 amounts are subtracted from the item's price info
      // amount, and the first 504 found ends the loop with 0.0.
      if (ccCiRel.getRelationshipType () == B2BRelationshipTypes.CCAMOUNT) {
        unassignedAmt -= ccCiRel.getAmount ();
      }
      else if (ccCiRel.getRelationshipType() == B2BRelationshipTypes.CCAMOUNTREMAINING) {
        return 0.0;
      }
    }

    return (unassignedAmt);
  }

  /**
   * Returns the remaining amount for the specified commerce item: the
   * item price less the amounts of its cost center amount relationships.
   * @param pItem 
   *
   * @return double A value representing the Remaining amount
   */
  public double getRemainingAmountForCostCenter (B2BCommerceItem pItem)
  {
   
    List itemRelationships = pItem.getCostCenterRelationships ();
    Iterator itemRelIter = itemRelationships.iterator ();
    CostCenterCommerceItemRelationship cccir = null;

    double amountSoFar = 0.0;
    double totalAmount = pItem.getPriceInfo().getAmount();

    while (itemRelIter.hasNext()) {

      cccir = (CostCenterCommerceItemRelationship)itemRelIter.next ();

      // Only 503 amounts count, so a 504 relationship does not reduce the result.
      switch (cccir.getRelationshipType ()) {

      case B2BRelationshipTypes.CCAMOUNT:
        amountSoFar += cccir.getAmount ();
        break;

      default:
        break;
      }
    }

    return (totalAmount - amountSoFar);

  }
  /**
   * Adds the shipping cost amount of the shipping group to a cost center 
   * object at an amount level. If no relationship exists yet between 
   * the shipping group and the cost center object, one is created.
   * @param pOrder 
   * @param pShippingGroupId 
   * @param pCostCenterId 
   * @param pAmount the shipping cost amount 
   * @exception CommerceException If the existing relationship has an incompatible type.
   *                                                                         
   */
  public void addShippingCostAmountToCostCenter(B2BOrder pOrder,
                                         String pShippingGroupId,
                                         String pCostCenterId,
                                         double pAmount)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pShippingGroupId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidShippingGroupIdParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }

    // Zero is accepted here, unlike item amounts and quantities, so a zero shipping cost can still
    // create a relationship.
    if (pAmount < 0) { 
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidAmountParameter",
        MY_RESOURCE_NAME, sResourceBundle));
    }
    
    CostCenterShippingGroupRelationship rel = null;

    // Get the shipping group/ccId relationship
    boolean exists = true;
    try {
      rel = getCostCenterShippingGroupRelationship(pOrder, pCostCenterId, pShippingGroupId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    if (exists) {
      if (rel.getRelationshipType () != B2BRelationshipTypes.CCSHIPPINGAMOUNT) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
      // Shipping amounts accumulate on the existing relationship.
      rel.setAmount (rel.getAmount() + pAmount);
    }
    else {
      // Created through the order tools directly, so an unknown type key is not wrapped as
      // ObjectCreationException.
      rel = (CostCenterShippingGroupRelationship)getOrderTools().createRelationship("costCenterShippingGroup");
      rel.setRelationshipType (B2BRelationshipTypes.CCSHIPPINGAMOUNT);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId, pShippingGroupId);
      rel.setAmount (pAmount);
    }
  }

  /**
   * Adds the remaining shipping cost amount to a cost center object at an amount level.
   * If no relationship exists yet between the shipping group and the cost
   * center object, one is created.
   * @param pOrder
   * @param pShippingGroupId - String
   * @param pCostCenterId - String
   * 
   * @throws CommerceException If the existing relationship has an incompatible type. 
   */
  public void addRemainingShippingCostToCostCenter(B2BOrder pOrder, 
                                   String pShippingGroupId, 
                                   String pCostCenterId)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pShippingGroupId == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidShippingGroupIdParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));    }

    CostCenterShippingGroupRelationship rel = null;

    // Get the shipping group/ccId relationship
    boolean exists = true;
    try {
      rel = getCostCenterShippingGroupRelationship(pOrder, pCostCenterId, pShippingGroupId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    if (exists) {
      if (rel.getRelationshipType() != B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
          MY_RESOURCE_NAME, sResourceBundle));
      }
    }
    else {
      // Created through the order tools directly, so an unknown type key is not wrapped.
      rel = (CostCenterShippingGroupRelationship)getOrderTools().createRelationship("costCenterShippingGroup");
      rel.setRelationshipType (B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId, pShippingGroupId);
    }
  }

  /**
   * Adds the tax amount of the order to a cost center object
   * at an amount level. If no relationship exists yet between 
   * the order and the cost center object, one is created.
   * @param pOrder
   * @param pCostCenterId 
   * @param pAmount The tax amount to add to the cost center. 
   * @throws CommerceException If the existing relationship has an incompatible type.
   *                             
   */
  public void addTaxAmountToCostCenter(B2BOrder pOrder,
                                       String pCostCenterId,
                                       double pAmount)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));    }
    // Zero is accepted, so a zero tax amount can still create a relationship.
    if (pAmount < 0) { 
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidAmountParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }

    CostCenterOrderRelationship rel = null;

    // Get the order/ccId relationship
    boolean exists = true;
    try {
      rel = getCostCenterOrderRelationship(pOrder, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    // Because every order-level method works on the single relationship found above, a cost center
    // already holding type 701, 702 or 704 cannot take tax. The call fails with
    // IncompatibleRelationshipType.
    if (exists) {
      if (rel.getRelationshipType () != B2BRelationshipTypes.CCTAXAMOUNT) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
      rel.setAmount (rel.getAmount() + pAmount);
    }
    else {


      rel = (CostCenterOrderRelationship)createRelationship("costCenterOrder");
      rel.setRelationshipType (B2BRelationshipTypes.CCTAXAMOUNT);
      // The order-level relationship is initialized with the cost center id only, since the order
      // itself is the other end.
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId);
      rel.setAmount (pAmount);

    }
  }
  

  /**
   * Adds the remaining tax amount to a costCenter object at an amount level.
   * If no relationship exists yet between the order and the cost center
   * object, one is created.
   * @param pOrder
   * @param pCostCenterId
   * 
   * @exception CommerceException If the existing relationship has an incompatible type. 
   * 
   */
  public void addRemainingTaxAmountToCostCenter(B2BOrder pOrder, String pCostCenterId)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));    }

    CostCenterOrderRelationship rel = null;

    // Get the order/ccId relationship
    boolean exists = true;
    try {
      rel = getCostCenterOrderRelationship(pOrder, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    if (exists) {
      if (rel.getRelationshipType() != B2BRelationshipTypes.CCTAXAMOUNTREMAINING) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
    }
    else {


      rel = (CostCenterOrderRelationship)createRelationship("costCenterOrder");
      rel.setRelationshipType (B2BRelationshipTypes.CCTAXAMOUNTREMAINING);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId);
    }
  }


  /**
   * Adds (accumulates) the amount of the order to a cost center object.
   * If no relationship exists yet between the order and
   * the cost center object, one is created.

   * @param pOrder

   * @param pCostCenterId
   * @param pAmount the order amount
   * @exception CommerceException If the existing relationship has an incompatible type.

   */

  public void addOrderAmountToCostCenter(B2BOrder pOrder,
                                       String pCostCenterId,
                                       double pAmount)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));    }
    // Zero is accepted, so a zero order amount can still create a relationship.
    if (pAmount < 0) { 
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidAmountParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }

    CostCenterOrderRelationship rel = null;

    // Get the order/ccId relationship
    boolean exists = true;
    try {
      rel = getCostCenterOrderRelationship(pOrder, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    // Likewise, a cost center already holding tax (703) or either remaining type cannot take an
    // order amount.
    if (exists) {
      if (rel.getRelationshipType () != B2BRelationshipTypes.CCORDERAMOUNT) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
      rel.setAmount (rel.getAmount() + pAmount);
    }
    else {
      rel = (CostCenterOrderRelationship)createRelationship("costCenterOrder");
      rel.setRelationshipType (B2BRelationshipTypes.CCORDERAMOUNT);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId);
      rel.setAmount (pAmount);
    }
  }


  /**
   * Adds the remaining order amount to a cost center object.
   * If no relationship exists yet between the order and
   * the cost center object, one is created.

   * @param pOrder
   * @param pCostCenterId
   * 
   * @exception CommerceException If the existing relationship has an incompatible type. 
   * 
   */
  public void addRemainingOrderAmountToCostCenter(B2BOrder pOrder, String pCostCenterId)
       throws CommerceException
  {
    if (pOrder == null) {
      throw new InvalidParameterException (
        ResourceUtils.getMsgResource ( "InvalidOrderParameter",
            MY_RESOURCE_NAME, sResourceBundle));
    }
    if (pCostCenterId == null){
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));    }

    CostCenterOrderRelationship rel = null;

    // Get the order/ccId relationship
    boolean exists = true;
    try {
      rel = getCostCenterOrderRelationship(pOrder, pCostCenterId);
    }
    catch (RelationshipNotFoundException e) {
      // No relationship yet.
      exists = false;
    }

    if (exists) {
      if (rel.getRelationshipType() != B2BRelationshipTypes.CCORDERAMOUNTREMAINING) {
        throw new InvalidTypeException (
          ResourceUtils.getMsgResource ( "IncompatibleRelationshipType",
              MY_RESOURCE_NAME, sResourceBundle));
      }
    }
    else {
      rel = (CostCenterOrderRelationship)createRelationship("costCenterOrder");
      rel.setRelationshipType (B2BRelationshipTypes.CCORDERAMOUNTREMAINING);
      getOrderTools().initializeRelationship (pOrder, rel, pCostCenterId);
    }
  }


  /**
   * Causes the order pipeline to be run to recalculate the cost center amounts 
   * associated with the specified order.  
   * @param pOrder 
   * @exception CommerceException
   */
  public PipelineResult recalculateCostCenterAmounts (Order pOrder)
       throws CommerceException
  {
    // The chain's processors read the order, this manager and the error flag under these keys, so
    // the keys must stay as they are.
    HashMap map = new HashMap (13);
    map.put(B2BPipelineConstants.ORDER, pOrder);
    map.put(B2BPipelineConstants.COSTCENTERMANAGER, this);
    map.put("ReturnErrors", Boolean.TRUE);

    try {
      return getOrderTools ().getPipelineManager ().
          runProcess(B2BPipelineConstants.RECALCCOSTCENTERAMOUNTS, map);
    }
    catch (RunProcessException rpe) {
      // A pipeline failure is wrapped so that callers only handle CommerceException.
      throw new CommerceException (rpe);
    }

  }


  /**
   * Returns a list of order objects which use this cost center.
   * 
   * @param pCostCenterId The id of the CostCenter
   * @param pStartIndex The index of the first order we are interested in.
   * @param pNumOrders The maximum number of orders returned.
   * 
   * @exception CommerceException If one occurs.
   * @return A List of orders that use this cost center.
   */
  public List getOrdersForCostCenter(String pCostCenterId,
                                        int pStartIndex,
                                        int pNumOrders)
      throws CommerceException
  {
    // The ids come from one query. Each order is then loaded separately, in the query's order, so
    // the cost grows with the number of ids.
    List orderIds = getOrderIdsForCostCenter(pCostCenterId, pStartIndex, pNumOrders);
    int size = orderIds.size();
    List orders = new ArrayList(size);
    Order order = null;
    for (int index = 0; index < size; index++) {
      order = getOrderManager(). loadOrder((String)orderIds.get(index));
      orders.add(order);
    }
    return orders;
  }


  /**
   * Returns a list of order ids which use this cost center.
   * 
   * @param pCostCenterId The id of the CostCenter
   * @param pStartIndex The index of the first order we are interested in.
   * @param pNumOrders The maximum number of orders returned; a negative value means no limit.
   * 
   * @exception CommerceException If one occurs.
   * @return A List of ids of orders that use this cost center.
   */
  public List getOrderIdsForCostCenter(String pCostCenterId, int pStartIndex, int pNumOrders)
      throws CommerceException {
    
    // Error check
    if ((pCostCenterId == null)||(pCostCenterId.trim().length() == 0)) {
      // A blank or whitespace-only id is rejected as well as null.
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterIdParameter",B2B_RESOURCE_NAME, sB2BResourceBundle));
    }

    // Query for orders whose costCenters collection includes the id.
    RepositoryView rv;
    Query query;
    try {
      rv = getOrderTools().getOrderRepository()
              .getView("order");

      QueryBuilder qb = rv.getQueryBuilder();
      QueryExpression property = qb.createPropertyQueryExpression(CostCenterConstants.COST_CENTERS);
      QueryExpression value = qb.createConstantQueryExpression(pCostCenterId);
      // Matches orders whose costCenters collection includes the id.
      query = qb.createIncludesQuery(property, value);
    }
    catch (RepositoryException e) {
      throw new CommerceException(e);
    }

    RepositoryItem[] items;
    try {
      // A negative count reads from pStartIndex to the end. Otherwise the end index is start plus
      // count, so a start of 10 and a count of 5 asks for the range from 10 to 15.
      if (pNumOrders < 0) {
        items = rv.executeQuery(query, pStartIndex);
      }
      else {
        items = rv.executeQuery(query, pStartIndex, (pStartIndex + pNumOrders));
      }
    }
    catch (RepositoryException e) {
      throw new CommerceException(e);
    }
    // A null result means no matches. It becomes an empty list, so callers never see null.
    if (items == null) {
      return new ArrayList(0);
    }
    int size = items.length;
    ArrayList orderIds = new ArrayList(size);
    for (int i = 0; i < size; i++) {
      orderIds.add(items[i].getRepositoryId());
    }
    return orderIds;
  }
  
  
  /**
   * This method is used to create a Relationship. An InvalidTypeException
   * is rethrown as an ObjectCreationException.
   *
   * @param pRelationshipType - String representing the relationship type key
   * @return Relationship the newly created Relationship object
   */
  protected Relationship createRelationship(String pRelationshipType)
       throws CommerceException
  {
    try {
      return getOrderTools().createRelationship(pRelationshipType);
    
    }
    catch (InvalidTypeException itpe) {
      // The original InvalidTypeException is kept as the cause.
      throw new ObjectCreationException(ResourceUtils.getMsgResource("InvalidRelationshipTypeName", MY_RESOURCE_NAME, sResourceBundle), itpe);
    }
  }
}
