/*
 * Tests the invoice manager and invoice tools on an Example fixture: one order paid by invoice
 * with purchase order number PO-1 and 30 net days, and the invoice request info built from it. The
 * tests cover invoice numbering, creating, loading, updating and removing; finding invoices by
 * property values; copying request properties by a property map; the chains that copy the request,
 * set the due date and send an invoice message; the message sink; and how chain errors, concurrent
 * updates and a message class that is not serializable reach the caller. fails, from
 * CostCenterManagerTest, is used to run a call and return the exception of the given class that it
 * throws.
 */
package atg.b2bcommerce.invoice;

import static atg.b2bcommerce.order.CostCenterManagerTest.fails;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import atg.b2bcommerce.example.Example;
import atg.b2bcommerce.invoice.messaging.InvoiceMessage;
import atg.b2bcommerce.order.B2BOrder;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.jms.ObjectMessage;

import org.junit.Before;
import org.junit.Test;

public class InvoiceManagerTest {
  private Example example;
  private InvoiceManager manager;
  private InvoiceTools tools;
  private B2BOrder order;
  private InvoiceRequestInfo info;

  @Before
  public void setUp() throws Exception {
    example = new Example();
    manager = example.invoiceManager;
    tools = example.invoiceTools;
    order = example.orderPaidByInvoice("PO-1", 30);
    info = example.invoiceRequestInfo(order);
  }

  @Test
  public void invoicesAreNumberedCreatedLoadedUpdatedAndRemoved() throws Exception {
    String number = manager.getNextInvoiceNumber();
    // createInvoice without a number takes the next one, so it differs from the number fetched
    // before it.
    assertNotEquals(number, manager.createInvoice().getPropertyValue("invoiceNumber"));
    MutableRepositoryItem unsaved = manager.createInvoice("INV-7");
    assertEquals("INV-7", unsaved.getPropertyValue("invoiceNumber"));
    // An invoice that is created but not yet added can't be loaded.
    assertNull(manager.loadInvoice(unsaved.getRepositoryId()));
    RepositoryItem added = manager.addInvoice(unsaved);
    RepositoryItem fromInfo = manager.createInvoice("INV-7", info);
    // Both invoices numbered INV-7 are found, in the order they were added.
    assertEquals(Arrays.asList(added, fromInfo), Arrays.asList(manager.getInvoicesForInvoiceNumber("INV-7")));
    assertEquals("PO-1", manager.loadInvoice(fromInfo.getRepositoryId()).getPropertyValue("poNumber"));

    MutableRepositoryItem forUpdate = manager.loadInvoiceForUpdate(added.getRepositoryId());
    forUpdate.setPropertyValue("balanceDue", 12.5);
    manager.updateInvoice(forUpdate);
    RepositoryItem updated = manager.loadInvoice(added.getRepositoryId());
    assertEquals(12.5, updated.getPropertyValue("balanceDue"));
    // Updating stamps lastModifiedDate with a Timestamp.
    assertTrue(updated.getPropertyValue("lastModifiedDate") instanceof Timestamp);

    manager.removeInvoice(added);
    // Invoices can be removed either as items or by repository id; both are gone afterwards.
    manager.removeInvoice(fromInfo.getRepositoryId());
    assertNull(manager.loadInvoice(added.getRepositoryId()));
    assertEquals(0, manager.getInvoicesForInvoiceNumber("INV-7").length);
    // The message pattern puts its first argument before "is not licensed."
    assertEquals("Invoices is not licensed.", LicenseUtils.getNoLicenseMessage(new Object[] {"Invoices"}));
  }

  @Test
  public void toolsFindInvoicesCopyRequestPropertiesAndReachTheItemsAnInvoiceRefersTo() throws Exception {
    RepositoryItem invoice = manager.createInvoice("INV-1", info);
    manager.createInvoice("INV-1", example.invoiceRequestInfo(example.orderPaidByInvoice("PO-2", 30)));
    // Both invoices share INV-1; further name and value pairs, or a map of them, narrow the match
    // to the PO-1 one, whose balance due is the order's 105.0.
    assertEquals(2, tools.findInvoicesByPropertyValue("invoiceNumber", "INV-1").length);
    RepositoryItem[] one = {invoice};
    assertArrayEquals(one, tools.findInvoicesByPropertyValue("invoiceNumber", "INV-1", "poNumber", "PO-1"));
    assertArrayEquals(one, tools.findInvoicesByPropertyValue(Map.of("invoiceNumber", "INV-1", "orderId", order.getId(),
                                                                    "balanceDue", 105.0)));
    assertEquals(order.getProfileId(), tools.getUserProfile(invoice).getRepositoryId());

    MutableRepositoryItem terms = example.invoiceRepository.createItem("paymentTerms");
    MutableRepositoryItem delivery = example.invoiceRepository.createItem("deliveryInfo");
    MutableRepositoryItem unsaved = tools.createInvoice("INV-2");
    unsaved.setPropertyValue("paymentTerms", terms);
    unsaved.setPropertyValue("deliveryInfo", delivery);
    Properties map = new Properties();
    // Keys are request property names and values are property paths on the invoice; a dotted path
    // sets a property of the referenced paymentTerms item.
    map.setProperty("PONumber", "poNumber");
    map.setProperty("paymentNetDays", "paymentTerms.paymentNetDays");
    tools.setInvoiceRequestPropertyMap(map);
    tools.copyInvoiceRequestProperties(info, unsaved);
    RepositoryItem stored = tools.addInvoice(unsaved);
    assertEquals("PO-1", stored.getPropertyValue("poNumber"));
    assertEquals(30, tools.getPaymentTerms(stored).getPropertyValue("paymentNetDays"));
    assertSame(terms, tools.getPaymentTermsForUpdate(stored));
    assertSame(delivery, tools.getDeliveryInfo(stored));
    assertSame(delivery, tools.getDeliveryInfoForUpdate(stored));
    // Only the two mapped properties were copied to this invoice, and the test expects no user
    // profile to be found for it.
    assertNull(tools.getUserProfile(stored));
  }

  @Test
  public void theChainsCopyTheRequestSetTheDueDateAndSendTheInvoiceMessageWithTheProfile() throws Exception {
    // createInvoice with request info runs the chains: it copies the request, sets the balance due
    // and due date, and sends the invoice message.
    RepositoryItem invoice = manager.createInvoice(info);
    assertEquals("PO-1", invoice.getPropertyValue("poNumber"));
    assertEquals(order.getId(), invoice.getPropertyValue("orderId"));
    assertEquals(info.getPaymentGroup().getId(), invoice.getPropertyValue("paymentGroupId"));
    assertEquals(105.0, invoice.getPropertyValue("balanceDue"));
    Date due = (Date) invoice.getPropertyValue("paymentDueDate");
    // The due date is today plus the 30 net days, at the start of the day in the default time
    // zone.
    assertEquals(LocalDate.now().plusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant(), due.toInstant());

    // The fixture's sink has received the message the chain sent, which also carries the order's
    // profile.
    InvoiceMessage message = example.receivedInvoiceMessages.get(0);
    assertEquals(invoice.getRepositoryId(), message.getInvoiceRepositoryId());
    assertEquals(invoice.getPropertyValue("invoiceNumber"), message.getInvoiceNumber());
    assertEquals("PO-1", message.getPONumber());
    assertEquals(due, message.getPaymentDueDate());
    assertEquals(order.getProfileId(), message.getProfile().getRepositoryId());
  }

  @Test
  public void theSinkReceivesTheInvoiceMessagesSentOnItsPortAndRefusesOthers() throws Exception {
    String port = example.generateInvoiceMessage.getMessagePort();
    ObjectMessage message = example.messageSourceContext.createObjectMessage(port);
    InvoiceMessage sent = new InvoiceMessage();
    message.setObject(sent);
    example.invoiceMessageSink.setLoggingDebug(true);
    example.messageSourceContext.sendMessage(port, message);
    assertEquals(Collections.singletonList(sent), example.receivedInvoiceMessages);

    message.setObject("not an invoice message");
    // An object message that holds no InvoiceMessage makes the send throw
    // IllegalArgumentException, and nothing more is received.
    fails(IllegalArgumentException.class, () -> example.messageSourceContext.sendMessage(port, message));
    assertEquals(1, example.receivedInvoiceMessages.size());
  }

  @Test
  public void chainErrorsAndConcurrentUpdatesReachTheCallerAsTheirExceptions() throws Exception {
    RepositoryItem invoice = manager.createInvoice(info);
    // The loadInvoice chain is replaced by a processor that reports an error but ends with its
    // normal code; the manager still throws InvoicePipelineException and carries the result with
    // the error.
    example.pipelineManager.addChain("loadInvoice", new PipelineProcessor() {
      public int runProcess(Object pParam, PipelineResult pResult) {
        pResult.addError("stale", "the invoice is stale");
        return 1;
      }

      public int[] getRetCodes() { return new int[] {1}; }
    });
    InvoicePipelineException error = fails(InvoicePipelineException.class,
                                           () -> manager.loadInvoice(invoice.getRepositoryId()));
    assertEquals("The pipeline chain loadInvoice reported errors.", error.getMessage());
    assertEquals("the invoice is stale", error.getPipelineResult().getError("stale"));

    // This copy is taken before another update of the same invoice is saved, so saving it
    // afterwards fails with ItemWasModifiedException naming the invoice's id.
    MutableRepositoryItem older = example.invoiceRepository.getItemForUpdate(invoice.getRepositoryId(), "invoice");
    manager.updateInvoice(tools.getInvoiceForUpdate(invoice.getRepositoryId()));
    ItemWasModifiedException modified = fails(ItemWasModifiedException.class, () -> manager.updateInvoice(older));
    assertEquals(invoice.getRepositoryId(), modified.getRepositoryId());
  }

  @Test
  public void noDueDateWithoutNetDaysAndNoMessageOfAClassThatIsNotSerializable() throws Exception {
    // An order without net days gives an invoice without a due date.
    RepositoryItem invoice = manager.createInvoice(example.invoiceRequestInfo(example.orderPaidByInvoice("PO-3", null)));
    assertNull(invoice.getPropertyValue("paymentDueDate"));
    // Object doesn't implement Serializable, so asking for a message of that class throws
    // InvoiceException.
    InvoiceException error = fails(InvoiceException.class, () -> tools.createInvoiceMessage(
      invoice, Object.class.getName(), example.messageSourceContext, "DEFAULT", new Properties(), false));
    assertEquals("The invoice message class java.lang.Object is not serializable.", error.getMessage());
  }
}
