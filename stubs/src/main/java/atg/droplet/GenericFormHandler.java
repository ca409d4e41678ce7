// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.droplet;

import atg.nucleus.GenericService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.servlet.ServletException;

/**
 * A form's handler: it keeps the errors of the request being served, so each submission starts
 * with none, and redirects after a handle method.
 */
public class GenericFormHandler extends GenericService {
  private List<DropletException> mFormExceptions = new ArrayList<>();
  private DynamoHttpServletRequest mRequest;

  public void addFormException(DropletException pException) { getFormExceptions().add(pException); }
  public boolean getFormError() { return !getFormExceptions().isEmpty(); }

  public List<DropletException> getFormExceptions() {
    if (mRequest != ServletUtil.getCurrentRequest()) {
      mRequest = ServletUtil.getCurrentRequest();
      mFormExceptions = new ArrayList<>();
    }
    return mFormExceptions;
  }

  /**
   * Sends to the error URL when the form has errors, else to the success URL. Returns false once
   * it has redirected, true when there was no URL to go to.
   */
  public boolean checkFormRedirect(String pSuccessURL, String pErrorURL, DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse) throws ServletException, IOException {
    String url = getFormError() ? pErrorURL : pSuccessURL;
    if (url == null)
      return true;
    pResponse.sendLocalRedirect(url, pRequest);
    return false;
  }
}
