// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.nucleus.GenericService;

import javax.servlet.ServletException;

/** A shopper's shopping cart: the current order, and the deletion of an order of the shopper's. */
public class OrderHolder extends GenericService {
  private OrderManager mOrderManager;
  private Order mCurrent;

  public void setOrderManager(OrderManager pOrderManager) { mOrderManager = pOrderManager; }
  public Order getCurrent() { return mCurrent; }
  public void setCurrent(Order pCurrent) { mCurrent = pCurrent; }

  /** Removes the order; the cart no longer holds it. */
  public void deleteOrder(String pOrderId) throws ServletException {
    try {
      mOrderManager.removeOrder(pOrderId);
    } catch (CommerceException e) {
      throw new ServletException("can not delete order " + pOrderId, e);
    }
    if (mCurrent != null && mCurrent.getId().equals(pOrderId))
      mCurrent = null;
  }
}
