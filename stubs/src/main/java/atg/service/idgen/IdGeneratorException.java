// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.idgen;

public class IdGeneratorException extends Exception {
  public IdGeneratorException(String pMessage) { super(pMessage); }
}
