// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class InvalidParameterException extends atg.commerce.CommerceException {
  public InvalidParameterException(String pMessage) { super(pMessage); }
  public InvalidParameterException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
