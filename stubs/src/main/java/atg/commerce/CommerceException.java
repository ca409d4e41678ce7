// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce;

public class CommerceException extends atg.core.exception.ContainerException {
  public CommerceException() { super(); }
  public CommerceException(String pMessage) { super(pMessage); }
  public CommerceException(Throwable pCause) { super(pCause); }
  public CommerceException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
