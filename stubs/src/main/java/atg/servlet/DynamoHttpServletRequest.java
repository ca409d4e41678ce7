// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.servlet;

import atg.nucleus.naming.ComponentName;
import atg.nucleus.naming.ParameterName;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * A request of a page: its parameters, among them the open parameters the page supplies as
 * Servlets, and the components the page put in it. Servlet calls beyond these are not supported.
 */
public class DynamoHttpServletRequest extends HttpServletRequestWrapper {
  private final Map<String, Object> mParameters = new HashMap<>();
  private final Map<String, Object> mComponents = new HashMap<>();
  private RequestLocale mRequestLocale;

  public DynamoHttpServletRequest() {
    super((HttpServletRequest) Proxy.newProxyInstance(
      HttpServletRequest.class.getClassLoader(), new Class[] {HttpServletRequest.class},
      (proxy, method, args) -> { throw new UnsupportedOperationException(method.getName()); }));
  }

  public void setParameter(String pName, Object pValue) { mParameters.put(pName, pValue); }

  public Object getObjectParameter(ParameterName pName) { return mParameters.get(pName.getName()); }

  public Object getLocalParameter(ParameterName pName) { return getObjectParameter(pName); }

  @Override
  public String getParameter(String pName) {
    Object value = mParameters.get(pName);
    return value == null ? null : value.toString();
  }

  public String getParameter(ParameterName pName) { return getParameter(pName.getName()); }

  /** Renders the open parameter of that name; false when the page gave none. */
  public boolean serviceLocalParameter(String pName, ServletRequest pRequest, ServletResponse pResponse)
    throws ServletException, IOException {
    Object value = mParameters.get(pName);
    if (!(value instanceof Servlet))
      return false;
    ((Servlet) value).service(pRequest, pResponse);
    return true;
  }

  /** Puts a component in the request under its path, as the page would. */
  public void setComponent(String pPath, Object pComponent) { mComponents.put(pPath, pComponent); }

  public Object resolveName(ComponentName pName) {
    return pName == null ? null : mComponents.get(pName.getName());
  }

  public RequestLocale getRequestLocale() { return mRequestLocale; }
  public void setRequestLocale(RequestLocale pRequestLocale) { mRequestLocale = pRequestLocale; }
}
