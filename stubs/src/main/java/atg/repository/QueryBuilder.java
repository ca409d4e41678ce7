// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/** Builds the queries that the stand-in's views evaluate against each stored item. */
public class QueryBuilder {
  public static final int EQUALS = 0;

  public QueryExpression createPropertyQueryExpression(String pPropertyName) throws RepositoryException {
    return pItem -> pItem.getPropertyValue(pPropertyName);
  }

  public QueryExpression createConstantQueryExpression(Object pValue) throws RepositoryException {
    return pItem -> pValue;
  }

  public Query createComparisonQuery(QueryExpression pLeft, QueryExpression pRight, int pOperation)
    throws RepositoryException {
    if (pOperation != EQUALS)
      throw new RepositoryException("unsupported comparison " + pOperation);
    return pItem -> same(pLeft.valueFor(pItem), pRight.valueFor(pItem));
  }

  /** The collection on the left holds the value on the right. */
  public Query createIncludesQuery(QueryExpression pCollection, QueryExpression pValue)
    throws RepositoryException {
    return pItem -> {
      Object collection = pCollection.valueFor(pItem);
      Object value = pValue.valueFor(pItem);
      return collection instanceof Collection
        && ((Collection<?>) collection).stream().anyMatch(element -> same(element, value));
    };
  }

  public Query createAndQuery(Query[] pQueries) throws RepositoryException {
    return pItem -> Arrays.stream(pQueries).allMatch(q -> q.matches(pItem));
  }

  public Query createOrQuery(Query[] pQueries) throws RepositoryException {
    return pItem -> Arrays.stream(pQueries).anyMatch(q -> q.matches(pItem));
  }

  public Query createIdMatchingQuery(String[] pIds) throws RepositoryException {
    return pItem -> Arrays.asList(pIds).contains(pItem.getRepositoryId());
  }

  /** Items compare by repository id, numbers by value. */
  static boolean same(Object pA, Object pB) {
    Object a = key(pA);
    Object b = key(pB);
    if (a instanceof Number && b instanceof Number)
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    return Objects.equals(a, b);
  }

  /** What a value is compared and sorted by: an item by its repository id, anything else as it is. */
  static Object key(Object pValue) {
    return pValue instanceof RepositoryItem ? ((RepositoryItem) pValue).getRepositoryId() : pValue;
  }
}
