// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import java.util.ArrayList;
import java.util.List;

public class CommerceItemContainerImpl extends IdentifiedList<CommerceItem> {
  public void addCommerceItem(CommerceItem pItem) throws DuplicateCommerceItemException, InvalidParameterException {
    addCommerceItem(pItem, list().size());
  }

  public void addCommerceItem(CommerceItem pItem, int pIndex)
    throws DuplicateCommerceItemException, InvalidParameterException {
    if (pItem != null && find(pItem.getId()) != null)
      throw new DuplicateCommerceItemException("commerce item " + pItem.getId() + " is already in the order");
    add(pItem, pIndex);
  }

  public CommerceItem getCommerceItem(String pId) throws CommerceItemNotFoundException, InvalidParameterException {
    checkId(pId);
    CommerceItem item = find(pId);
    if (item == null)
      throw new CommerceItemNotFoundException("commerce item " + pId + " is not in the order");
    return item;
  }

  public List getCommerceItemsByCatalogRefId(String pCatalogRefId)
    throws CommerceItemNotFoundException, InvalidParameterException {
    checkId(pCatalogRefId);
    List<CommerceItem> items = new ArrayList<>();
    for (CommerceItem item : list())
      if (pCatalogRefId.equals(item.getCatalogRefId()))
        items.add(item);
    if (items.isEmpty())
      throw new CommerceItemNotFoundException("no commerce item for sku " + pCatalogRefId);
    return items;
  }
}
