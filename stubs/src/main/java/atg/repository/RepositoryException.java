// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public class RepositoryException extends Exception {
  public RepositoryException() { super(); }
  public RepositoryException(String pMessage) { super(pMessage); }
  public RepositoryException(Throwable pCause) { super(pCause); }
  public RepositoryException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
