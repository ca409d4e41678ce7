package atg.b2bcommerce.approval;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages the approval droplets and form handler show to the user, in the user's locale.
 */
public class ApprovalUserMessages {
  /** The bundle of the user messages */
  static final String RESOURCE_NAME = "atg.b2bcommerce.approval.UserMessages";

  /**
   * Returns the user message of the given key in the given locale.
   */
  public static String format(String pKey, Locale pLocale) {
    return ResourceBundle.getBundle(RESOURCE_NAME, pLocale).getString(pKey);
  }
}
