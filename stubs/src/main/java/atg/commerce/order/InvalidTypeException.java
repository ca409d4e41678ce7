// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class InvalidTypeException extends atg.commerce.CommerceException {
  public InvalidTypeException() { super(); }
  public InvalidTypeException(String pMessage) { super(pMessage); }
  public InvalidTypeException(Throwable pCause) { super(pCause); }
  public InvalidTypeException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
