// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.payment.invoicerequest;

import atg.commerce.order.PaymentGroupImpl;

/** The request info the platform's payment code fills from an order and its payment group. */
public class InvoiceRequestInfoImpl implements InvoiceRequestInfo {
  private String mOrderId;
  private PaymentGroupImpl mPaymentGroup;
  private String mPONumber;
  private Integer mPaymentNetDays;

  public String getOrderId() { return mOrderId; }
  public void setOrderId(String pOrderId) { mOrderId = pOrderId; }
  public PaymentGroupImpl getPaymentGroup() { return mPaymentGroup; }
  public void setPaymentGroup(PaymentGroupImpl pPaymentGroup) { mPaymentGroup = pPaymentGroup; }
  public String getPONumber() { return mPONumber; }
  public void setPONumber(String pPONumber) { mPONumber = pPONumber; }
  public Integer getPaymentNetDays() { return mPaymentNetDays; }
  public void setPaymentNetDays(Integer pPaymentNetDays) { mPaymentNetDays = pPaymentNetDays; }
}
