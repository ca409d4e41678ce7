/*
 * Renders Example's order lookup droplet for a buyer and checks which order ids it returns. Orders
 * are found by cost center with paging, by order id or by user id. A missing or blank parameter
 * renders the error output with a message. A last test shows that building Example registers the
 * property editors of the b2b ScheduledOrderAction.
 */
package atg.b2bcommerce.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.b2bcommerce.example.Example;
import atg.b2bcommerce.order.scheduled.ScheduledOrderAction;
import atg.beans.LocalePropertyEditorManager;

import java.beans.PropertyEditorManager;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

public class OrderLookupTest {
  @Test
  public void ordersAreFoundByCostCenterPagedByOrderIdAndByUser() throws Exception {
    Example example = new Example();
    String buyer = example.newProfile("buyer");
    CostCenter costCenter = example.costCenterManager.createCostCenter("CC");
    String[] ids = new String[3];
    for (int i = 0; i < ids.length; i++) {
      B2BOrder order = (B2BOrder) example.orderManager.createOrder(buyer);
      // Every order shares one cost center and is saved through updateOrder before the lookups
      // run.
      example.costCenterManager.addCostCenterToOrder(order, costCenter);
      example.orderManager.updateOrder(order);
      ids[i] = order.getId();
    }
    // This order belongs to another profile, and the user lookup must leave it out.
    example.orderManager.createOrder(example.newProfile("other"));

    // Paging from index 1 with 2 per page returns the second and third orders; nextIndex 3 is 1 +
    // 2, and previousIndex is 0.
    Map<String, Object> page = example.render(example.orderLookup, buyer, "costCenterId", costCenter.getId(),
                                              "numOrders", "2", "startIndex", "1");
    assertEquals(Arrays.asList(ids[1], ids[2]), page.get("result"));
    assertEquals(3, page.get("nextIndex"));
    assertEquals(0, page.get("previousIndex"));
    // A lookup by order id gives the single id, not a list.
    assertEquals(ids[1], example.render(example.orderLookup, buyer, "orderId", ids[1]).get("result"));
    assertEquals(Arrays.asList(ids), example.render(example.orderLookup, buyer, "userId", buyer).get("result"));
  }

  @Test
  public void noParameterOrABlankCostCenterRendersTheError() throws Exception {
    Example example = new Example();
    String buyer = example.newProfile("buyer");
    Map<String, Object> none = example.render(example.orderLookup, buyer);
    assertEquals("error", none.get("rendered"));
    assertEquals("Give an order id, a user id or a cost center id.", none.get("errorMsg"));
    // A blank cost center id is not treated as a missing one: it gets the not-found message
    // instead of the missing-parameter one.
    Map<String, Object> blank = example.render(example.orderLookup, buyer, "costCenterId", " ");
    assertEquals("error", blank.get("rendered"));
    assertEquals("The orders could not be found.", blank.get("errorMsg"));
  }

  @Test
  public void theCommerceToolsRegisterTheEditorsOfTheScheduledOrderAction() {
    new Example();
    // The java.beans editor and the locale-aware editor, here for German, both come from the
    // atg.commerce ScheduledOrderAction classes.
    assertTrue(PropertyEditorManager.findEditor(ScheduledOrderAction.class)
               instanceof atg.commerce.order.scheduled.ScheduledOrderAction.ScheduledOrderActionEditor);
    assertTrue(LocalePropertyEditorManager.findEditor(ScheduledOrderAction.class, Locale.GERMAN)
               instanceof atg.commerce.order.scheduled.ScheduledOrderAction.LocaleScheduledOrderActionEditor);
  }
}
