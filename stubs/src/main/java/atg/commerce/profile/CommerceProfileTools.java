// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.profile;

import atg.nucleus.GenericService;

/** Works on user profiles, whose properties its property manager names. */
public class CommerceProfileTools extends GenericService {
  private CommercePropertyManager mPropertyManager;

  public CommercePropertyManager getPropertyManager() { return mPropertyManager; }
  public void setPropertyManager(CommercePropertyManager pPropertyManager) { mPropertyManager = pPropertyManager; }
}
