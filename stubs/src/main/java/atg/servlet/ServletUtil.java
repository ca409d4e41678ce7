// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.servlet;

import atg.nucleus.naming.ComponentName;

/** The request being served on this thread, and the profile of its user. */
public class ServletUtil {
  /** Where a request keeps the user's profile. */
  public static final String PROFILE_PATH = "/Profile";

  private static final ThreadLocal<DynamoHttpServletRequest> sCurrentRequest = new ThreadLocal<>();

  public static DynamoHttpServletRequest getCurrentRequest() { return sCurrentRequest.get(); }
  public static void setCurrentRequest(DynamoHttpServletRequest pRequest) { sCurrentRequest.set(pRequest); }

  public static Object getCurrentUserProfile() {
    DynamoHttpServletRequest request = getCurrentRequest();
    return request == null ? null : request.resolveName(ComponentName.getComponentName(PROFILE_PATH));
  }
}
