// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

/** A property of the item under test, or a constant. */
public interface QueryExpression {
  Object valueFor(RepositoryItem pItem);
}
