// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.gifts;

import atg.commerce.order.Order;
import atg.commerce.order.ShippingGroup;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;

/** The platform's gift lists, which the stand-in does not keep: adding a gift records nothing. */
public class GiftlistManager extends GenericService {
  public void addGiftToOrder(RepositoryItem pProfile, Order pOrder, String pCommerceItemId, ShippingGroup pShippingGroup,
                             long pQuantity, String pGiftlistId, String pGiftlistItemId) {
  }
}
