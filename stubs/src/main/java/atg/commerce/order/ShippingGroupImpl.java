// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.ShippingPriceInfo;

public class ShippingGroupImpl extends CommerceIdentifierImpl implements ShippingGroup {
  private boolean mChanged;
  private ShippingPriceInfo mPriceInfo;

  public ShippingPriceInfo getPriceInfo() { return mPriceInfo; }
  public void setPriceInfo(ShippingPriceInfo pPriceInfo) { mPriceInfo = pPriceInfo; }

  public boolean isChanged() { return mChanged; }
  public void setChanged(boolean pChanged) { mChanged = pChanged; }
}
