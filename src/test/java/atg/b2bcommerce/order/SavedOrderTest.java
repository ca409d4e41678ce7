/*
 * Tests how cost center amounts are recalculated and how saved orders are found, reset and removed
 * through their cost centers. Each test starts from a fresh order made with Example's managers.
 * The byId helper yields a CostCenter that carries nothing but an id, to show which lookups need
 * only the id. Order lists come from getOrderIdsForCostCenter and getOrdersForCostCenter, which
 * take a start index and a count.
 */
package atg.b2bcommerce.order;

import static atg.b2bcommerce.order.CostCenterManagerTest.fails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import atg.b2bcommerce.example.Example;
import atg.commerce.CommerceException;
import atg.commerce.order.InvalidParameterException;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class SavedOrderTest {
  private Example example;
  private CostCenterManager manager;
  private B2BOrderManager orderManager;
  private B2BOrder order;

  @Before
  public void setUp() throws Exception {
    example = new Example();
    manager = example.costCenterManager;
    orderManager = example.orderManager;
    order = (B2BOrder) orderManager.createOrder("buyer");
  }

  /** A cost center that keeps no repository item, known only by its id. */
  static CostCenter byId(String pId) {
    // A dynamic proxy answers getId with pId and every other method with null.
    return (CostCenter) Proxy.newProxyInstance(CostCenter.class.getClassLoader(), new Class[] {CostCenter.class},
                                               (proxy, method, args) -> "getId".equals(method.getName()) ? pId : null);
  }

  @Test
  public void recalculationSumsEveryKindOfRelationship() throws Exception {
    B2BCommerceItem paper = example.addItem(order, "paper", 10, 100.0);
    B2BCommerceItem toner = example.addItem(order, "toner", 2, 60.0);
    // Gives the order a shipping cost of 10 and a tax of 8, as the expected sums below bear out;
    // with paper at 100.0 and toner at 60.0 the order total is 178.
    example.priceOrder(order, 10.0, 8.0);
    String shipping = ((B2BShippingGroup) order.getShippingGroups().get(0)).getId();
    CostCenter[] centers = new CostCenter[4];
    for (int i = 0; i < centers.length; i++)
      centers[i] = manager.addCostCenterToOrder(order, manager.createCostCenter("cc" + i));
    manager.addItemQuantityToCostCenter(order, paper.getId(), centers[0].getId(), 4);
    manager.addItemAmountToCostCenter(order, toner.getId(), centers[0].getId(), 20.0);
    manager.addShippingCostAmountToCostCenter(order, shipping, centers[0].getId(), 3.0);
    manager.addTaxAmountToCostCenter(order, centers[0].getId(), 5.0);
    manager.addRemainingItemQuantityToCostCenter(order, paper.getId(), centers[1].getId());
    manager.addRemainingItemAmountToCostCenter(order, toner.getId(), centers[1].getId());
    manager.addRemainingShippingCostToCostCenter(order, shipping, centers[1].getId());
    manager.addRemainingTaxAmountToCostCenter(order, centers[1].getId());
    manager.addOrderAmountToCostCenter(order, centers[2].getId(), 50.0);
    manager.addRemainingOrderAmountToCostCenter(order, centers[3].getId());

    manager.recalculateCostCenterAmounts(order);
    // Center 0 gets 4 of 10 paper units at 10 each (40), plus 20 of toner, 3 shipping and 5 tax.
    // Center 1 takes what is left of each: 6 units (60), 40 of toner, 7 shipping and 3 tax. Center
    // 2 has its fixed 50. Center 3 gets the order total 178 less that 50, not less the item,
    // shipping or tax shares.
    double[] expected = {40 + 20 + 3 + 5, 60 + 40 + 7 + 3, 50, 178 - 50};
    for (int i = 0; i < centers.length; i++)
      assertEquals("cost center " + i, expected[i], centers[i].getAmount(), 1e-9);
  }

  @Test
  public void savedOrdersAreFoundThroughTheirCostCentersAndRemoved() throws Exception {
    CostCenter shared = manager.addCostCenterToOrder(order, manager.createCostCenter("shared"));
    B2BOrder second = (B2BOrder) orderManager.createOrder("buyer");
    CostCenter own = manager.addCostCenterToOrder(second, manager.createCostCenter("own"));
    // shared now sits on both orders, own on second only.
    manager.addCostCenterToOrder(second, shared);
    orderManager.updateOrder(order);
    orderManager.updateOrder(second);

    // A count of -1 returns every match, in creation order; start 1 with count 5 skips the first
    // and returns the one left.
    assertEquals(Arrays.asList(order.getId(), second.getId()), manager.getOrderIdsForCostCenter(shared.getId(), 0, -1));
    assertEquals(Collections.singletonList(second.getId()), manager.getOrderIdsForCostCenter(shared.getId(), 1, 5));
    assertEquals(Collections.singletonList(order), manager.getOrdersForCostCenter(shared.getId(), 0, 1));
    // With shared on two orders, the first order comes back; for own, the proxy's id alone is
    // enough to find second.
    assertSame(order, orderManager.getOrderForCostCenter(shared));
    assertSame(second, orderManager.getOrderForCostCenter(byId(own.getId())));

    second.setApproverIds(Collections.singletonList("approver"));
    second.setApproverMessages(Collections.singletonList("fine"));
    // resetOrder clears approver ids and messages but keeps both cost centers.
    orderManager.resetOrder(second);
    assertTrue(second.getApproverIds().isEmpty());
    assertTrue(second.getApproverMessages().isEmpty());
    assertEquals(2, second.getCostCenterCount());

    // Once removed, the order drops out of the cost center's list and can no longer be loaded.
    orderManager.removeOrder(order.getId());
    assertEquals(Collections.singletonList(second.getId()), manager.getOrderIdsForCostCenter(shared.getId(), 0, -1));
    fails(InvalidParameterException.class, () -> orderManager.loadOrder(order.getId()));
  }

  @Test
  public void blankIdsAndCostCentersWithoutAnOrderAreRejected() throws Exception {
    fails(InvalidParameterException.class, () -> manager.getOrderIdsForCostCenter(" ", 0, -1));
    fails(InvalidParameterException.class, () -> manager.getOrdersForCostCenter(null, 0, -1));
    fails(InvalidParameterException.class, () -> orderManager.removeOrder(null));
    fails(InvalidParameterException.class, () -> orderManager.getOrderForCostCenter(null));
    // An unknown id gives an empty list, but asking for the order of an unknown cost center
    // throws.
    assertEquals(0, manager.getOrderIdsForCostCenter("unknown", 0, -1).size());
    fails(CommerceException.class, () -> orderManager.getOrderForCostCenter(byId("unknown")));
  }
}
