// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.pricing;

import java.io.Serializable;

/** The price the platform's pricing engine gave a commerce item. */
public class ItemPriceInfo implements Serializable {
  private double mAmount;

  public double getAmount() { return mAmount; }
  public void setAmount(double pAmount) { mAmount = pAmount; }
}
