// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.payment;

import java.util.Date;

public class PaymentStatusImpl implements PaymentStatus {
  private final String mTransactionId;
  private final double mAmount;
  private final boolean mTransactionSuccess;
  private final String mErrorMessage;
  private final Date mTransactionTimestamp;

  public PaymentStatusImpl(String pTransactionId, double pAmount, boolean pTransactionSuccess,
                           String pErrorMessage, Date pTransactionTimestamp) {
    mTransactionId = pTransactionId;
    mAmount = pAmount;
    mTransactionSuccess = pTransactionSuccess;
    mErrorMessage = pErrorMessage;
    mTransactionTimestamp = pTransactionTimestamp;
  }

  public String getTransactionId() { return mTransactionId; }
  public double getAmount() { return mAmount; }
  public boolean getTransactionSuccess() { return mTransactionSuccess; }
  public String getErrorMessage() { return mErrorMessage; }
  public Date getTransactionTimestamp() { return mTransactionTimestamp; }
}
