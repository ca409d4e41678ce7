// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.servlet;

import java.util.Locale;

/** The locale a request asks for. */
public class RequestLocale {
  private final Locale mLocale;

  public RequestLocale(Locale pLocale) { mLocale = pLocale; }

  public Locale getLocale() { return mLocale; }

  /** The locale a string such as "fr_FR" names. */
  public static Locale getCachedLocale(String pLocale) {
    return Locale.forLanguageTag(pLocale.replace('_', '-'));
  }
}
