// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public class ConcurrentUpdateException extends RepositoryException {
  public ConcurrentUpdateException(String pMessage) { super(pMessage); }
}
