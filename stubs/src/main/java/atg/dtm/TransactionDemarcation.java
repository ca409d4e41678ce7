// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dtm;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.TransactionManager;

/**
 * Begins a transaction when the manager has none running and commits it at the end; with no
 * transaction manager the work runs without a transaction.
 */
public class TransactionDemarcation {
  private TransactionManager mManager;
  private boolean mBegun;

  public void begin(TransactionManager pManager) throws TransactionDemarcationException {
    mManager = pManager;
    try {
      mBegun = pManager != null && pManager.getTransaction() == null;
      if (mBegun)
        pManager.begin();
    } catch (SystemException | NotSupportedException e) {
      throw new TransactionDemarcationException(e);
    }
  }

  public void end() throws TransactionDemarcationException {
    try {
      if (mBegun)
        mManager.commit();
    } catch (RollbackException | HeuristicMixedException | HeuristicRollbackException | SystemException e) {
      throw new TransactionDemarcationException(e);
    } finally {
      mBegun = false;
    }
  }
}
