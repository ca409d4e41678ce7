// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.OrderPriceInfo;

import java.util.Date;
import java.util.List;

public interface Order extends CommerceIdentifier {
  String getProfileId();
  void setProfileId(String pProfileId);
  OrderPriceInfo getPriceInfo();
  int getState();
  void setState(int pState);
  String getSiteId();
  void setSiteId(String pSiteId);
  Date getSubmittedDate();
  void setSubmittedDate(Date pSubmittedDate);

  List getCommerceItems();
  CommerceItem getCommerceItem(String pCommerceItemId) throws CommerceItemNotFoundException, InvalidParameterException;
  List getCommerceItemsByCatalogRefId(String pCatalogRefId)
    throws CommerceItemNotFoundException, InvalidParameterException;
  void addCommerceItem(CommerceItem pCommerceItem) throws DuplicateCommerceItemException, InvalidParameterException;

  List getShippingGroups();
  ShippingGroup getShippingGroup(String pShippingGroupId)
    throws ShippingGroupNotFoundException, InvalidParameterException;
  void addShippingGroup(ShippingGroup pShippingGroup) throws DuplicateShippingGroupException, InvalidParameterException;

  List getPaymentGroups();
  /**
   * Takes the implementation class and declares no DuplicatePaymentGroupException, unlike the
   * platform's Order, which takes any PaymentGroup and throws that exception for a group already
   * in the order.
   */
  void addPaymentGroup(PaymentGroupImpl pPaymentGroup) throws InvalidParameterException;
  void removeAllPaymentGroups();

  void addRelationship(Relationship pRelationship) throws InvalidParameterException;
  Relationship removeRelationship(String pRelationshipId) throws RelationshipNotFoundException, InvalidParameterException;
}
