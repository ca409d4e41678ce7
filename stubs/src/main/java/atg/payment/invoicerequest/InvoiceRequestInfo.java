// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.payment.invoicerequest;

import atg.commerce.order.PaymentGroupImpl;

/** What the platform's payment code tells an invoice request processor about a payment. */
public interface InvoiceRequestInfo {
  PaymentGroupImpl getPaymentGroup();
  String getPONumber();
  Integer getPaymentNetDays();
}
