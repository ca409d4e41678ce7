// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.dynamo;

import java.util.Locale;

/** The locale the platform's messages are given in: here the JVM's default locale. */
public class LangLicense {
  public static Locale getLicensedDefault() {
    return Locale.getDefault();
  }
}
