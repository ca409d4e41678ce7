package atg.b2bcommerce.order;

import atg.commerce.order.Relationship;

/**
 * This interface represents a relationship to a shipping group
 * that carries an amount.
 *
 */
public interface B2BShippingGroupRelationship extends Relationship {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BShippingGroupRelationship.java#2 $$Change: 651448 $";

  /**
   * <p>
   * Get the shipping group associated with this relationship.
   *
   * @return sg       The shipping group.
   */
  public B2BShippingGroup getShippingGroup();

  /**
   * <p>
   * Set the shipping group associated with this relationship.
   *
   * @param sg       The shipping group.
   */
  public void setShippingGroup(B2BShippingGroup sg);
  
  /**
   * <p>
   * Get the amount for this relationship.
   *
   * @return amount       The amount.
   */
  public double getAmount();

  /**
   * <p>
   * Set the amount for this relationship.
   *
   * @param pAmount       The amount.
   */
  public void setAmount(double pAmount);

}
