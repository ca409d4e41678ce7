// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.multisite;

/** The site the current request is for. */
public class SiteContextManager {
  private static final ThreadLocal<String> sCurrentSiteId = new ThreadLocal<>();

  public static String getCurrentSiteId() { return sCurrentSiteId.get(); }
  public static void setCurrentSiteId(String pSiteId) { sCurrentSiteId.set(pSiteId); }
}
