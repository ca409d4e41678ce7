// Stand-in for the commerce platform's order objects (see README): not the platform's code.
package atg.commerce.order;

import atg.repository.MutableRepositoryItem;

/** An order object with an id that keeps its properties in a repository item. */
public class RepositoryBackedIdentifier extends CommerceIdentifierImpl implements ChangedProperties {
  private MutableRepositoryItem mRepositoryItem;

  public void setChanged(boolean pChanged) { }
  public void setSaveAllProperties(boolean pSaveAllProperties) { }
  public MutableRepositoryItem getRepositoryItem() { return mRepositoryItem; }
  public void setRepositoryItem(MutableRepositoryItem pRepositoryItem) { mRepositoryItem = pRepositoryItem; }

  public Object getPropertyValue(String pPropertyName) {
    return mRepositoryItem.getPropertyValue(pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pPropertyValue) {
    mRepositoryItem.setPropertyValue(pPropertyName, pPropertyValue);
  }
}
