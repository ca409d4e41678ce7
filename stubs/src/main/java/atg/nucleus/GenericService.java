// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.nucleus;

/** A configured component with its logging switches; the logs go to stderr. */
public class GenericService {
  private boolean mLoggingError = true;
  private boolean mLoggingWarning = true;
  private boolean mLoggingDebug = false;

  public boolean isLoggingError() { return mLoggingError; }
  public void setLoggingError(boolean pLoggingError) { mLoggingError = pLoggingError; }
  public boolean isLoggingWarning() { return mLoggingWarning; }
  public void setLoggingWarning(boolean pLoggingWarning) { mLoggingWarning = pLoggingWarning; }
  public boolean isLoggingDebug() { return mLoggingDebug; }
  public void setLoggingDebug(boolean pLoggingDebug) { mLoggingDebug = pLoggingDebug; }

  public void logError(String pMessage) { log("error", pMessage, null); }
  public void logError(Throwable pError) { log("error", null, pError); }
  public void logWarning(String pMessage) { log("warning", pMessage, null); }
  public void logDebug(String pMessage) { log("debug", pMessage, null); }

  private void log(String pLevel, String pMessage, Throwable pError) {
    System.err.println("**** " + pLevel + "\t" + getClass().getName() + "\t"
                       + (pMessage != null ? pMessage : String.valueOf(pError)));
    if (pError != null && pMessage != null)
      System.err.println("\t" + pError);
  }
}
