// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public interface MutableRepositoryItem extends RepositoryItem {
  void setPropertyValue(String pPropertyName, Object pPropertyValue);
}
