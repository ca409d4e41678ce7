// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public interface RepositoryItem {
  String getRepositoryId();
  Object getPropertyValue(String pPropertyName);
  RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;
  Repository getRepository();
}
