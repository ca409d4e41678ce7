// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.profile;

import java.util.Locale;
import java.util.ResourceBundle;

/** The profile messages shown to the user, from the platform's profile message bundle. */
public class CommerceProfileUserMessage {
  static final String RESOURCE_NAME = "atg.commerce.profile.UserMessages";

  public static String format(String pKey, Locale pLocale) {
    return ResourceBundle.getBundle(RESOURCE_NAME, pLocale).getString(pKey);
  }
}
