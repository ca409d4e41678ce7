// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public class ConcurrentUpdateException extends RepositoryException {
  public ConcurrentUpdateException() { super(); }
  public ConcurrentUpdateException(String pMessage) { super(pMessage); }
  public ConcurrentUpdateException(Throwable pCause) { super(pCause); }
  public ConcurrentUpdateException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
