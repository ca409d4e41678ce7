package atg.b2bcommerce.payment.invoicerequest;

import atg.b2bcommerce.order.PropertyNameConstants;

/**
 *  <p>An invoice request contains information for invoicing an order.</p>
 **/
public class InvoiceRequest
    extends atg.commerce.order.PaymentGroupImpl
    implements atg.commerce.order.PaymentAddressContainer
{
  //=========================================================================================
  /**
   * Revision string.
   */

  public static String CLASS_VERSION =
      "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/payment/invoicerequest/InvoiceRequest.java#2 $$Change: 651448 $";

  //=========================================================================================
  /**
   *  Sets the PO number attribute
   */
  public void setPONumber(String pPONumber) {
    // The PO number is kept in the generic property store under PO_NUMBER, not in a field. The
    // getter reads it back by the same key.
    setPropertyValue(PropertyNameConstants.PO_NUMBER, pPONumber);
  }

  //=========================================================================================
  /**
   *  Gets the PO number attribute
   */
  public String getPONumber() {
    // Returns null when the value was never set. Any non-String value stored under this key makes
    // the cast throw ClassCastException.
    return (String) getPropertyValue(PropertyNameConstants.PO_NUMBER);
  }

  //---------------------------------------------
  // instance variables
  //=========================================================================================  
  /**
   * billing address.
   */
  protected atg.core.util.Address mBillingAddress = null;
  
  //=========================================================================================
  /**
   * Returns the billing address.
   *
   * @return the billing address.
   */
  public atg.core.util.Address getBillingAddress(){
    return mBillingAddress;
  }
  
  //=========================================================================================  
  /**
   * Sets the billing address. Repository-backed addresses are observed
   * directly; any other address is copied into the current one.
   *
   * @beaninfo description: The ContactInfo object for billing.
   * @param pBillingAddress the billing address.
   */
  public void setBillingAddress(atg.core.util.Address pBillingAddress){
    // Only repository-backed address types are adopted by reference. Any other Address is copied
    // field by field into the current object, and the caller's instance is not kept.
    if ((pBillingAddress instanceof atg.commerce.order.RepositoryContactInfo) || (pBillingAddress instanceof atg.commerce.order.RepositoryAddress)) {
      if (mBillingAddress != null) { 
        // deleteObservers removes every observer from the outgoing address, not only this group,
        // so it stops notifying anyone.
        mBillingAddress.deleteObservers();
      }
      mBillingAddress = pBillingAddress;
      // Registering as an observer means later changes to the adopted address notify this payment
      // group.
      mBillingAddress.addObserver(this);
    }
    else {
      try 
      {
        // The copy writes into the existing mBillingAddress, so that object keeps its identity and
        // any observers already attached. A group with no address yet gets a new one to copy into.
        if (mBillingAddress == null) mBillingAddress = new atg.core.util.Address();
        atg.commerce.order.OrderTools.copyAddress(pBillingAddress, mBillingAddress);
      }
      catch (atg.commerce.CommerceException ex) 
      {
        // The setter declares no checked exception, so the CommerceException is rethrown
        // unchecked. Only its message is kept, not the cause.
        throw new RuntimeException(ex.getMessage());
      }
    }
    // Both branches flag all properties for saving, so the next save writes the whole group,
    // including the address.
    setSaveAllProperties(true);
  }

  //=========================================================================================
  /**
   *  Sets the preferred format
   */
  public void setPreferredFormat(String pPreferredFormat) {
    setPropertyValue(PropertyNameConstants.PREFERRED_FORMAT, pPreferredFormat);
  }

  //=========================================================================================
  /**
   *  Gets the preferred format
   */
  public String getPreferredFormat() {
    return (String) getPropertyValue(PropertyNameConstants.PREFERRED_FORMAT);
  }

  //=========================================================================================
  /**
   *  Sets the preferred delivery mode
   */
  public void setPreferredDeliveryMode(String pPreferredDeliveryMode) {
    setPropertyValue(PropertyNameConstants.PREFERRED_DELIVERY_MODE, pPreferredDeliveryMode);
  }

  //=========================================================================================
  /**
   *  Gets the preferred delivery mode
   */
  public String getPreferredDeliveryMode() {
    return (String) getPropertyValue(PropertyNameConstants.PREFERRED_DELIVERY_MODE);
  }

  //=========================================================================================
  /**
   *  Sets the payment due date
   */
  public void setPaymentDueDate(java.util.Date pPaymentDueDate) {
    setPropertyValue(PropertyNameConstants.PAYMENT_DUE_DATE, pPaymentDueDate);
  }

  //=========================================================================================
  /**
   *  Gets the payment due date
   */
  public java.util.Date getPaymentDueDate() {
    return (java.util.Date) getPropertyValue(PropertyNameConstants.PAYMENT_DUE_DATE);
  }

  //=========================================================================================
  /**
   *  Sets the payment net days
   */
  public void setPaymentNetDays(Integer pPaymentNetDays) {
    setPropertyValue(PropertyNameConstants.NET_DAYS, pPaymentNetDays);
  }

  //=========================================================================================
  /**
   *  Gets the payment net days
   */
  public Integer getPaymentNetDays() {
    // Returns null when the value was never set, so callers unboxing to int must check for null
    // first.
    return (Integer) getPropertyValue(PropertyNameConstants.NET_DAYS);
  }

  //=========================================================================================  
  /**
   *  Sets the payment discount days
   */
  public void setPaymentDiscountDays(Integer pPaymentDiscountDays) {
    setPropertyValue(PropertyNameConstants.DISCOUNT_DAYS, pPaymentDiscountDays);
  }

  //=========================================================================================
  /**
   *  Gets the payment discount days
   */
  public Integer getPaymentDiscountDays() {
    // Returns null when the value was never set, so callers unboxing to int must check for null
    // first.
    return (Integer) getPropertyValue(PropertyNameConstants.DISCOUNT_DAYS);
  }

  //=========================================================================================
  /**
   *  Sets the payment discount percent
   */
  public void setPaymentDiscountPercent(Double pPaymentDiscountPercent) {
    setPropertyValue(PropertyNameConstants.DISCOUNT_PERCENT, pPaymentDiscountPercent);
  }

  //=========================================================================================
  /**
   *  Gets the payment discount percent
   */
  public Double getPaymentDiscountPercent() {
    // No range is enforced on the percent. The stored value is returned exactly as it was set.
    return (Double) getPropertyValue(PropertyNameConstants.DISCOUNT_PERCENT);
  }
}
