// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.core.exception;

public class ContainerException extends Exception {
  public ContainerException() { super(); }
  public ContainerException(String pMessage) { super(pMessage); }
  public ContainerException(Throwable pCause) { super(pCause); }
  public ContainerException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
