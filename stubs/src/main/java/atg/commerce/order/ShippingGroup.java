// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.ShippingPriceInfo;

public interface ShippingGroup extends CommerceIdentifier {
  ShippingPriceInfo getPriceInfo();
}
