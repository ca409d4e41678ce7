/*
 * Checks InvoiceRequestProcessorImpl on an invoice request for an order that Example pays by
 * invoice under PO number PO-9. Authorize, debit and both forms of credit must succeed for the
 * request's full amount, and together they leave exactly one invoice for the order. A debit whose
 * invoice cannot be created returns a failed status instead.
 */
package atg.b2bcommerce.payment.invoicerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import atg.b2bcommerce.example.Example;
import atg.b2bcommerce.order.B2BOrder;
import atg.payment.PaymentStatus;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.RepositoryItem;

import org.junit.Before;
import org.junit.Test;

public class InvoiceRequestProcessorImplTest {
  private Example example;
  private InvoiceRequestProcessorImpl processor;
  private B2BOrder order;
  private InvoiceRequestInfo info;

  @Before
  public void setUp() throws Exception {
    example = new Example();
    processor = example.invoiceRequestProcessor;
    order = example.orderPaidByInvoice("PO-9", 30);
    info = example.invoiceRequestInfo(order);
  }

  @Test
  public void authorizeDebitAndCreditTakeTheRequestAmountAndDebitCreatesTheInvoice() throws Exception {
    PaymentStatus authorized = processor.authorize(info);
    // Each of the four statuses reports success, the same 105.0, an empty message and a timestamp;
    // credit is checked both with the authorization status and without one.
    for (PaymentStatus status : new PaymentStatus[] {authorized, processor.debit(info, authorized),
                                                     processor.credit(info, authorized), processor.credit(info)}) {
      assertTrue(status.getTransactionSuccess());
      assertEquals(105.0, status.getAmount(), 0);
      assertEquals("", status.getErrorMessage());
      assertNotNull(status.getTransactionTimestamp());
    }
    // The four calls leave one invoice for the order, carrying the request's PO number.
    RepositoryItem[] invoices = example.invoiceTools.findInvoicesByPropertyValue("orderId", order.getId());
    assertEquals(1, invoices.length);
    assertEquals("PO-9", invoices[0].getPropertyValue("poNumber"));
  }

  @Test
  public void aDebitWhoseInvoiceCannotBeCreatedGivesAnErrorStatus() throws Exception {
    // Without an invoice number id space the invoice cannot be created, so debit reports failure
    // through its status rather than throwing, and stores no invoice.
    example.invoiceManager.setInvoiceNumberIdSpace(null);
    PaymentStatus status = processor.debit(info, processor.authorize(info));
    assertFalse(status.getTransactionSuccess());
    assertEquals("The invoice for the invoice request could not be created.", status.getErrorMessage());
    assertEquals(0, example.invoiceTools.findInvoicesByPropertyValue("orderId", order.getId()).length);
  }
}
