// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.payment;

import java.util.Date;

/** The outcome of a payment operation. */
public interface PaymentStatus {
  String getTransactionId();
  double getAmount();
  boolean getTransactionSuccess();
  String getErrorMessage();
  Date getTransactionTimestamp();
}
