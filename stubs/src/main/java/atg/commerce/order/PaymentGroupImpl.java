// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import java.util.Observable;
import java.util.Observer;

/**
 * A payment group of an order: the amount it pays in a field, its other properties in its
 * repository item. It observes the address it keeps; the stand-in does nothing when that changes.
 */
public class PaymentGroupImpl extends RepositoryBackedIdentifier implements Observer {
  private double mAmount;

  public double getAmount() { return mAmount; }
  public void setAmount(double pAmount) { mAmount = pAmount; }

  public void update(Observable pAddress, Object pArg) { }
}
