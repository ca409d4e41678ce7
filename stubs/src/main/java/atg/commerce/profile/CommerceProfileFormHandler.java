// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.profile;

import atg.droplet.GenericFormHandler;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.RequestLocale;

import java.util.Locale;

/** The form handler of a user's profile. */
public class CommerceProfileFormHandler extends GenericFormHandler {
  private RepositoryItem mProfile;
  private CommerceProfileTools mProfileTools;

  public RepositoryItem getProfile() { return mProfile; }
  public void setProfile(RepositoryItem pProfile) { mProfile = pProfile; }
  public CommerceProfileTools getProfileTools() { return mProfileTools; }
  public void setProfileTools(CommerceProfileTools pProfileTools) { mProfileTools = pProfileTools; }

  /** The locale of the request, or the default locale. */
  public Locale getUserLocale(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    RequestLocale locale = pRequest.getRequestLocale();
    return locale == null ? Locale.getDefault() : locale.getLocale();
  }
}
