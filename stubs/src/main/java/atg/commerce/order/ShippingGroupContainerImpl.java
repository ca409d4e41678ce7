// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class ShippingGroupContainerImpl extends IdentifiedList<ShippingGroup> {
  public void addShippingGroup(ShippingGroup pGroup) throws DuplicateShippingGroupException, InvalidParameterException {
    addShippingGroup(pGroup, list().size());
  }

  public void addShippingGroup(ShippingGroup pGroup, int pIndex)
    throws DuplicateShippingGroupException, InvalidParameterException {
    if (pGroup != null && find(pGroup.getId()) != null)
      throw new DuplicateShippingGroupException("shipping group " + pGroup.getId() + " is already in the order");
    add(pGroup, pIndex);
  }

  public ShippingGroup getShippingGroup(String pId) throws ShippingGroupNotFoundException, InvalidParameterException {
    checkId(pId);
    ShippingGroup group = find(pId);
    if (group == null)
      throw new ShippingGroupNotFoundException("shipping group " + pId + " is not in the order");
    return group;
  }
}
