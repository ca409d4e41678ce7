package atg.b2bcommerce.order;

import atg.commerce.order.CommerceItemRelationship;

/**
 * Links a relationship to a B2B commerce item. The getter and setter use the B2B type, not the
 * base item type.
 */
public interface B2BCommerceItemRelationship extends CommerceItemRelationship {

	public static final String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BCommerceItemRelationship.java#2 $$Change: 651448 $";

	/**
	 * Gets B2BCommerceItem for this relationship.
	 * @return B2BCommerceItem
	 */
	public B2BCommerceItem getB2BCommerceItem();

	/**
	 * Sets the B2BCommerceItem for this relationship.
	 * @param pB2BCommerceItem
	 */
	public void setB2BCommerceItem(B2BCommerceItem pB2BCommerceItem);
}
