// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.ItemPriceInfo;

public interface CommerceItem extends CommerceIdentifier {
  String getCatalogRefId();
  String getProductId();
  long getQuantity();
  ItemPriceInfo getPriceInfo();
}
