// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.OrderPriceInfo;

import java.util.Date;
import java.util.List;

/**
 * An order: its commerce items, shipping groups and relationships in memory, its other
 * properties in fields or, through getPropertyValue, in its repository item.
 */
public class OrderImpl extends RepositoryBackedIdentifier implements Order {
  protected CommerceItemContainerImpl mCommerceItemContainer;
  protected ShippingGroupContainerImpl mShippingGroupContainer;
  private final IdentifiedList<Relationship> mRelationships = new IdentifiedList<>();
  private final IdentifiedList<PaymentGroupImpl> mPaymentGroups = new IdentifiedList<>();
  private String mProfileId;
  private OrderPriceInfo mPriceInfo;
  private int mState;
  private String mSiteId;
  private Date mSubmittedDate;

  /** Creates the containers on first use, after the subclass's hook. */
  protected void ensureContainers() {
    if (mCommerceItemContainer == null) {
      preEnsureContainers();
      mCommerceItemContainer = new CommerceItemContainerImpl();
      mShippingGroupContainer = new ShippingGroupContainerImpl();
    }
  }

  protected void preEnsureContainers() {
  }

  public String getProfileId() { return mProfileId; }
  public void setProfileId(String pProfileId) { mProfileId = pProfileId; }
  public OrderPriceInfo getPriceInfo() { return mPriceInfo; }
  public void setPriceInfo(OrderPriceInfo pPriceInfo) { mPriceInfo = pPriceInfo; }
  public int getState() { return mState; }
  public void setState(int pState) { mState = pState; }
  public String getSiteId() { return mSiteId; }
  public void setSiteId(String pSiteId) { mSiteId = pSiteId; }
  public Date getSubmittedDate() { return mSubmittedDate; }
  public void setSubmittedDate(Date pSubmittedDate) { mSubmittedDate = pSubmittedDate; }

  public List getCommerceItems() {
    ensureContainers();
    return mCommerceItemContainer.list();
  }

  public CommerceItem getCommerceItem(String pCommerceItemId)
    throws CommerceItemNotFoundException, InvalidParameterException {
    ensureContainers();
    return mCommerceItemContainer.getCommerceItem(pCommerceItemId);
  }

  public List getCommerceItemsByCatalogRefId(String pCatalogRefId)
    throws CommerceItemNotFoundException, InvalidParameterException {
    ensureContainers();
    return mCommerceItemContainer.getCommerceItemsByCatalogRefId(pCatalogRefId);
  }

  public void addCommerceItem(CommerceItem pCommerceItem) throws DuplicateCommerceItemException, InvalidParameterException {
    ensureContainers();
    mCommerceItemContainer.addCommerceItem(pCommerceItem);
  }

  public List getShippingGroups() {
    ensureContainers();
    return mShippingGroupContainer.list();
  }

  public ShippingGroup getShippingGroup(String pShippingGroupId)
    throws ShippingGroupNotFoundException, InvalidParameterException {
    ensureContainers();
    return mShippingGroupContainer.getShippingGroup(pShippingGroupId);
  }

  public void addShippingGroup(ShippingGroup pShippingGroup)
    throws DuplicateShippingGroupException, InvalidParameterException {
    ensureContainers();
    mShippingGroupContainer.addShippingGroup(pShippingGroup);
  }

  public List getPaymentGroups() {
    return mPaymentGroups.list();
  }

  public void removeAllPaymentGroups() {
    mPaymentGroups.clear();
  }

  public void addPaymentGroup(PaymentGroupImpl pPaymentGroup) throws InvalidParameterException {
    // Adds the group even when one with its id is already there, where the platform's order throws
    // DuplicatePaymentGroupException.
    mPaymentGroups.add(pPaymentGroup);
  }

  public void addRelationship(Relationship pRelationship) throws InvalidParameterException {
    // Adds the relationship even when one with its id is already there, where the platform's order
    // throws DuplicateRelationshipException.
    mRelationships.add(pRelationship);
  }

  public Relationship removeRelationship(String pRelationshipId)
    throws RelationshipNotFoundException, InvalidParameterException {
    IdentifiedList.checkId(pRelationshipId);
    Relationship relationship = mRelationships.remove(pRelationshipId);
    if (relationship == null)
      throw new RelationshipNotFoundException("relationship " + pRelationshipId + " is not in the order");
    return relationship;
  }
}
