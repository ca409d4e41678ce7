// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.droplet;

import javax.servlet.ServletException;

/** An error a form or droplet reports to the page, with its message key. */
public class DropletException extends ServletException {
  private final String mErrorCode;

  public DropletException(String pMessage) { this(pMessage, null, null); }

  public DropletException(String pMessage, Throwable pCause, String pErrorCode) {
    super(pMessage, pCause);
    mErrorCode = pErrorCode;
  }

  public String getErrorCode() { return mErrorCode; }
}
