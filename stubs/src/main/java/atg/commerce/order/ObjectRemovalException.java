// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class ObjectRemovalException extends atg.commerce.CommerceException {
  public ObjectRemovalException(String pMessage) { super(pMessage); }
  public ObjectRemovalException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
