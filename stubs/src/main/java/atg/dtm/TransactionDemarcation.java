// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dtm;

import javax.transaction.TransactionManager;

/**
 * Marks where a transaction begins and ends. No transaction manager is set in this stand-in, so
 * the work runs without a transaction.
 */
public class TransactionDemarcation {
  public static final int REQUIRED = 3;

  public void begin(TransactionManager pManager) throws TransactionDemarcationException { }
  public void begin(TransactionManager pManager, int pMode) throws TransactionDemarcationException { }
  public void end() throws TransactionDemarcationException { }
  public void end(boolean pRollback) throws TransactionDemarcationException { }
}
