// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dtm;

import javax.transaction.Status;
import javax.transaction.TransactionManager;

/**
 * Marks where a transaction begins and ends. With REQUIRED, the mode taken when none is given, it
 * begins one when none is active and commits it at the end; with no transaction manager the work
 * runs without a transaction.
 */
public class TransactionDemarcation {
  public static final int REQUIRED = 3;

  private TransactionManager mManager;
  private boolean mBegun;

  public void begin(TransactionManager pManager) throws TransactionDemarcationException {
    begin(pManager, REQUIRED);
  }

  public void begin(TransactionManager pManager, int pMode) throws TransactionDemarcationException {
    mManager = pManager;
    try {
      if (pManager != null && pMode == REQUIRED && pManager.getStatus() == Status.STATUS_NO_TRANSACTION) {
        pManager.begin();
        mBegun = true;
      }
    } catch (Exception e) {
      throw new TransactionDemarcationException(e);
    }
  }

  public void end() throws TransactionDemarcationException {
    try {
      if (mBegun)
        mManager.commit();
    } catch (Exception e) {
      throw new TransactionDemarcationException(e);
    } finally {
      mBegun = false;
    }
  }
}
