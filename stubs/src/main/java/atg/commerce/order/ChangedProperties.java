// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.repository.MutableRepositoryItem;

/** An order object that keeps its properties in a repository item. */
public interface ChangedProperties {
  void setSaveAllProperties(boolean pSaveAllProperties);
  MutableRepositoryItem getRepositoryItem();
  void setRepositoryItem(MutableRepositoryItem pRepositoryItem);
}
