// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public interface RepositoryView {
  QueryBuilder getQueryBuilder();
  RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException;
  RepositoryItem[] executeQuery(Query pQuery, int pStartIndex) throws RepositoryException;
  RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, int pEndIndex) throws RepositoryException;
  RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, SortDirectives pSortDirectives)
    throws RepositoryException;
  RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, int pEndIndex,
                                SortDirectives pSortDirectives) throws RepositoryException;
  int executeCountQuery(Query pQuery) throws RepositoryException;
}
