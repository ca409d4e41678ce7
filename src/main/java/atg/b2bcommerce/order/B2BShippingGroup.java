package atg.b2bcommerce.order;

import atg.commerce.order.ShippingGroup;

/**
 * Shipping group that also holds cost center relationships.
 *
 */
public interface B2BShippingGroup extends ShippingGroup, CostCenterRelationshipContainer {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BShippingGroup.java#2 $$Change: 651448 $";

}
