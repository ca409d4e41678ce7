// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public class RepositoryException extends Exception {
  public RepositoryException(String pMessage) { super(pMessage); }
}
