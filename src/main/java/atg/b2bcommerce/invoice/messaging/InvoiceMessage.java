package atg.b2bcommerce.invoice.messaging;

import atg.core.util.Address;
import atg.core.util.ContactInfo;
import atg.multisite.annotation.SiteId;
import atg.repository.RepositoryItem;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the data that must be passed in a JMS message
 * sent by the invoice system.  Developers may subclass this
 * class to provide additional data as required by their
 * implementation.
 * @see atg.b2bcommerce.invoice.InvoiceTools
 **/
public class InvoiceMessage
  implements Serializable 
{

  /**
   * Instances travel as the object of a JMS ObjectMessage, so any field a subclass adds must be
   * serializable for the message to be sent.
   */
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/messaging/InvoiceMessage.java#2 $$Change: 651448 $";

  //-------------------------------------
  /**
   * The repository ID of the invoice that generated this message.
   **/
  String mInvoiceRepositoryId;

  public void setInvoiceRepositoryId(String pInvoiceRepositoryId) {
    mInvoiceRepositoryId = pInvoiceRepositoryId;
  }
  public String getInvoiceRepositoryId() {
    return mInvoiceRepositoryId;
  }

  //-------------------------------------
  /**
   * The order ID of the order that was billed by this invoice.
   **/
  String mOrderId;

  public void setOrderId(String pOrderId) {
    mOrderId = pOrderId;
  }
  public String getOrderId() {
    return mOrderId;
  }

  //-------------------------------------
  /**
   * The ID of the payment group related to this message.
   **/
  String mPaymentGroupId;

  public void setPaymentGroupId(String pPaymentGroupId) {
    mPaymentGroupId = pPaymentGroupId;
  }
  public String getPaymentGroupId() {
    return mPaymentGroupId;
  }

  //-------------------------------------
  /**
   * The profile of the user making purchases through this invoice.
   **/
  RepositoryItem mProfile;

  public void setProfile(RepositoryItem pProfile) {
    mProfile = pProfile;
  }
  public RepositoryItem getProfile() {
    return mProfile;
  }

  //---------------------------------------
  /**
   * The invoice number associated with the invoice
   **/
  String mInvoiceNumber;

  public void setInvoiceNumber(String pInvoiceNumber) {
    mInvoiceNumber = pInvoiceNumber;
  }
  public String getInvoiceNumber() {
    return mInvoiceNumber;
  }

  //---------------------------------------
  /**
   * The PO number associated with the invoice
   **/
  String mPONumber;

  public void setPONumber(String pPONumber) {
    mPONumber = pPONumber;
  }
  public String getPONumber() {
    return mPONumber;
  }

  //---------------------------------------
  /**
   * The requisition number associated with the invoice
   **/
  String mRequisitionNumber;

  public void setRequisitionNumber(String pRequisitionNumber) {
    mRequisitionNumber = pRequisitionNumber;
  }
  public String getRequisitionNumber() {
    return mRequisitionNumber;
  }

  //-------------------------------------
  /**
   * The billing address associated with the invoice.
   **/
  Address mBillingAddress;

  public void setBillingAddress(Address pBillingAddress) {
    mBillingAddress = pBillingAddress;
  }
  public Address getBillingAddress() {
    // A null field, including one cleared through setBillingAddress(null), is replaced here by a
    // fresh address from createBillingAddress. This getter returns null only if an override of
    // that factory returns null.
    if (mBillingAddress == null) // Lazy initialize
      mBillingAddress = createBillingAddress();
    return mBillingAddress;
  }

  /**
   * Creates an empty address object that will be populated with
   * the billing address that was associated with the invoice.  To change the
   * type of address that is defaulted for new invoice message objects, subclasses
   * may override this method.
   **/
  protected Address createBillingAddress() {
    // ContactInfo is the default because toString casts the billing address to ContactInfo. An
    // override that returns another Address type makes toString throw ClassCastException.
    return new ContactInfo();
  }

  //-------------------------------------
  /**
   * The preferred format associated with the invoice.
   **/
  String mPreferredFormat;

  public void setPreferredFormat(String pFormat) {
    mPreferredFormat = pFormat;
  }
  public String getPreferredFormat() {
    return mPreferredFormat;
  }

  //-------------------------------------
  /**
   * The preferred delivery mode associated with the invoice
   **/
  String mPreferredDeliveryMode;

  public void setPreferredDeliveryMode(String pDeliveryMode) {
    mPreferredDeliveryMode = pDeliveryMode;
  }
  public String getPreferredDeliveryMode() {
    return mPreferredDeliveryMode;
  }

  //-------------------------------------
  /**
   * The balance due associated with the invoice
   **/
  Double mBalanceDue;

  /**
   * Boxed so that null can mean no value; toString prints unset fields as "null".
   */
  public void setBalanceDue(Double pBalanceDue) {
    mBalanceDue = pBalanceDue;
  }
  public Double getBalanceDue() {
    return mBalanceDue;
  }

  //-------------------------------------
  /**
   * The payment due date associated with the invoice
   **/
  Date mPaymentDueDate;

  public void setPaymentDueDate(Date pDueDate) {
    // The reference is stored as given, so later changes to the caller's Date show up in this
    // message.
    mPaymentDueDate = pDueDate;
  }
  public Date getPaymentDueDate() {
    return mPaymentDueDate;
  }

  //-------------------------------------
  /**
   * The payment net days associated with the invoice
   **/
  Integer mPaymentNetDays;

  public void setPaymentNetDays(Integer pNetDays) {
    mPaymentNetDays = pNetDays;
  }
  public Integer getPaymentNetDays() {
    return mPaymentNetDays;
  }

  //-------------------------------------
  /**
   * The payment discount days associated with the invoice
   **/
  Integer mPaymentDiscountDays;

  public void setPaymentDiscountDays(Integer pDiscountDays) {
    mPaymentDiscountDays = pDiscountDays;
  }
  public Integer getPaymentDiscountDays() {
    return mPaymentDiscountDays;
  }

  //-------------------------------------
  /**
   * The payment discount percent associated with the invoice
   **/
  Double mPaymentDiscountPercent;

  public void setPaymentDiscountPercent(Double pDiscountPercent) {
    mPaymentDiscountPercent = pDiscountPercent;
  }

  public Double getPaymentDiscountPercent() {
    return mPaymentDiscountPercent;
  }


  //-------------------------------------
  /**
   * The site ID associated with this message, marked with the
   * SiteId annotation.
   * @see atg.multisite.annotation.SiteId
   **/
  String mSiteId;

  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }
  /**
   * The annotation marks this getter as the message's site ID; it must stay on the getter if the
   * property is renamed.
   */
  @SiteId
  public String getSiteId() {
    return mSiteId;
  }

  //-------------------------------------
  /**
   * Return a dump of the data this invoice message represents.  Useful for
   * logging the contents of an object for debugging.
   **/
  @Override
  public String toString() {
    // Using the getter rather than the field means logging a message with no address creates one
    // as a side effect. The cast requires a ContactInfo (see createBillingAddress).
    ContactInfo addr = (ContactInfo)getBillingAddress();
    return
      "invoiceId = " + getInvoiceRepositoryId() + "\n" +
      "orderId = " + getOrderId() + "\n" +
      "Payment Group Id = " + getPaymentGroupId() + "\n" +
      "Profile = " + (getProfile() == null ? null : getProfile().getRepositoryId()) + "\n" +
      "Invoice Number = " + getInvoiceNumber() + "\n" +
      "PO Number = " + getPONumber() + "\n" +
      "Req Number = " + getRequisitionNumber() + "\n" +
      "First Name = " + addr.getFirstName() + "\n" +
      "Middle Name = " + addr.getMiddleName() + "\n" +
      "Last Name = " + addr.getLastName() + "\n" +
      "Address1 = " + addr.getAddress1() + "\n" +
      "Address2 = " + addr.getAddress2() + "\n" +
      "City = " + addr.getCity() + "\n" +
      "County = " + addr.getCounty() + "\n" +
      "State = " + addr.getState() + "\n" +
      "Country = " + addr.getCountry() + "\n" +
      "Postal Code = " + addr.getPostalCode() + "\n" +
      "Preferred Format = " + getPreferredFormat() + "\n" +
      "Delivery Mode = " + getPreferredDeliveryMode() + "\n" +
      "Balance Due = " + getBalanceDue() + "\n" +
      "Due Date = " + getPaymentDueDate() + "\n" +
      "Net Days = " + getPaymentNetDays() + "\n" +
      "Discount Days = " + getPaymentDiscountDays() + "\n" +
      "Discount Pct = " + getPaymentDiscountPercent() + "\n";
  }
} // InvoiceMessage
