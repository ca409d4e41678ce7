// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class ObjectCreationException extends atg.commerce.CommerceException {
  public ObjectCreationException(Throwable pCause) { super(pCause); }
  public ObjectCreationException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
