// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.nucleus.naming.ParameterName;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.servlet.RequestLocale;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.servlet.ServletException;

/**
 * A droplet that finds an order by its id, or the orders of a user, and renders "output" with
 * them as "result", or "error" with "errorMsg".
 */
public class OrderLookup extends DynamoServlet {
  public static final ParameterName ORDERID = ParameterName.getParameterName("orderId");
  public static final ParameterName USERID = ParameterName.getParameterName("userId");
  public static final ParameterName STARTINDEX = ParameterName.getParameterName("startIndex");
  public static final ParameterName NUMORDERS = ParameterName.getParameterName("numOrders");

  private OrderManager mOrderManager;
  /**
   * Fixed to true with no setter in this stub, while the platform's droplet lets searchByOrderId
   * and searchByUserId be configured.
   */
  private final boolean mSearchByOrderId = true;
  private final boolean mSearchByUserId = true;
  private int mDefaultNumOrders = 10;

  public OrderManager getOrderManager() { return mOrderManager; }
  public void setOrderManager(OrderManager pOrderManager) { mOrderManager = pOrderManager; }
  public boolean isSearchByOrderId() { return mSearchByOrderId; }
  public boolean isSearchByUserId() { return mSearchByUserId; }
  public int getDefaultNumOrders() { return mDefaultNumOrders; }
  public void setDefaultNumOrders(int pDefaultNumOrders) { mDefaultNumOrders = pDefaultNumOrders; }

  protected void searchByOrderId(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse,
                                 String pOrderId) throws ServletException, IOException {
    try {
      pRequest.setParameter("result", getOrderManager().loadOrder(pOrderId));
      pRequest.serviceLocalParameter("output", pRequest, pResponse);
    } catch (CommerceException e) {
      error(pRequest, pResponse);
    }
  }

  /** The user's orders, as the order repository lists them. */
  protected void searchByUserId(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse,
                                String pUserId) throws ServletException, IOException {
    // All the orders the query finds become the result; startIndex, numOrders and defaultNumOrders
    // are never applied, unlike the platform's droplet, which pages the user's orders by them.
    try {
      RepositoryView view = getOrderManager().getOrderTools().getOrderRepository()
        .getView(getOrderManager().getOrderItemDescriptorName());
      QueryBuilder builder = view.getQueryBuilder();
      Query query = builder.createComparisonQuery(builder.createPropertyQueryExpression("profileId"),
                                                  builder.createConstantQueryExpression(pUserId), QueryBuilder.EQUALS);
      List<Order> orders = new ArrayList<>();
      for (RepositoryItem item : view.executeQuery(query))
        orders.add(getOrderManager().loadOrder(item.getRepositoryId()));
      pRequest.setParameter("result", orders);
      pRequest.serviceLocalParameter("output", pRequest, pResponse);
    } catch (CommerceException | RepositoryException e) {
      error(pRequest, pResponse);
    }
  }

  private void error(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    pRequest.setParameter("errorMsg", OrderUserMessage.format("GeneralError", getUserLocale(pRequest, pResponse)));
    pRequest.serviceLocalParameter("error", pRequest, pResponse);
  }

  /** The locale of the request, or the default locale. */
  public Locale getUserLocale(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    RequestLocale locale = pRequest.getRequestLocale();
    return locale == null ? Locale.getDefault() : locale.getLocale();
  }
}
