// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.repository.MutableRepositoryItem;

import java.util.Observable;
import java.util.Observer;

/**
 * A payment group of an order: the amount it pays in a field, its other properties in its
 * repository item. It may observe an address it keeps; the stand-in keeps no state of changes.
 */
public class PaymentGroupImpl extends CommerceIdentifierImpl implements ChangedProperties, Observer {
  private MutableRepositoryItem mRepositoryItem;
  private double mAmount;

  public double getAmount() { return mAmount; }
  public void setAmount(double pAmount) { mAmount = pAmount; }

  public void setSaveAllProperties(boolean pSaveAllProperties) { }
  public MutableRepositoryItem getRepositoryItem() { return mRepositoryItem; }
  public void setRepositoryItem(MutableRepositoryItem pRepositoryItem) { mRepositoryItem = pRepositoryItem; }

  public Object getPropertyValue(String pPropertyName) {
    return mRepositoryItem.getPropertyValue(pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pPropertyValue) {
    mRepositoryItem.setPropertyValue(pPropertyName, pPropertyValue);
  }

  public void update(Observable pAddress, Object pArg) { }
}
