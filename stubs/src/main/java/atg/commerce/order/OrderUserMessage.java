// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import java.util.Locale;
import java.util.ResourceBundle;

/** The order messages shown to the user, from the platform's order message bundle. */
public class OrderUserMessage {
  static final String RESOURCE_NAME = "atg.commerce.order.UserMessages";

  public static String format(String pKey, Locale pLocale) {
    return ResourceBundle.getBundle(RESOURCE_NAME, pLocale).getString(pKey);
  }
}
