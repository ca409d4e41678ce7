// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public interface Repository {
  RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException;
  RepositoryView getView(String pDescriptorName) throws RepositoryException;
  RepositoryItemDescriptor getItemDescriptor(String pDescriptorName) throws RepositoryException;
}
