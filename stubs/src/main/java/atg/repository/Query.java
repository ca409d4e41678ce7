// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

/** A condition on an item; the stand-in's views test each stored item against it. */
public interface Query {
  boolean matches(RepositoryItem pItem);
}
