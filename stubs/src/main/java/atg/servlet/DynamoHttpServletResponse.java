// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.servlet;

import java.lang.reflect.Proxy;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/** A response that records the local redirect it was sent to. */
public class DynamoHttpServletResponse extends HttpServletResponseWrapper {
  private String mRedirect;

  public DynamoHttpServletResponse() {
    super((HttpServletResponse) Proxy.newProxyInstance(
      HttpServletResponse.class.getClassLoader(), new Class[] {HttpServletResponse.class},
      (proxy, method, args) -> { throw new UnsupportedOperationException(method.getName()); }));
  }

  public void sendLocalRedirect(String pUrl, DynamoHttpServletRequest pRequest) { mRedirect = pUrl; }

  public String getRedirect() { return mRedirect; }
}
