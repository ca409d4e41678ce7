// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.pricing;

/** The price of a commerce item, all of its quantity. */
public class ItemPriceInfo extends AmountInfo {
}
