// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dtm;

public class TransactionDemarcationException extends Exception {
}
