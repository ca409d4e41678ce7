// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public class CommerceItemNotFoundException extends atg.commerce.CommerceException {
  public CommerceItemNotFoundException(String pMessage) { super(pMessage); }
}
