// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.payment.invoicerequest;

import atg.payment.PaymentStatus;

/** The platform's payment code calls this for payment groups paid by invoice. */
public interface InvoiceRequestProcessor {
  PaymentStatus authorize(InvoiceRequestInfo pInvoiceInfo);
  PaymentStatus debit(InvoiceRequestInfo pInvoiceInfo, PaymentStatus pStatus);
  PaymentStatus credit(InvoiceRequestInfo pInvoiceInfo, PaymentStatus pStatus);
  PaymentStatus credit(InvoiceRequestInfo pInvoiceInfo);
}
