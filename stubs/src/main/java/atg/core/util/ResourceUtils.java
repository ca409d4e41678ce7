// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.core.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks a message key up in the bundle of the given name, then in the bundle passed as the
 * fallback, and formats it with the arguments. A key found in neither is returned as it is.
 */
public class ResourceUtils {
  public static String getMsgResource(String pKey, String pResourceName, ResourceBundle pBundle) {
    return getMsgResource(pKey, pResourceName, pBundle, null);
  }

  public static String getMsgResource(String pKey, String pResourceName, ResourceBundle pBundle,
                                      Object[] pArgs) {
    String pattern = lookup(pKey, pResourceName, pBundle);
    if (pattern == null)
      return pKey;
    return pArgs == null ? pattern : MessageFormat.format(pattern, pArgs);
  }

  private static String lookup(String pKey, String pResourceName, ResourceBundle pBundle) {
    try {
      return ResourceBundle.getBundle(pResourceName, pBundle == null ? java.util.Locale.getDefault()
                                                                     : pBundle.getLocale()).getString(pKey);
    } catch (MissingResourceException | NullPointerException e) {
      // fall back to the bundle that was passed in
    }
    try {
      return pBundle == null ? null : pBundle.getString(pKey);
    } catch (MissingResourceException e) {
      return null;
    }
  }
}
