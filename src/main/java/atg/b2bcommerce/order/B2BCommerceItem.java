/*
 * Combines the base commerce item contract with the cost-center relationship container operations,
 * so one item type supports both.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.CommerceItem;

public interface B2BCommerceItem extends CommerceItem,
		CostCenterRelationshipContainer {

	public static final String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BCommerceItem.java#2 $$Change: 651448 $";

}
