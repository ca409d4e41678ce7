// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.pricing;

/** The shipping cost of a shipping group. */
public class ShippingPriceInfo extends AmountInfo {
}
