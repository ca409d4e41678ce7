// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.profile.CommerceProfileTools;

/** The components a shopping cart form handler works with, configured once for all carts. */
public class ShoppingCartModifierConfiguration {
  private OrderManager mOrderManager;
  private CommerceProfileTools mCommerceProfileTools;

  public OrderManager getOrderManager() { return mOrderManager; }
  public void setOrderManager(OrderManager pOrderManager) { mOrderManager = pOrderManager; }
  public CommerceProfileTools getCommerceProfileTools() { return mCommerceProfileTools; }
  public void setCommerceProfileTools(CommerceProfileTools pTools) { mCommerceProfileTools = pTools; }
}
