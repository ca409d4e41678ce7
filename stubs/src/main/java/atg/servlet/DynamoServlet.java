// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.servlet;

import atg.nucleus.GenericService;

import java.io.IOException;
import javax.servlet.ServletException;

/** A component a page renders by calling its service method. */
public class DynamoServlet extends GenericService {
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
  }
}
