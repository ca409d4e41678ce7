// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The order's objects of one kind, in order, found by id. */
class IdentifiedList<T extends CommerceIdentifier> implements Serializable {
  private final List<T> mList = new ArrayList<>();

  List<T> list() { return Collections.unmodifiableList(mList); }

  T find(String pId) {
    for (T element : mList)
      if (element.getId().equals(pId))
        return element;
    return null;
  }

  void add(T pElement, int pIndex) throws InvalidParameterException {
    if (pElement == null || pIndex < 0 || pIndex > mList.size())
      throw new InvalidParameterException("invalid element or index " + pIndex);
    mList.add(pIndex, pElement);
  }

  void add(T pElement) throws InvalidParameterException { add(pElement, mList.size()); }

  void clear() { mList.clear(); }

  T remove(String pId) {
    T element = find(pId);
    mList.remove(element);
    return element;
  }

  static void checkId(String pId) throws InvalidParameterException {
    if (pId == null)
      throw new InvalidParameterException("null id");
  }
}
