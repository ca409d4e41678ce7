// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.commerce.states.OrderStates;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates, loads and saves orders. Each order object is kept by id; saving writes the order's
 * queried properties into its repository item, and an order whose item was removed no longer loads.
 */
public class OrderManager extends GenericService {
  private final Map<String, Order> mOrders = new ConcurrentHashMap<>();
  private OrderTools mOrderTools;
  private CommerceItemManager mCommerceItemManager;
  private OrderStates mOrderStates;
  private PaymentGroupManager mPaymentGroupManager;

  public OrderTools getOrderTools() { return mOrderTools; }
  public void setOrderTools(OrderTools pOrderTools) { mOrderTools = pOrderTools; }
  public CommerceItemManager getCommerceItemManager() { return mCommerceItemManager; }
  public void setCommerceItemManager(CommerceItemManager pManager) { mCommerceItemManager = pManager; }
  public PaymentGroupManager getPaymentGroupManager() { return mPaymentGroupManager; }
  public void setPaymentGroupManager(PaymentGroupManager pManager) { mPaymentGroupManager = pManager; }
  public OrderStates getOrderStates() { return mOrderStates; }
  public void setOrderStates(OrderStates pOrderStates) { mOrderStates = pOrderStates; }

  public String getOrderItemDescriptorName() { return "order"; }
  public String getOrderRelationshipsPropertyName() { return "relationships"; }
  public String getOrderPaymentGroupsPropertyName() { return "paymentGroups"; }
  public String getOrderShippingGroupsPropertyName() { return "shippingGroups"; }
  public String getOrderCommerceItemsPropertyName() { return "commerceItems"; }

  /** A new order of the default type, with a shipping group of the default type, stored at once. */
  public Order createOrder(String pProfileId) throws CommerceException {
    OrderTools tools = getOrderTools();
    Order order = tools.createOrder(tools.getDefaultOrderType());
    order.setProfileId(pProfileId);
    if (tools.getDefaultShippingGroupType() != null)
      order.addShippingGroup(tools.createShippingGroup(tools.getDefaultShippingGroupType()));
    try {
      repository().addItem(((ChangedProperties) order).getRepositoryItem());
    } catch (RepositoryException e) {
      throw new CommerceException(e);
    }
    mOrders.put(order.getId(), order);
    updateOrder(order);
    return order;
  }

  public Order loadOrder(String pOrderId) throws CommerceException {
    if (pOrderId == null)
      throw new InvalidParameterException("null order id");
    Order order = mOrders.get(pOrderId);
    try {
      if (order == null || repository().getItem(pOrderId, getOrderItemDescriptorName()) == null)
        throw new InvalidParameterException("no order " + pOrderId);
    } catch (RepositoryException e) {
      throw new CommerceException(e);
    }
    return order;
  }

  public void updateOrder(Order pOrder) throws CommerceException {
    MutableRepositoryItem item = ((ChangedProperties) pOrder).getRepositoryItem();
    item.setPropertyValue("profileId", pOrder.getProfileId());
    item.setPropertyValue("state", getOrderStates().getStateString(pOrder.getState()));
    item.setPropertyValue("siteId", pOrder.getSiteId());
    item.setPropertyValue("submittedDate", pOrder.getSubmittedDate());
    try {
      repository().updateItem(item);
    } catch (RepositoryException e) {
      throw new CommerceException(e);
    }
  }

  /** Removes the order's repository item, so the order no longer loads. */
  public void removeOrder(String pOrderId) throws CommerceException {
    try {
      repository().removeItem(pOrderId, getOrderItemDescriptorName());
    } catch (RepositoryException e) {
      throw new CommerceException(e);
    }
  }

  /** Takes a copy of an order back to the first state, not yet submitted. */
  public void resetOrder(Order pClonedOrder) {
    pClonedOrder.setState(0);
    pClonedOrder.setSubmittedDate(null);
  }

  private MutableRepository repository() {
    return (MutableRepository) getOrderTools().getOrderRepository();
  }
}
