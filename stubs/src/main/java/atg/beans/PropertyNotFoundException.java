// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beans;

public class PropertyNotFoundException extends Exception {
  public PropertyNotFoundException(String pMessage) { super(pMessage); }
}
