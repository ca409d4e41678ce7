// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.nucleus.GenericService;

public class CommerceItemManager extends GenericService {
  private OrderTools mOrderTools;

  public void setOrderTools(OrderTools pOrderTools) { mOrderTools = pOrderTools; }

  /** A commerce item of the default type for the sku; the catalog key is not used here. */
  public CommerceItem createCommerceItem(String pCatalogRefId, String pProductId, long pQuantity,
                                         String pCatalogKey) throws CommerceException {
    CommerceItemImpl item = (CommerceItemImpl) mOrderTools.createCommerceItem(mOrderTools.getDefaultCommerceItemType());
    item.setCatalogRefId(pCatalogRefId);
    item.setProductId(pProductId);
    item.setQuantity(pQuantity);
    return item;
  }

  /** Ships that quantity of the order's item with the order's shipping group. */
  public void addItemQuantityToShippingGroup(Order pOrder, String pCommerceItemId, String pShippingGroupId,
                                             long pQuantity) throws CommerceException {
    CommerceItem item = pOrder.getCommerceItem(pCommerceItemId);
    ((ShippingGroupImpl) pOrder.getShippingGroup(pShippingGroupId)).addItemQuantity(item.getId(), pQuantity);
  }

  public CommerceItem addItemToOrder(Order pOrder, CommerceItem pItem) throws CommerceException {
    pOrder.addCommerceItem(pItem);
    return pItem;
  }
}
