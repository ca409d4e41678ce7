// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.pricing;

import java.io.Serializable;

/** An amount the platform's pricing engine worked out. */
public class AmountInfo implements Serializable {
  private double mAmount;

  public double getAmount() { return mAmount; }
  public void setAmount(double pAmount) { mAmount = pAmount; }
}
