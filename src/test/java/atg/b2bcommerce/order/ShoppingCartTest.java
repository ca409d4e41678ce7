/*
 * Drives Example's B2B shopping cart form handler for one buyer profile. It adds skus to a cart
 * order, pays that order by invoice on the way to confirmation and cancels another order. Form
 * errors are read back as error codes, and each test checks the codes, the redirects and the state
 * of the order. The add helper turns sku and quantity pairs into request parameters and a list of
 * catalog ref ids, then calls the add handler.
 */
package atg.b2bcommerce.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import atg.b2bcommerce.example.Example;
import atg.b2bcommerce.payment.invoicerequest.InvoiceRequest;
import atg.droplet.DropletException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ShoppingCartTest {
  private Example example;
  private B2BShoppingCartFormHandler cart;
  private String buyer;
  private DynamoHttpServletResponse response;

  @Before
  public void setUp() throws Exception {
    example = new Example();
    cart = example.cart;
    buyer = example.newProfile("buyer");
    response = new DynamoHttpServletResponse();
  }

  /** Adds the skus with their quantities; a "<sku>-prod" parameter gives that sku's product. */
  private void add(String... pParameters) throws Exception {
    DynamoHttpServletRequest request = example.request(buyer);
    List<String> skus = new ArrayList<>();
    for (int i = 0; i < pParameters.length; i += 2) {
      request.setParameter(pParameters[i], pParameters[i + 1]);
      if (!pParameters[i].endsWith("-prod"))
        skus.add(pParameters[i]);
    }
    cart.setCatalogRefIds(skus.toArray(new String[0]));
    cart.handleAddItemToOrder(request, response);
  }

  private List<String> errorCodes() {
    // Maps each form exception to its error code so a test can compare a whole list at once.
    return cart.getFormExceptions().stream().map(DropletException::getErrorCode).collect(java.util.stream.Collectors.toList());
  }

  @Test
  public void itemsGoToTheChosenCostCenterTheOrderIsPaidByInvoiceAndAnotherCancelled() throws Exception {
    B2BOrder order = example.cartOrder(buyer, "DEPT");
    cart.setProductId("prod-default");
    // pad's quantity 0 is refused with one form error while pen and ink are still added, so the
    // order ends up with 2 items.
    add("pen", "5", "pad", "0", "ink", "2", "pen-prod", "prod-pen");
    assertEquals(List.of("quantityLessThanOrEqualToZero"), errorCodes());
    assertEquals(2, order.getCommerceItems().size());
    B2BCommerceItem pen = (B2BCommerceItem) order.getCommerceItems().get(0);
    // pen takes its product from the pen-prod parameter, while ink falls back to the handler's
    // productId.
    assertEquals("prod-pen", pen.getProductId());
    assertEquals("prod-default", ((B2BCommerceItem) order.getCommerceItems().get(1)).getProductId());
    // The 5 pens are assigned both to the cart's cost center and to the first shipping group's
    // item quantities.
    assertEquals(5, example.costCenterManager.getCostCenterCommerceItemRelationship(order, pen.getId(),
                                                                                    cart.getCostCenter().getId()).getQuantity());
    assertEquals(Long.valueOf(5), ((atg.commerce.order.ShippingGroupImpl) order.getShippingGroups().get(0))
                   .getItemQuantities().get(pen.getId()));

    // Choosing the generate-invoice card name makes moveToConfirmation pay by an InvoiceRequest
    // that carries the PO number and the saved billing address. The handler returns false and
    // redirects to confirm.jsp.
    cart.setSelectedCreditCardName(cart.getGenerateInvoiceCCName());
    cart.setPONumber("PO-1");
    cart.setBillingAddressId(example.newAddress("Buyer", "1 Main St", "Town"));
    assertFalse(cart.handleMoveToConfirmation(example.request(buyer), response));
    assertEquals("confirm.jsp", response.getRedirect());
    InvoiceRequest invoice = (InvoiceRequest) order.getPaymentGroups().get(0);
    assertEquals("PO-1", invoice.getPONumber());
    assertEquals("1 Main St", invoice.getBillingAddress().getAddress1());
    // A plain Address, not a repository one, is also accepted as an invoice billing address.
    atg.core.util.Address plain = new atg.core.util.Address();
    plain.setAddress1("2 Side St");
    InvoiceRequest unsaved = new InvoiceRequest();
    unsaved.setBillingAddress(plain);
    assertEquals("2 Side St", unsaved.getBillingAddress().getAddress1());
    cart.setPONumber("PO-2");
    // A second pass reuses the same invoice payment group and only updates its PO number.
    cart.handleMoveToConfirmation(example.request(buyer), response);
    assertSame(invoice, order.getPaymentGroups().get(0));
    assertEquals("PO-2", invoice.getPONumber());

    String other = example.orderManager.createOrder(buyer).getId();
    // Cancelling deletes that order's repository item and redirects to orders.jsp.
    cart.setOrderIdToCancel(other);
    cart.handleCancelOrder(example.request(buyer), response);
    assertEquals("orders.jsp", response.getRedirect());
    assertNull(example.orderRepository.getItem(other, "order"));
  }

  @Test
  public void missingSkusShippingGroupAndOrderIdToCancelAreFormErrors() throws Exception {
    B2BOrder order = example.cartOrder(buyer, "DEPT");
    // Each list below holds one code, so errors do not carry over from one handler call to the
    // next.
    cart.setCatalogRefIds(new String[0]);
    cart.handleAddItemToOrder(example.request(buyer), response);
    assertEquals(List.of("noItemsToAdd"), errorCodes());
    // A quantity that is not a number is an invalidQuantity error, and nothing is added.
    add("pen", "many");
    assertEquals(List.of("invalidQuantity"), errorCodes());
    assertEquals(0, order.getCommerceItems().size());

    // With no default shipping group type, adding to a new cart order fails as
    // errorAddingItemToOrder.
    example.orderTools.setDefaultShippingGroupType(null);
    example.cartOrder(buyer, "DEPT");
    add("pen", "1");
    assertEquals(List.of("errorAddingItemToOrder"), errorCodes());

    // An empty order id to cancel is a form error, and the handler returns false.
    cart.setOrderIdToCancel("");
    assertFalse(cart.handleCancelOrder(example.request(buyer), response));
    assertEquals(1, cart.getFormExceptions().size());

    // With no payment types mapped, moving to confirmation by invoice returns false and redirects
    // to billing.jsp; the first cart order still loads.
    example.orderTools.setPaymentTypeClassMap(new java.util.Properties());
    cart.setSelectedCreditCardName(cart.getGenerateInvoiceCCName());
    assertFalse(cart.handleMoveToConfirmation(example.request(buyer), response));
    assertEquals("billing.jsp", response.getRedirect());
    assertEquals(order.getId(), example.orderManager.loadOrder(order.getId()).getId());
  }
}
