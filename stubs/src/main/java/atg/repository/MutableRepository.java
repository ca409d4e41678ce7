// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public interface MutableRepository extends Repository {
  MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException;
  RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException;
  MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName) throws RepositoryException;
  void updateItem(MutableRepositoryItem pItem) throws RepositoryException;
  void removeItem(String pId, String pDescriptorName) throws RepositoryException;
}
