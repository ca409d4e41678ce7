package atg.b2bcommerce.order;

import atg.commerce.order.Relationship;

/**
 * A relationship between a CostCenter and another object.
 */
public interface CostCenterRelationship extends Relationship 
{
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterRelationship.java#2 $$Change: 651448 $";

  /**
   * Return a reference to the Costcenter object for this relationship.
   */
  public CostCenter getCostCenter();

  /**
   * Sets the CostCenter of the relationship.
   * @param pCostCenter  The reference to the CostCenter Object.
   */
  public void setCostCenter( CostCenter pCostCenter );


  /**
   * Gets the associated amount
   */
  public double getAmount();

  /**
   * Sets the associated amount
   */
  public void setAmount(double pAmount);

}
