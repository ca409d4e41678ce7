// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.droplet;

/** A form error of the form, or of one of its properties. */
public class DropletFormException extends DropletException {
  /** A form error of the form as a whole, under its message key. */
  public DropletFormException(String pMessage, String pErrorCode) { this(pMessage, null, pErrorCode); }

  public DropletFormException(String pMessage, String pPropertyPath, String pErrorCode) {
    super(pMessage, null, pErrorCode);
  }
}
