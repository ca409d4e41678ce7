// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.ShippingPriceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShippingGroupImpl extends CommerceIdentifierImpl implements ShippingGroup {
  private ShippingPriceInfo mPriceInfo;
  private final Map<String, Long> mItemQuantities = new LinkedHashMap<>();

  public ShippingPriceInfo getPriceInfo() { return mPriceInfo; }
  public void setPriceInfo(ShippingPriceInfo pPriceInfo) { mPriceInfo = pPriceInfo; }

  /** The quantity of each commerce item, by id, that this group ships. */
  public Map<String, Long> getItemQuantities() { return mItemQuantities; }

  void addItemQuantity(String pCommerceItemId, long pQuantity) {
    mItemQuantities.merge(pCommerceItemId, pQuantity, Long::sum);
  }

  public void setChanged(boolean pChanged) { }
}
