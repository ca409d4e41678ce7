// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.pipeline;

public class RunProcessException extends Exception {
  public RunProcessException(String pMessage) { super(pMessage); }
  public RunProcessException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
