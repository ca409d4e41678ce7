// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.core.util;

public class StringUtils {
  public static boolean isEmpty(String pString) {
    return pString == null || pString.isEmpty();
  }
}
