package atg.b2bcommerce.order;

import atg.commerce.order.ChangedProperties;
import atg.commerce.order.CommerceIdentifierImpl;
import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;
import atg.repository.MutableRepositoryItem;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

/**
 * CostCenterImpl is the interface implementation to support CostCenter Class for a B2BOrder.
 * CostCenter is a data entity associated with  an Order. 
 *  
 */

public class CostCenterImpl extends CommerceIdentifierImpl
  implements CostCenter, ChangedProperties
{
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterImpl.java#2 $$Change: 651448 $";

  /**
   * Each cost center owns its own relationship containers. They are created with the object, so
   * the relationship methods never see a null container.
   */
  private B2BCommerceItemRelationshipContainerImpl mCommerceItemRelationshipContainer = new B2BCommerceItemRelationshipContainerImpl();
  private B2BShippingGroupRelationshipContainerImpl mShippingGroupRelationshipContainer = new B2BShippingGroupRelationshipContainerImpl();
  private B2BOrderRelationshipContainerImpl mOrderRelationshipContainer = new B2BOrderRelationshipContainerImpl();

  /**
   * The description lives only in this field and not in the repository item. Setting it does not
   * mark the cost center changed.
   */
  String mDescription;


  /**
   * Class type and identifier are read from and written to the repository item. They throw a
   * RuntimeException when no repository item has been set.
   */
  public String getCostCenterClassType () {
    return (String) getPropertyValue(PropertyNameConstants.COSTCENTERCLASSTYPE);
  }

  public void setCostCenterClassType (String pCostCenterClassType) {
    setPropertyValue(PropertyNameConstants.COSTCENTERCLASSTYPE, pCostCenterClassType);
  }

  public String getIdentifier () {
    return (String) getPropertyValue(PropertyNameConstants.IDENTIFIER);
  }

  public void setIdentifier (String pIdentifier) {
    setPropertyValue( PropertyNameConstants.IDENTIFIER, pIdentifier );
  }


  public String getDescription() {
    return (mDescription);
  }

  public void setDescription( String pDescription ) {
    mDescription = pDescription;
  }

  public double getAmount () {
    // An unset amount reads as 0.0 rather than failing on a null unbox.
    Double amount = (Double) getPropertyValue(PropertyNameConstants.AMOUNT);
    return amount == null ? 0.0 : amount.doubleValue();
  }

  public void setAmount(double pAmount) {
    // The amount is written only when it differs by exact double comparison, so setting the same
    // value leaves the change flag alone. For example, with no amount stored, setAmount(0.0)
    // writes nothing, because getAmount already returns 0.0.
    if(getAmount() != pAmount)
    setPropertyValue( PropertyNameConstants.AMOUNT, new Double(pAmount) );
  }

//=========================================================================
//       CommerceItemRelationship Related Methods
//=========================================================================
  /**
   * Returns the list of CommerceItem Relationship Objects.
   */
  public List getCommerceItemRelationships()
  {
    return mCommerceItemRelationshipContainer.getCommerceItemRelationships();
  }

  /**
   * Adds a relationship to this cost center.
   */
  public void addCommerceItemRelationship( B2BCommerceItemRelationship pCommerceItemRelationship )
    throws DuplicateRelationshipException, InvalidParameterException
  {
    // The container rejects a null or duplicate relationship by throwing. In that case the change
    // flag below is never set.
    mCommerceItemRelationshipContainer.addCommerceItemRelationship( pCommerceItemRelationship );
    // Relationships are not repository properties, so the whole-object flag records that they
    // changed.
    setChanged( true );
  }

  /**
   * Adds a relationship at the specified position in the list, shifting other
   * relationships over if necessary.
   */
  public void addCommerceItemRelationship( B2BCommerceItemRelationship pCommerceItemRelationship,
                                           int pIndex )
    throws DuplicateRelationshipException, InvalidParameterException
  {
    mCommerceItemRelationshipContainer.addCommerceItemRelationship( pCommerceItemRelationship,
                                                                    pIndex );
    setChanged( true );
  }

  /**
   * Removes an relationship.
   */
  public B2BCommerceItemRelationship removeCommerceItemRelationship( String pCommerceItemRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
    // If the id is null or not present, the container throws before the change flag is set.
    B2BCommerceItemRelationship bcir = mCommerceItemRelationshipContainer.removeCommerceItemRelationship( pCommerceItemRelationshipId );
    setChanged( true );
    return( bcir );
  }

  /**
   * Removes all the relationships in the list.
   */
  public void removeAllCommerceItemRelationships()
  {
    // Marks the cost center changed even when there was nothing to remove.
    mCommerceItemRelationshipContainer.removeAllCommerceItemRelationships();
    setChanged( true );
  }

  /**
   * Returns an relationship object (doesn't remove it).
   */
  public B2BCommerceItemRelationship getCommerceItemRelationship( String pCommerceItemRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
    return mCommerceItemRelationshipContainer.getCommerceItemRelationship( pCommerceItemRelationshipId );
  }

  /**
   * Returns the number of relationships in this cost center.
   */
  public int getCommerceItemRelationshipCount()
  {
    return mCommerceItemRelationshipContainer.getCommerceItemRelationshipCount();
  }

  //=========================================================================
  //       B2BShippingGroupRelationship Methods
  //=========================================================================

  public List getShippingGroupRelationships()
  {
    return mShippingGroupRelationshipContainer.getShippingGroupRelationships();
  }

  /**
   * Adds a relationship to this cost center.
   */
  public void addShippingGroupRelationship( B2BShippingGroupRelationship pShippingGroupRelationship )
    throws DuplicateRelationshipException, InvalidParameterException
  {
    mShippingGroupRelationshipContainer.addShippingGroupRelationship( pShippingGroupRelationship );
    setChanged( true );
  }

  /**
   * Adds an relationship at the specified position in the list, shifting other
   * relationships over if necessary.
   */
  public void addShippingGroupRelationship( B2BShippingGroupRelationship pShippingGroupRelationship,
                                            int pIndex )
    throws DuplicateRelationshipException, InvalidParameterException
  {
    mShippingGroupRelationshipContainer.addShippingGroupRelationship( pShippingGroupRelationship,
                                                                      pIndex );
    setChanged( true );
  }

  /**
   * Removes an relationship. Returns the removed relationship.
   */
  public B2BShippingGroupRelationship removeShippingGroupRelationship( String pShippingGroupRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
    B2BShippingGroupRelationship bsgr = mShippingGroupRelationshipContainer.removeShippingGroupRelationship( pShippingGroupRelationshipId );
    setChanged( true );
    return( bsgr );
  }

  /**
   * Removes all the relationships in the list.
   */
  public void removeAllShippingGroupRelationships()
  {
    mShippingGroupRelationshipContainer.removeAllShippingGroupRelationships();
    setChanged( true );
  }

  /**
   * Returns an relationship object (doesn't remove it).
   */
  public B2BShippingGroupRelationship getShippingGroupRelationship( String pShippingGroupRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
      return mShippingGroupRelationshipContainer.getShippingGroupRelationship( pShippingGroupRelationshipId );
  }

  /**
   * Returns the number of relationships in this cost center.
   */
  public int getShippingGroupRelationshipCount()
  {
    return mShippingGroupRelationshipContainer.getShippingGroupRelationshipCount();
  }

  //=========================================================================
  //       OrderRelationship Related Methods
  //=========================================================================

  /**
   * Adds a relationship to this cost center.
   */
  public void addOrderRelationship( B2BOrderRelationship pOrderRelationship )
    throws DuplicateRelationshipException, InvalidParameterException
  {
    // The order relationship container makes the same checks as the other containers. The flag is
    // set only after a successful add.
    mOrderRelationshipContainer.addOrderRelationship( pOrderRelationship );
    setChanged( true );
  }

   /**
    * Removes the relationship to a Order. Returns the removed relationship.
    */
   public B2BOrderRelationship removeOrderRelationship()
     throws RelationshipNotFoundException, InvalidParameterException
   {
     B2BOrderRelationship bor = mOrderRelationshipContainer.removeOrderRelationship();
     setChanged(true);
     return( bor );
   }

   /**
    * Gets the OrderRelationship object.
    */
   public B2BOrderRelationship getOrderRelationship()
     throws RelationshipNotFoundException, InvalidParameterException
   {
     return mOrderRelationshipContainer.getOrderRelationship();
   }

   /**
    * Returns the number of order relationships in this cost center.
    */
   public int getOrderRelationshipCount()
   {
      return mOrderRelationshipContainer.getOrderRelationshipCount();
   }

  //=========================================================================
  //       Observable Methods
  //=========================================================================
  /**
   * Called by an observed item when it wants to notify this object that is has changed.
   */
  public void update(Observable o, Object arg)
  {
    // The argument is taken as the name of a changed property. Any other argument type is rejected
    // with a RuntimeException.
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
    // True if the flag is set or any property name is recorded. The null check avoids creating the
    // set just to test it.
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
    // The set is created on first use, so objects that never change never allocate one.
    if(mChangedProperties == null)
      mChangedProperties = new HashSet(7);
    return mChangedProperties;
  }
  public void addChangedProperty(String pPropertyName) {
    getChangedProperties().add(pPropertyName);
  }
  public void clearChangedProperties() {
    // Clearing the names does not reset the change flag, so isChanged can still return true
    // afterwards.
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

  /**
   * Every property read needs a repository item; without one this throws with the cost center id
   * in the message.
   */
  public Object getPropertyValue(String pPropertyName) {
    MutableRepositoryItem mutItem = getRepositoryItem();
    if(mutItem == null) {
      throw new RuntimeException(MessageFormat.format(B2BConstants.NULL_REPITEM_IN_COSTCENTER, getId()));
    }
    Object retValue = null;

    // Unknown properties yield null instead of an exception
    try {
      retValue = mutItem.getPropertyValue(pPropertyName);
    }
    catch (IllegalArgumentException iae) {
    }

    return retValue;
  }

  /**
   * Every write marks the cost center changed, even when the new value equals the old one.
   */
  public void setPropertyValue(String pPropertyName, Object pPropertyValue) {
    MutableRepositoryItem mutItem = getRepositoryItem();
    if(mutItem == null) {
      throw new RuntimeException(MessageFormat.format(B2BConstants.NULL_REPITEM_IN_COSTCENTER, getId()));
    }
    mutItem.setPropertyValue(pPropertyName, pPropertyValue);
    setChanged(true);
  }

  @Override
  public String toString () {
    // This reads the class type through the repository item, so it throws if no repository item
    // has been set.
    StringBuffer sb = new StringBuffer("\n CostCenter Name: ");
        sb.append(getCostCenterClassType())
          .append("\t Id: ").append(getId());
    return (sb.toString());
  }
}
