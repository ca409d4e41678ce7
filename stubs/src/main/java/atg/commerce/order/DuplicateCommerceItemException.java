// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class DuplicateCommerceItemException extends atg.commerce.CommerceException {
  public DuplicateCommerceItemException(String pMessage) { super(pMessage); }
}
