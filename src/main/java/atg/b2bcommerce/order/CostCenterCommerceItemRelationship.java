package atg.b2bcommerce.order;

import atg.commerce.CommerceException;
import atg.commerce.order.ChangedProperties;
import atg.commerce.order.CommerceIdentifierImpl;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.InvalidTypeException;
import atg.core.util.ResourceUtils;
import atg.repository.MutableRepositoryItem;
import atg.service.dynamo.LangLicense;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Observable;
import java.util.ResourceBundle;
import java.util.Set;

/**
 *
 * This class stores data concerning a pairing between a 
 * cost center and a CommerceItem. 
 *
 */

public class CostCenterCommerceItemRelationship
  extends CommerceIdentifierImpl implements B2BCommerceItemRelationship, CostCenterRelationship, ChangedProperties {

  /**
   * The resource bundle is loaded once per class, using the licensed default locale. The
   * invalid-type messages below come from it.
   */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterCommerceItemRelationship.java#2 $$Change: 651448 $";

  static final String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";
  private static ResourceBundle sResourceBundle = ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property relationshipClassType
  //
  /////////////////////////////////////////////////////////////////////////

  /**
   * @return the name of the class in which this item was created
   */
  public String getRelationshipClassType() {
    // Returns null when the repository item does not define this property, because
    // getPropertyValue turns IllegalArgumentException into null.
    return (String) getPropertyValue (PropertyNameConstants.RELATIONSHIPCLASSTYPE);
  }

  /**
   * @param pRelationshipClassType the name of the class in which this item was 
   * created
   */
  public void setRelationshipClassType(String pRelationshipClassType) {
    setPropertyValue (PropertyNameConstants.RELATIONSHIPCLASSTYPE, pRelationshipClassType);
  }

  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property relationshipType
  //
  /////////////////////////////////////////////////////////////////////////

  /**
   * @return the type of this relationship, part of the B2BRelationshipTypes 
   * definitions.
   */
  public int getRelationshipType() {
    // Reading has a side effect. When the property is unset, the default CCQUANTITYREMAINING is
    // written to the repository item, which marks this object changed.
    String relType = (String) getPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE);
    if (relType == null) {
      setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.CCQUANTITYREMAINING_STR);
      // Keep this code in step with the default string written above. Later reads of the same
      // value go through stringToType instead.
      return B2BRelationshipTypes.CCQUANTITYREMAINING;
    }
    else 
      return B2BRelationshipTypes.stringToType(relType);
  }

  /**
   * @param pType the type of this relationship. Must be part of the
   * B2BRelationshipTypes definitions
   * @exception InvalidTypeException if <code>pType</code> is not valid.
   */
  public void setRelationshipType (int pType) throws InvalidTypeException {
    // Only codes 501 to 504 are accepted. Anything else throws before the property is touched.
    if (pType != B2BRelationshipTypes.CCQUANTITY && pType != B2BRelationshipTypes.CCQUANTITYREMAINING &&
        pType != B2BRelationshipTypes.CCAMOUNT && pType != B2BRelationshipTypes.CCAMOUNTREMAINING) {
      // The message shows the type's string form, not the raw int.
      Object[] msgArgs = {B2BRelationshipTypes.typeToString(pType)};
      throw new InvalidTypeException(ResourceUtils.getMsgResource("InvalidRelationshipType", MY_RESOURCE_NAME, sResourceBundle, msgArgs));
    }
    setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.typeToString(pType));
  }

  /**
   * @return the type of this relationship as one of the string constants
   */
  public String getRelationshipTypeAsString() {
    // Uses the same lazy default as getRelationshipType, so either getter fills an unset property.
    String relType = (String) getPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE);
    if (relType == null) {
      setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.CCQUANTITYREMAINING_STR);
      return B2BRelationshipTypes.CCQUANTITYREMAINING_STR;
    }
    else 
      return relType;
  }

  /**
   * @param pType the type of this relationship to be set 
   * @exception InvalidTypeException if <code>pType</code> is not valid.
   */
  public void setRelationshipTypeAsString(String pType) throws InvalidTypeException {
    // pType must not be null, because equals is called on it. Only CCQUANTITY and
    // CCQUANTITYREMAINING pass.
    if (!pType.equals(B2BRelationshipTypes.CCQUANTITY_STR) && !pType.equals(B2BRelationshipTypes.CCQUANTITYREMAINING_STR)) {
      Object[] msgArgs = {pType};
      throw new InvalidTypeException(ResourceUtils.getMsgResource("InvalidRelationshipType", MY_RESOURCE_NAME, sResourceBundle, msgArgs));
    }
    setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, pType);
  }

  
  /////////////////////////////////////////////////////////////////////////
  //
  // CostCenter relationship
  // 
  /////////////////////////////////////////////////////////////////////////
  
  private CostCenter mCostCenter = null;
  
  public CostCenter getCostCenter() {
    return mCostCenter;
  }
  
  /**
   * pCostCenter must not be null. A CommerceException from registering with the cost center is
   * ignored, so the field and the changed property are still recorded.
   */
  public void setCostCenter(CostCenter pCostCenter) {
    mCostCenter = pCostCenter;
    try {
      pCostCenter.addCommerceItemRelationship(this);
    }
    catch (CommerceException ce) {
      //do nothing
    }
    // This records a changed property but leaves mChanged alone; isChanged still reports true
    // through the non-empty set.
    addChangedProperty(PropertyNameConstants.COSTCENTER);
  }
  

  /////////////////////////////////////////////////////////////////////////
  //
  // commerceItem 
  // 
  /////////////////////////////////////////////////////////////////////////

  private B2BCommerceItem mCommerceItem = null;

  public CommerceItem getCommerceItem() {
    return getB2BCommerceItem();
  }

  /**
   * Sets the commerce item, which must be a B2BCommerceItem
   */
  public void setCommerceItem(CommerceItem pItem) {
    // Throws ClassCastException for any CommerceItem that is not a B2BCommerceItem.
    setB2BCommerceItem((B2BCommerceItem)pItem);
  }
  

  public B2BCommerceItem getB2BCommerceItem() {
    return mCommerceItem;
  }
  
  /**
   * Sets the commerce item and registers this relationship with it
   */
  public void setB2BCommerceItem(B2BCommerceItem pCommerceItem) {
    // pCommerceItem must not be null. As with setCostCenter, a failed registration is ignored and
    // the change is still recorded.
    mCommerceItem = pCommerceItem;
    try {
      pCommerceItem.addCostCenterRelationship(this);
    }
    catch (CommerceException ce) {
      //do nothing
    }
    addChangedProperty(PropertyNameConstants.COMMERCEITEM);
  }

  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property state
  //
  /////////////////////////////////////////////////////////////////////////

  public int getState() {
    // State is not kept for this relationship. -1 is always returned, and setState ignores its
    // argument.
    return -1;
  }
  
  public void setState(int pState) {
    //do nothing
  }
  
  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property stateDetail
  //
  /////////////////////////////////////////////////////////////////////////

  /**
   * @return a string describing the relationship
   */
  public String getStateDetail () {
    return (String) getPropertyValue (PropertyNameConstants.STATEDETAIL);
  }

  /**
   * @param pStateDetail a string describing the relationship
   */
  public void setStateDetail (String pStateDetail) {
    setPropertyValue (PropertyNameConstants.STATEDETAIL, pStateDetail);
  }

  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property quantity
  //
  /////////////////////////////////////////////////////////////////////////

  /**
   * @return the long quantity.
   */ 
  public long getQuantity() {
    // An unset quantity reads as 0.
    Long quantity = (Long)getPropertyValue (PropertyNameConstants.QUANTITY);
    if (quantity == null)
      return 0;
    return (quantity.longValue());
  }//end getQuantity()

  /**
   * @param pQuantity a long value.
   */
  public void setQuantity(long pQuantity) {
    
    // Writes only on a real change, so setting the current value leaves the change flag alone.
    // With quantity unset, setQuantity(0) compares 0 with 0 and stores nothing, so the property
    // stays null.
    if (getQuantity() != pQuantity)
    {
      setPropertyValue (PropertyNameConstants.QUANTITY, new Long (pQuantity));
    }
  }//end setQuantity()
  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property returnedQuantity
  // Returned quantity is not used for this relationship
  /////////////////////////////////////////////////////////////////////////

  /**
   * Always returns -1, since returned quantity is not tracked for
   * this relationship.
   */
  public long getReturnedQuantity() {
    return -1;
  }//end getReturnedQuantity()

  public void setReturnedQuantity(long pReturnedQuantity) {
    //do nothing
  }//end setReturnedQuantity()

  /**
   * @return a double amount
   */
  public double getAmount() {
    Double amount = (Double)getPropertyValue(PropertyNameConstants.AMOUNT);
    if (amount == null)
      return 0.0;
    return (amount.doubleValue());
  }//end getAmount()

  public void setAmount(double pAmount) {
    
    // Same rule as setQuantity. A NaN never compares equal, so a NaN amount is always written.
    if (getAmount() != pAmount)
    {
      setPropertyValue (PropertyNameConstants.AMOUNT, new Double(pAmount));
    }
  }
  
  //---------------------------------------- 
  // Implements Observer
  //---------------------------------------- 
  public void update(Observable o, Object arg) { 
    // Only String args are taken as property names; any other type throws. A null arg ends in
    // NullPointerException while the message is built.
    if (arg instanceof java.lang.String)
      addChangedProperty((String)arg);
    else
      throw(new RuntimeException("Observable update for " + this.getClass().getName() + 
				 " was received with arg type "+ arg.getClass().getName() + ":"+arg));
  }

  //---------------------------------------- 
  // Implements ChangedProperties
  //---------------------------------------- 
  //------------------------
  // property: saveAllProperties
  //------------------------
  private boolean  mSaveAllProperties     = false;

  public boolean getSaveAllProperties() {
    return(mSaveAllProperties);
  }
  public void setSaveAllProperties(boolean pSaveAllProperties) {
    mSaveAllProperties = pSaveAllProperties;
  }

  //------------------------
  // property: changed
  //------------------------
  private boolean mChanged = false;

  public boolean isChanged() {
    // The null check comes first so that asking does not create the set. After setChanged(false)
    // with one recorded property, this still returns true.
    return(mChanged || (mChangedProperties != null && !getChangedProperties().isEmpty()));
  }

  public void setChanged(boolean pChanged) {
    mChanged = pChanged;
  }

  //------------------------
  // property: changedProperties
  //------------------------
  private HashSet mChangedProperties = null;

  /**
   * Returns the set of changed property names, creating it lazily
   */
  public Set getChangedProperties() {
    if (mChangedProperties == null) mChangedProperties = new HashSet(7);
    return(mChangedProperties);
  }

  public void addChangedProperty(String pPropertyName) {
    getChangedProperties().add(pPropertyName);
  }

  /**
   * Clears the changed property names; the changed flag is left as is
   */
  public void clearChangedProperties() {
    // mChanged is left untouched, so isChanged stays true if setChanged(true) was called.
    if (mChangedProperties == null) 
      return;

    mChangedProperties.clear();
  }

  //---------------------------------------- 
  
  //----------------------------------------
  // Property repositoryItem
  //----------------------------------------
  public MutableRepositoryItem getRepositoryItem() {
    return(mRepositoryItem);
  }

  public void setRepositoryItem(MutableRepositoryItem pRepositoryItem) {
    mRepositoryItem = pRepositoryItem;
  }

  private MutableRepositoryItem mRepositoryItem         = null;

  
  /////////////////////////////////////////////////////////////////////////
  //
  // Property-related methods
  //
  /////////////////////////////////////////////////////////////////////////

  /**
   * A utility method used by the individual property getters to return 
   * a property value.
   */
  public Object getPropertyValue (String pPropertyName) {
    MutableRepositoryItem mutItem = getRepositoryItem();
    // Without a repository item no property can be read, so this throws rather than returning
    // null.
    if (mutItem == null)
      throw new RuntimeException(MessageFormat.format(B2BConstants.NULL_REPITEM_IN_COSTCENTER, getId()));
    Object retValue = null;
    // A name the item does not define yields null, which the typed getters turn into 0, 0.0 or
    // null.
    try {
      retValue = mutItem.getPropertyValue(pPropertyName);
    }
    catch (IllegalArgumentException iae) {
      // this is okay, we will return null
    }
    return retValue;
  }
	
  /**
   * A utility method used by the individual property setters to set
   * a property value.
   */
   public void setPropertyValue (String pPropertyName, Object pPropertyValue) {
    MutableRepositoryItem mutItem = getRepositoryItem();
    if (mutItem == null)
      throw new RuntimeException(MessageFormat.format(B2BConstants.NULL_REPITEM_IN_RELATIONSHIP, getId()));
    mutItem.setPropertyValue(pPropertyName, pPropertyValue);
    // Every write marks the whole object changed, whether or not the value differs.
    setChanged(true);
  }


} // end of CostCenterCommerceItemRelationship
