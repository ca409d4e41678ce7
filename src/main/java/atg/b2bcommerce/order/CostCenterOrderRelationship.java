/*
 * Wraps a mutable repository item as the link between one cost center and one order. The
 * relationship class type, the relationship type and the amount are stored as item properties,
 * while the cost center and order references are plain fields. Every property accessor goes
 * through getPropertyValue or setPropertyValue, so setRepositoryItem must be called first or they
 * throw a RuntimeException. Writes set the changed flag, and setCostCenter and setOrder record
 * property names in the changed-property set, which isChanged reads alongside the flag.
 */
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
 * This class implements the relationship between CostCenter
 * and the Order.
 */
public class CostCenterOrderRelationship extends CommerceIdentifierImpl
  implements B2BOrderRelationship, CostCenterRelationship,
  ChangedProperties
{

  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterOrderRelationship.java#2 $$Change: 651448 $";

  static final String MY_RESOURCE_NAME="atg.commerce.order.OrderResources";

  /**
   * Loaded once when the class initializes, using the locale from
   * LangLicense.getLicensedDefault(); a missing bundle would make class initialization fail.
   */
  private static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME,LangLicense.getLicensedDefault());

  public String getRelationshipClassType() {
    return (String) getPropertyValue(PropertyNameConstants.RELATIONSHIPCLASSTYPE);
  }

  public void setRelationshipClassType(String pRelationshipClassType) {
    setPropertyValue(PropertyNameConstants.RELATIONSHIPCLASSTYPE, pRelationshipClassType);
  }

  public int getRelationshipType() {
    String relType = (String) getPropertyValue(PropertyNameConstants.RELATIONSHIPTYPE);

    // Default to the tax-amount-remaining type when the property is unset
    if(relType ==null) {
      // Writing the default back means the first read of an unset type changes the item and sets
      // the changed flag, so later reads and saves see the stored string.
      setPropertyValue(PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.CCTAXAMOUNTREMAINING_STR);
      return B2BRelationshipTypes.CCTAXAMOUNTREMAINING;
    } else {
      return B2BRelationshipTypes.stringToType( relType );
    }
  }

  public void setRelationshipType(int pType) throws InvalidTypeException {
    // Only these four cost-center types are accepted; any other int is rejected before anything is
    // written, so the stored type stays as it was.
    if (pType != B2BRelationshipTypes.CCTAXAMOUNT &&
        pType != B2BRelationshipTypes.CCORDERAMOUNT &&
        pType != B2BRelationshipTypes.CCTAXAMOUNTREMAINING &&
        pType != B2BRelationshipTypes.CCORDERAMOUNTREMAINING) {

        Object[] msgArgs = { B2BRelationshipTypes.typeToString(pType) };
        throw new InvalidTypeException(
              ResourceUtils.getMsgResource(
                  "InvalidRelationshipType",
                  MY_RESOURCE_NAME,
                  sResourceBundle,
                  msgArgs
                  )
              );
      }
      setPropertyValue(PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.typeToString(pType));
   }


  public String getRelationshipTypeAsString() {
    String relType = (String) getPropertyValue(PropertyNameConstants.RELATIONSHIPTYPE);
    // Default to the tax-amount-remaining type when the property is unset
    if(relType ==null) {
      // Same lazy default as getRelationshipType, so both getters agree on an unset item.
      setPropertyValue(PropertyNameConstants.RELATIONSHIPTYPE, B2BRelationshipTypes.CCTAXAMOUNTREMAINING_STR);
      return B2BRelationshipTypes.CCTAXAMOUNTREMAINING_STR;
    } else {
      return( relType );
    }
  }

  /**
   * Sets the type of the Relationship
   * (newType must be one of CCTAXAMOUNT, CCORDERAMOUNT,
   * CCTAXAMOUNTREMAINING or CCORDERAMOUNTREMAINING)
   */
  public void setRelationshipTypeAsString(String pType) throws InvalidTypeException {
    // The comparison uses String.equals and is case-sensitive; a null pType throws
    // NullPointerException here rather than InvalidTypeException.
    if (!pType.equals(B2BRelationshipTypes.CCTAXAMOUNT_STR) &&
        !pType.equals(B2BRelationshipTypes.CCORDERAMOUNT_STR) &&
        !pType.equals(B2BRelationshipTypes.CCTAXAMOUNTREMAINING_STR) &&
        !pType.equals(B2BRelationshipTypes.CCORDERAMOUNTREMAINING_STR)) {

      Object[] msgArgs = { pType };
      throw new InvalidTypeException(
          ResourceUtils.getMsgResource(
              "InvalidRelationshipType",
              MY_RESOURCE_NAME,
              sResourceBundle,
              msgArgs
              )
          );
    }
    // The string is stored as given, and getRelationshipType later converts this same value with
    // stringToType.
    setPropertyValue(PropertyNameConstants.RELATIONSHIPTYPE, pType);
  }

  private CostCenter mCostCenter = null;
  public CostCenter getCostCenter(){
    return mCostCenter;
  }

  public void setCostCenter(CostCenter pCostCenter){
    mCostCenter = pCostCenter;
    // Registers this relationship in the cost center's order-relationship container so the link
    // exists from both sides. A CommerceException from that call, such as a duplicate, is caught
    // and ignored, and the field stays assigned.
    try{
        pCostCenter.addOrderRelationship(this);
     }
     catch (CommerceException e){
      }
      // The reference is a plain field, not an item property, so it is reported only through the
      // changed-property set; mChanged is not touched here.
      addChangedProperty( PropertyNameConstants.COSTCENTER);
  }

  private B2BOrder mOrder = null;
  public B2BOrder getOrder(){
    return mOrder;
  }

  public void setOrder(B2BOrder pOrder) {
    mOrder = pOrder;
    // Mirrors setCostCenter: the order adds this relationship to its cost-center relationships,
    // any CommerceException is ignored, and ORDERREF is recorded as changed.
    try{
      pOrder.addCostCenterRelationship(this);
    }
    catch ( CommerceException e ){
     }
     addChangedProperty( PropertyNameConstants.ORDERREF);
  }

  /**
   * Gets the associated amount
   */
  public double getAmount () {
    Double amount = (Double) getPropertyValue(PropertyNameConstants.AMOUNT);
    // An unset amount property reads as 0.0, so a new relationship with no amount counts as zero.
    return( amount == null ? 0.0 : amount.doubleValue() );
  }


  /**
   * Sets the associated amount
   */
  public void setAmount(double pAmount) {
    // Writes unconditionally, so setting the same value again still marks the item changed.
    setPropertyValue( PropertyNameConstants.AMOUNT, new Double(pAmount) );
  }


  //=========================================================================
  //       Observable Methods
  //=========================================================================

  /**
   * Called by an observed item when it wants to notify this object that is has changed.
   */
  public void update(Observable o, Object arg)
  {
    // Observers must pass the changed property name as a String, which is added to the changed
    // set; any other argument type raises a RuntimeException that names this class and the
    // argument.
    if(arg instanceof String) {
      addChangedProperty((String)arg);
    } else {
      throw new RuntimeException("Observable update for "+getClass().getName()+
        " was received with arg type "+arg.getClass().getName()+":"+arg);
    }
  }

  //===========================================================================
  //       ChangedProperties Methods
  //===========================================================================

  /**
   * Whether all the properties on this item need to be saved.
   */
  private boolean mSaveAllProperties = false;
  public boolean getSaveAllProperties() {
    return mSaveAllProperties;
  }
  public void setSaveAllProperties(boolean pSaveAllProperties) {
    mSaveAllProperties = pSaveAllProperties;
  }

  /**
   * This indicates that this item has changed at least one of its
   * properties.
   */
  private boolean mChanged = false;
  public boolean isChanged() {
    // Checks the field before calling getChangedProperties so that a read never allocates the lazy
    // set. Returns true if any write set the flag or any property name was recorded.
    return mChanged || (mChangedProperties != null && !getChangedProperties().isEmpty());
  }
  public void setChanged(boolean pChanged) {
    mChanged = pChanged;
  }

  /**
   * The names of the properties that have changed and need to be saved.
   */
  private HashSet mChangedProperties = null;
  public Set getChangedProperties() {
    if(mChangedProperties == null)
      mChangedProperties = new HashSet(7);
    return mChangedProperties;
  }
  public void addChangedProperty(String pPropertyName) {
    getChangedProperties().add(pPropertyName);
  }
  public void clearChangedProperties() {
    // Does nothing when the set was never created. mChanged is left as it is, so isChanged can
    // still return true after clearing.
    if(mChangedProperties == null)
      return;
    mChangedProperties.clear();
  }

  //=========================================================================
  //       RepositoryItemWrapper Methods
  //=========================================================================

  private MutableRepositoryItem mRepositoryItem = null;
  public MutableRepositoryItem getRepositoryItem() {
    return mRepositoryItem;
  }

  public void setRepositoryItem(MutableRepositoryItem pRepositoryItem) {
    mRepositoryItem = pRepositoryItem;
  }

  public Object getPropertyValue(String pPropertyName) {
    MutableRepositoryItem mutItem = getRepositoryItem();
    if(mutItem == null) {
      throw new RuntimeException(MessageFormat.format(B2BConstants.NULL_REPITEM_IN_RELATIONSHIP, getId()));
    }
    // Apart from the null-item check, whatever the repository item throws for a property name
    // reaches the caller unchanged.
    return mutItem.getPropertyValue(pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pPropertyValue) {
    MutableRepositoryItem mutItem = getRepositoryItem();
    if(mutItem == null) {
      throw new RuntimeException(MessageFormat.format(B2BConstants.NULL_REPITEM_IN_RELATIONSHIP, getId()));
    }
    mutItem.setPropertyValue(pPropertyName, pPropertyValue);
    setChanged(true);
  }
}
