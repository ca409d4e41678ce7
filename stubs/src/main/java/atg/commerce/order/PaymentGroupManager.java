// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.nucleus.GenericService;

/** Creates payment groups by type and puts them on orders. */
public class PaymentGroupManager extends GenericService {
  private OrderTools mOrderTools;

  public void setOrderTools(OrderTools pOrderTools) { mOrderTools = pOrderTools; }

  public PaymentGroupImpl createPaymentGroup(String pType) throws CommerceException {
    return mOrderTools.createPaymentGroup(pType);
  }

  public void removeAllPaymentGroupsFromOrder(Order pOrder) throws CommerceException {
    pOrder.removeAllPaymentGroups();
  }

  public void addPaymentGroupToOrder(Order pOrder, PaymentGroupImpl pPaymentGroup) throws CommerceException {
    pOrder.addPaymentGroup(pPaymentGroup);
  }
}
