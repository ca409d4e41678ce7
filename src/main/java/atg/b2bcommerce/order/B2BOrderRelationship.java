package atg.b2bcommerce.order;

import atg.commerce.order.Relationship;

/**
 *  A B2BOrderRelationship relates a B2BOrder to an amount.
 */

public interface B2BOrderRelationship
extends Relationship {
  /** Class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderRelationship.java#2 $$Change: 651448 $";
  
  //-------------------------------------
  // Property: Order
  //-------------------------------------

  /**
   * Gets the b2bOrder associated with this relationship, an instance of
   * B2BOrder.
   * @beaninfo
   * description: B2bOrder associated with the relationship
   **/
  public B2BOrder getOrder();

  /**
   * Set the b2bOrder
   * @beaninfo
   * description: B2bOrder associated with the relationship
   * bound: true
   **/
  public void setOrder(B2BOrder pOrder);


  //-------------------------------------
  // property: amount
  //-------------------------------------
  
  /**
   *  Gets the amount associated with the B2BOrderRelationship
   * @beaninfo
   * description: The amount associated with this order
   * attribute: bound
   **/
  public double getAmount();
  
  /**
   *  Sets the amount associated with the B2BOrderRelationship
   * @beaninfo
   * description: The amount associated with this order
   **/
  public void setAmount(double pAmount);
  
}  // class B2BOrderRelationship
