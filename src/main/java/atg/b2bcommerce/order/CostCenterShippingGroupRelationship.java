package atg.b2bcommerce.order;

import atg.commerce.CommerceException;
import atg.commerce.order.ChangedProperties;
import atg.commerce.order.CommerceIdentifierImpl;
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
 * This class represents the relationship between a cost center and a
 * shipping group. An instance of this class holds everything that is unique
 * about the relationship between a cost center and a shipping group,
 * including the shipping group, the cost center, and the allocated amount.
 **/

public class CostCenterShippingGroupRelationship extends CommerceIdentifierImpl implements CostCenterRelationship, B2BShippingGroupRelationship, ChangedProperties {
  /** Class version string */
  public static String CLASS_VERSION =
      "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterShippingGroupRelationship.java#2 $$Change: 651448 $";

  //------------------------------------------------------------------------
  // Constants
  //------------------------------------------------------------------------

  /** Name of the java resource bundle to load messages from */
  static final String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";

  /** For loading the resource bundle */
  private static ResourceBundle sResourceBundle = ResourceBundle.getBundle (MY_RESOURCE_NAME, LangLicense.getLicensedDefault ());

  //-------------------------------------
  // property: RelationshipClassType
  /**
   * Returns the RelationshipClassType property.
   */
  public String getRelationshipClassType () {
    return (String) getPropertyValue (PropertyNameConstants.RELATIONSHIPCLASSTYPE);
  }

  /**
   * Sets the RelationshipClassType property.
   */
  public void setRelationshipClassType (String pRelationshipClassType) {
    setPropertyValue (PropertyNameConstants.RELATIONSHIPCLASSTYPE, pRelationshipClassType);
  }

  //-------------------------------------
  // property: RelationshipType

  /**
   * Returns the Relationship type as an int. If no type is set, it is
   * initialized to CCSHIPPINGAMOUNTREMAINING (602).
   */
  public int getRelationshipType () {
    // Reading has a side effect: with no stored type, this writes the default string through
    // setPropertyValue, so the relationship is marked changed. 602 is returned directly rather
    // than converted.
    String relType = (String) getPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE);
    if (relType == null) {
      setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING_STR);
      return B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING;
    }
    return B2BRelationshipTypes.stringToType (relType);
  }

  /**
   * Sets the Relationship type. The type must be either 601 (CCSHIPPINGAMOUNT)
   * or 602 (CCSHIPPINGAMOUNTREMAINING).
   */
  public void setRelationshipType (int pType) throws InvalidTypeException {
    // Only 601 and 602 are accepted. Any other code throws before the repository item is touched,
    // so the stored type stays as it was. The message shows the rejected code's string form.
    if ( (pType != B2BRelationshipTypes.CCSHIPPINGAMOUNT) && (pType != B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING)) {
      Object[] msgArgs = {B2BRelationshipTypes.typeToString (pType)};
      throw new InvalidTypeException (ResourceUtils.getMsgResource ("InvalidRelationshipType",
          MY_RESOURCE_NAME, sResourceBundle, msgArgs));
    }
    else {
      setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.typeToString (pType));
    }
  }

  /**
   * Returns the Relationship type as a String. It may be CCSHIPPINGAMOUNTREMAINING or CCSHIPPINGAMOUNT.
   */
  public String getRelationshipTypeAsString () {
    // This has the same lazy default as getRelationshipType, so calling this getter can also mark
    // the relationship changed.
    String relType = (String) getPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE);
    if (relType == null) {
      setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING_STR);
      return B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING_STR;
    }
    return relType;
  }

  /**
   * Sets the Relationship type. The type must be either the string CCSHIPPINGAMOUNTREMAINING or
   * CCSHIPPINGAMOUNT.
   */
  public void setRelationshipTypeAsString (String pType)
      throws InvalidTypeException {
    // The match is exact and case-sensitive. A null pType throws NullPointerException here, not
    // InvalidTypeException.
    if ( (pType.equals (B2BRelationshipTypes.CCSHIPPINGAMOUNT_STR)) || (pType.equals (B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING_STR))) {
      setPropertyValue (PropertyNameConstants.RELATIONSHIPTYPE, pType);
    }
    else {
      Object[] msgArgs = {pType};
      throw new InvalidTypeException (ResourceUtils.getMsgResource ("InvalidRelationshipType",
          MY_RESOURCE_NAME, sResourceBundle, msgArgs));
    }

  }

  //-------------------------------------
  // Property: ShippingGroup

  private B2BShippingGroup mShippingGroup = null;

  /** Returns the shipping group associated with the relationship. */
  public B2BShippingGroup getShippingGroup () {
    return mShippingGroup;
  }

  /** Sets the shipping group managed by this relationship. */
  public void setShippingGroup (B2BShippingGroup pShippingGroup) {
    /*
     * Sets the shipping group and registers this relationship with it.
     * Failures while registering are ignored.
     */
    mShippingGroup = pShippingGroup;
    // The field is assigned before registering. If registering throws CommerceException, the
    // exception is dropped, and the new group is kept and recorded anyway. A null argument throws
    // NullPointerException after the field is already set.
    try {
      pShippingGroup.addCostCenterRelationship (this);
    }
    catch (CommerceException ce) {}

    // The shipping group lives in a field, not in the repository item, so setPropertyValue never
    // records this change. It has to be added by name here.
    addChangedProperty (PropertyNameConstants.SHIPPINGGROUP);
  }

  //-------------------------------------
  // Property: CostCenter

  private CostCenter mCostCenter = null;

  /** Returns the cost center associated with the relationship. */
  public CostCenter getCostCenter () {
    return mCostCenter;
  }

  /** Sets the cost center associated with the relationship. */
  public void setCostCenter (CostCenter pCostCenter) {

    /*
     * Sets the cost center and registers this relationship with it via
     * addShippingGroupRelationship. Failures while registering are ignored.
     */
    mCostCenter = pCostCenter;

    // This works like setShippingGroup. The field is set first, a CommerceException is dropped,
    // and a null argument throws NullPointerException after the assignment.
    try {
      pCostCenter.addShippingGroupRelationship (this);
    }
    catch (CommerceException ce) {}

    addChangedProperty (PropertyNameConstants.COSTCENTER);
  }

  //-------------------------------------
  // Property: Amount

  /** Returns the amount associated with the relationship. */
  public double getAmount () {
    // An amount that was never stored reads as 0.
    Double amount = (Double) getPropertyValue (PropertyNameConstants.AMOUNT);
    return (amount == null)?0:amount.doubleValue ();
  }

  /** Sets the amount associated with the relationship. */
  public void setAmount (double pAmount) {
    // The comparison is an exact double comparison. Setting the same amount again leaves the
    // repository item alone and does not mark the relationship changed.
    if (getAmount () != pAmount) {
      setPropertyValue (PropertyNameConstants.AMOUNT, new Double (pAmount));
    }
  }

  //-------------------------------------
  ///////////////////////////////////////////////////////////////////
  // this is called because we are an observer
  public void update (Observable o, Object arg) {
    // Notifications are expected to carry a property name, which is recorded as changed. Any other
    // argument type throws. A null argument throws NullPointerException while the message is being
    // built.
    if (arg instanceof String) {
      addChangedProperty ( (String) arg);
    }
    else {
      throw new RuntimeException ("Observable update for " + this.getClass ().getName () + " was received with arg type " + arg.getClass ().getName () + ":" + arg);
    }
  }

  //-------------------------------------
  // property: SaveAllProperties
  private boolean mSaveAllProperties = false;

  public boolean getSaveAllProperties () {
    return mSaveAllProperties;
  }

  public void setSaveAllProperties (boolean pSaveAllProperties) {
    mSaveAllProperties = pSaveAllProperties;
  }
  //-------------------------------------
  // property: Changed

  private boolean mChanged = false;

  /*
   @return returns true if this has changed or any property has been marked as changed.
   */
  public boolean isChanged () {
    // The null check answers the question without creating the set. Either the flag or any
    // recorded property name makes this true.
    return mChanged || ( (mChangedProperties != null) && !getChangedProperties ().isEmpty ());
  }

  public void setChanged (boolean pChanged) {
    mChanged = pChanged;
  }

  //-------------------------------------
  // property: ChangedProperties
  //
  // This is a collection of properties that have been changed.
  //
  private HashSet mChangedProperties = null;

  /*
   @return returns the set of our properties that have changed
   */
  public Set getChangedProperties () {
    // The set is created lazily on first access, with an initial capacity of 7.
    if (mChangedProperties == null) {
      mChangedProperties = new HashSet (7);
    }
    return mChangedProperties;
  }

  public void addChangedProperty (String pPropertyName) {
    getChangedProperties ().add (pPropertyName);
  }

  public void clearChangedProperties () {
    // If the set was never created there is nothing to clear. Clearing does not reset the changed
    // flag, so isChanged can still return true afterwards.
    if (mChangedProperties == null) {
      return;
    }
    mChangedProperties.clear ();
  }

  //-------------------------------------
  // property: RepositoryItem
  private MutableRepositoryItem mRepositoryItem = null;

  public MutableRepositoryItem getRepositoryItem () {
    return mRepositoryItem;
  }

  public void setRepositoryItem (MutableRepositoryItem pRepositoryItem) {
    mRepositoryItem = pRepositoryItem;
  }

  /**
   * Given the property name, this method will return the value of that property.
   */
  public Object getPropertyValue (String pPropertyName) {
    // Every stored property needs the repository item. Without it, this throws a RuntimeException
    // that names the relationship id.
    MutableRepositoryItem mutItem = getRepositoryItem ();
    if (mutItem == null) {
      throw new RuntimeException (MessageFormat.format (B2BConstants.NULL_REPITEM_IN_RELATIONSHIP, getId ()));
    }
    return mutItem.getPropertyValue (pPropertyName);
  }

  /**
   * Given the property name and value, this method will modify the relationship
   * and set this new property.
   */
  public void setPropertyValue (String pPropertyName, Object pPropertyValue) {
    MutableRepositoryItem mutItem = getRepositoryItem ();

    if (mutItem == null) {
      throw new RuntimeException (MessageFormat.format (B2BConstants.NULL_REPITEM_IN_RELATIONSHIP, getId ()));
    }
    mutItem.setPropertyValue (pPropertyName, pPropertyValue);
    // This marks the whole object changed but does not add pPropertyName to the changed set. Only
    // setShippingGroup, setCostCenter and update add names.
    this.setChanged (true);
  }
}
