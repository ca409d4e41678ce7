// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class ShippingGroupImpl extends CommerceIdentifierImpl implements ShippingGroup {
  private boolean mChanged;

  public boolean isChanged() { return mChanged; }
  public void setChanged(boolean pChanged) { mChanged = pChanged; }
}
