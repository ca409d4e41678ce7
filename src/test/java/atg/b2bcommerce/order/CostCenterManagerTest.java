/*
 * Exercises CostCenterManager on an order built by Example. The order holds one item, paper, with
 * quantity 10 and amount 100.0, its first shipping group, and two cost centers, A and B, added in
 * setUp. Each test assigns item quantities or amounts, shipping costs, tax or order amounts to
 * those cost centers. It then reads the relationships back and checks the totals, the relationship
 * types and the exceptions raised for bad input. The fails helper runs a call that must throw and
 * returns the exception it caught; SavedOrderTest imports it too.
 */
package atg.b2bcommerce.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.b2bcommerce.example.Example;
import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItemNotFoundException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.InvalidTypeException;
import atg.commerce.order.ObjectCreationException;
import atg.commerce.order.RelationshipNotFoundException;

import org.junit.Before;
import org.junit.Test;

public class CostCenterManagerTest {
  private Example example;
  private CostCenterManager manager;
  private B2BOrder order;
  private B2BCommerceItem paper;
  private B2BShippingGroup shipping;
  private CostCenter first;
  private CostCenter second;

  /**
   * Body for fails that may throw any checked exception, which a Runnable could not.
   */
  public interface Call { void run() throws Exception; }

  /**
   * Passes only if pCall throws an exception of pExpected's type or a subtype, and returns it cast
   * so the caller can inspect it, as with getCause. A wrong type fails the assertTrue inside the
   * catch, and that AssertionError is not an Exception, so it escapes the catch. A call that
   * throws nothing reaches fail, which throws, so the null return only satisfies the compiler.
   */
  public static <T extends Exception> T fails(Class<T> pExpected, Call pCall) {
    try {
      pCall.run();
    } catch (Exception e) {
      assertTrue("got " + e, pExpected.isInstance(e));
      return pExpected.cast(e);
    }
    fail("expected " + pExpected.getSimpleName());
    return null;
  }

  @Before
  public void setUp() throws Exception {
    example = new Example();
    manager = example.costCenterManager;
    order = (B2BOrder) example.orderManager.createOrder("buyer");
    // Paper has quantity 10 and a total amount of 100.0, as the amount test bears out: 40 assigned
    // leaves 60 unassigned.
    paper = example.addItem(order, "paper", 10, 100.0);
    shipping = (B2BShippingGroup) order.getShippingGroups().get(0);
    // A is made with an explicit class type and B with the one-argument overload; the first test
    // shows B still gets costCenter.
    first = manager.addCostCenterToOrder(order, manager.createCostCenter("costCenter", "A"));
    second = manager.addCostCenterToOrder(order, manager.createCostCenter("B"));
  }

  @Test
  public void costCentersAreCreatedFoundAndRemovedWithTheirRelationships() throws Exception {
    assertEquals("costCenter", second.getCostCenterClassType());
    assertEquals(2, order.getCostCenterCount());
    assertSame(second, manager.getCostCenterByIdentifier(order.getCostCenters(), "B"));
    // Identifier lookup is case-sensitive: B matches, b gives null.
    assertNull(manager.getCostCenterByIdentifier(order.getCostCenters(), "b"));

    manager.addItemQuantityToCostCenter(order, paper.getId(), first.getId(), 4);
    manager.addShippingCostAmountToCostCenter(order, shipping.getId(), first.getId(), 5.0);
    manager.addOrderAmountToCostCenter(order, first.getId(), 20.0);
    // Removing a cost center also drops every relationship it held: the 4 paper units, the 5.0
    // shipping and the 20.0 order amount, so all three counts fall to 0.
    manager.removeCostCenterFromOrder(order, first.getId());
    assertEquals(1, order.getCostCenterCount());
    assertEquals(0, paper.getCostCenterRelationshipCount());
    assertEquals(0, shipping.getCostCenterRelationshipCount());
    assertEquals(0, order.getCostCenterRelationshipCount());

    manager.removeAllCostCentersFromOrder(order);
    assertEquals(0, order.getCostCenterCount());
  }

  @Test
  public void itemQuantitiesAreAssignedRemovedAndMoved() throws Exception {
    // Two additions for the same item and cost center merge into one relationship of 3 + 2 = 5,
    // leaving 10 - 5 = 5 unassigned.
    manager.addItemQuantityToCostCenter(order, paper.getId(), first.getId(), 3);
    manager.addItemQuantityToCostCenter(order, paper.getId(), first.getId(), 2);
    assertEquals(5, manager.getCostCenterCommerceItemRelationship(order, paper.getId(), first.getId()).getQuantity());
    assertEquals(5, manager.getUnassignedQuantityForCommerceItem(paper));

    // Moves work by catalog ref id or by objects. Moving 4 takes first from 5 to 1 and second from
    // 0 to 4; moving 1 back gives first 2 and second 3.
    manager.moveItemToCostCenter(order, "paper", 4, first.getId(), second.getId());
    manager.moveItemToCostCenter(order, paper, 1, second, first);
    assertEquals(2, manager.getCostCenterCommerceItemRelationship(order, paper.getId(), first.getId()).getQuantity());
    assertEquals(3, manager.getCostCenterCommerceItemRelationship(order, paper.getId(), second.getId()).getQuantity());

    // Taking all 3 units off second deletes that relationship instead of keeping a zero quantity,
    // so paper keeps only first's.
    manager.removeItemQuantityFromCostCenter(order, paper.getId(), second.getId(), 3);
    assertEquals(1, paper.getCostCenterRelationshipCount());
    CostCenter third = manager.addCostCenterToOrder(order, manager.createCostCenter("C"));
    // The remaining relationship claims whatever is unassigned, so unassigned drops to 0 while the
    // remaining quantity reads 10 - 2 = 8.
    manager.addRemainingItemQuantityToCostCenter(order, paper.getId(), third.getId());
    assertEquals(0, manager.getUnassignedQuantityForCommerceItem(paper));
    assertEquals(8, manager.getRemainingQuantityForCostCenter(paper));
    CostCenterCommerceItemRelationship rel =
      manager.getCostCenterCommerceItemRelationship(order, paper.getId(), third.getId());
    assertEquals(B2BRelationshipTypes.CCQUANTITYREMAINING, rel.getRelationshipType());
    assertEquals("CCQUANTITYREMAINING", B2BRelationshipTypes.typeToString(rel.getRelationshipType()));
    assertEquals(B2BRelationshipTypes.CCSHIPPINGAMOUNT, B2BRelationshipTypes.stringToType("CCSHIPPINGAMOUNT"));
    // typeToString and stringToType map type constants to and from their names, and an unknown
    // name gives -1.
    assertEquals(-1, B2BRelationshipTypes.stringToType("NOTATYPE"));
  }

  @Test
  public void itemAmountsAreAssigned() throws Exception {
    // Amounts merge like quantities: 30 + 10 = 40 of the item's 100.0 is assigned, so 60 stays
    // unassigned until the remaining relationship takes it.
    manager.addItemAmountToCostCenter(order, paper.getId(), first.getId(), 30.0);
    manager.addItemAmountToCostCenter(order, paper.getId(), first.getId(), 10.0);
    assertEquals(40.0, manager.getCostCenterCommerceItemRelationship(order, paper.getId(), first.getId()).getAmount(), 0);
    assertEquals(60.0, manager.getUnassignedAmountForCommerceItem(paper), 0);
    manager.addRemainingItemAmountToCostCenter(order, paper.getId(), second.getId());
    assertEquals(0.0, manager.getUnassignedAmountForCommerceItem(paper), 0);
    assertEquals(60.0, manager.getRemainingAmountForCostCenter(paper), 0);
    // 60.5 more would bring first to 100.5, above the item's 100.0, and is rejected as a bad
    // parameter.
    fails(InvalidParameterException.class,
          () -> manager.addItemAmountToCostCenter(order, paper.getId(), first.getId(), 60.5));
  }

  @Test
  public void shippingTaxAndOrderAmountsAreAssigned() throws Exception {
    CostCenter third = manager.addCostCenterToOrder(order, manager.createCostCenter("C"));
    CostCenter fourth = manager.addCostCenterToOrder(order, manager.createCostCenter("D"));
    // Shipping amounts for the same pair also merge, 4.0 + 1.5 = 5.5, while second takes the
    // remaining shipping cost.
    manager.addShippingCostAmountToCostCenter(order, shipping.getId(), first.getId(), 4.0);
    manager.addShippingCostAmountToCostCenter(order, shipping.getId(), first.getId(), 1.5);
    manager.addRemainingShippingCostToCostCenter(order, shipping.getId(), second.getId());
    manager.addTaxAmountToCostCenter(order, first.getId(), 8.0);
    manager.addRemainingTaxAmountToCostCenter(order, second.getId());
    manager.addOrderAmountToCostCenter(order, third.getId(), 50.0);
    manager.addRemainingOrderAmountToCostCenter(order, fourth.getId());

    assertEquals(5.5, manager.getCostCenterShippingGroupRelationship(order, first.getId(), shipping.getId()).getAmount(), 0);
    assertEquals(B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING,
                 manager.getCostCenterShippingGroupRelationship(order, second.getId(), shipping.getId()).getRelationshipType());
    assertEquals(8.0, manager.getCostCenterOrderRelationship(order, first.getId()).getAmount(), 0);
    assertEquals(B2BRelationshipTypes.CCTAXAMOUNTREMAINING,
                 manager.getCostCenterOrderRelationship(order, second.getId()).getRelationshipType());
    assertEquals(50.0, manager.getCostCenterOrderRelationship(order, third.getId()).getAmount(), 0);
    assertEquals(B2BRelationshipTypes.CCORDERAMOUNTREMAINING,
                 manager.getCostCenterOrderRelationship(order, fourth.getId()).getRelationshipType());
    // The order counts 4 relationships: first's tax, second's remaining tax, third's 50.0 and
    // fourth's remaining amount; the shipping relationships are not among them.
    assertEquals(4, order.getCostCenterRelationshipCount());
    // A cost center just added to the order has no order-level relationship to find.
    fails(RelationshipNotFoundException.class, () -> manager.getCostCenterOrderRelationship(order,
      manager.addCostCenterToOrder(order, manager.createCostCenter("E")).getId()));
  }

  @Test
  public void missingOrUnknownParametersAreRejected() throws Exception {
    fails(InvalidParameterException.class, () -> manager.addCostCenterToOrder(null, first));
    fails(InvalidParameterException.class, () -> manager.addCostCenterToOrder(order, null));
    fails(InvalidParameterException.class, () -> manager.removeCostCenterFromOrder(order, null));
    fails(InvalidParameterException.class, () -> manager.createCostCenter("costCenter", null));
    // A quantity of 0 is rejected, as is 11 (last line), one more than paper's 10.
    fails(InvalidParameterException.class, () -> manager.addItemQuantityToCostCenter(order, paper.getId(), first.getId(), 0));
    // Unknown ids give specific not-found exceptions when adding, but the relationship lookup with
    // an unknown cost center reports an invalid parameter instead.
    fails(CostCenterNotFoundException.class, () -> manager.addItemQuantityToCostCenter(order, paper.getId(), "none", 1));
    fails(CommerceItemNotFoundException.class, () -> manager.addItemQuantityToCostCenter(order, "none", first.getId(), 1));
    fails(InvalidParameterException.class,
          () -> manager.getCostCenterCommerceItemRelationship(order, paper.getId(), "none"));
    fails(InvalidParameterException.class, () -> manager.addItemQuantityToCostCenter(order, paper.getId(), first.getId(), 11));
  }

  @Test
  public void duplicatesSecondRemainingRelationshipsAndWrongTypesAreRejected() throws Exception {
    // Adding a cost center already on the order fails with a CommerceException whose cause is
    // DuplicateCostCenterException.
    CommerceException duplicate = fails(CommerceException.class, () -> manager.addCostCenterToOrder(order, first));
    assertTrue(duplicate.getCause() instanceof DuplicateCostCenterException);

    // Each kind of remaining relationship (item quantity, shipping cost, tax, order amount) is
    // held by one cost center; a second claim is an InvalidTypeException.
    manager.addRemainingItemQuantityToCostCenter(order, paper.getId(), first.getId());
    fails(InvalidTypeException.class, () -> manager.addRemainingItemQuantityToCostCenter(order, paper.getId(), second.getId()));
    manager.addRemainingShippingCostToCostCenter(order, shipping.getId(), first.getId());
    fails(InvalidTypeException.class, () -> manager.addRemainingShippingCostToCostCenter(order, shipping.getId(), second.getId()));
    manager.addRemainingTaxAmountToCostCenter(order, first.getId());
    fails(InvalidTypeException.class, () -> manager.addRemainingTaxAmountToCostCenter(order, second.getId()));
    manager.addRemainingOrderAmountToCostCenter(order, second.getId());
    CostCenter third = manager.addCostCenterToOrder(order, manager.createCostCenter("C"));
    fails(InvalidTypeException.class, () -> manager.addRemainingOrderAmountToCostCenter(order, third.getId()));

    // first already holds paper's remaining quantity and second the remaining order amount, so an
    // item amount for first or a tax amount for second is rejected by type.
    fails(InvalidTypeException.class, () -> manager.addItemAmountToCostCenter(order, paper.getId(), first.getId(), 1.0));
    fails(InvalidTypeException.class, () -> manager.addTaxAmountToCostCenter(order, second.getId(), 1.0));
    // A class type with no mapping cannot be instantiated.
    fails(ObjectCreationException.class, () -> manager.createCostCenter("noSuchType", "X"));
  }
}
