// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.pricing;

/** The price of an order: its items' amount, its shipping and its tax. */
public class OrderPriceInfo extends AmountInfo {
  private double mShipping;
  private double mTax;

  public void setShipping(double pShipping) { mShipping = pShipping; }
  public double getTax() { return mTax; }
  public void setTax(double pTax) { mTax = pTax; }

  public double getTotal() { return getAmount() + mShipping + mTax; }
}
