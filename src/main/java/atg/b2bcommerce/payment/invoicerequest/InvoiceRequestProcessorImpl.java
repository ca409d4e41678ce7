/*
 * Handles payments for invoice requests. Authorize and both credit forms only log and report
 * success for the payment group's amount. Debit asks the InvoiceManager to create the invoice and
 * turns an InvoicePipelineException or InvoiceException into a failed status carrying a localized
 * message. Every status is built by createSuccessStatus or createErrorStatus, which stamp it with
 * an id from nextTransactionId and a time read from mClock, so clock must be set before any
 * payment call and invoiceManager before debit.
 */
package atg.b2bcommerce.payment.invoicerequest;

import atg.b2bcommerce.invoice.InvoiceException;
import atg.b2bcommerce.invoice.InvoiceManager;
import atg.b2bcommerce.invoice.InvoicePipelineException;
import atg.core.util.ResourceUtils;
import atg.nucleus.GenericService;
import atg.payment.PaymentStatus;
import atg.payment.PaymentStatusImpl;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.service.pipeline.PipelineResult;
import atg.service.util.CurrentDate;

import java.util.ResourceBundle;

/** Implementation of a InvoiceRequestProcessor. 
 *  Provides the properties invoiceManager and clock.
 **/
public class InvoiceRequestProcessorImpl extends GenericService
    implements atg.payment.invoicerequest.InvoiceRequestProcessor {

  //-------------------------------------
  // class variables
  //-------------------------------------

  /**
   * Revision string.
   */
  public static String CLASS_VERSION =
      "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/payment/invoicerequest/InvoiceRequestProcessorImpl.java#2 $$Change: 651448 $";
  
  /**
   * Bundle base name, used both to load the static default bundle and in each getMsgResource
   * lookup of the failure message.
   */
  static final String RESOURCE_NAME =
      "atg.b2bcommerce.payment.invoicerequest.MessageResources";
  
  /**
   * Loaded once at class initialization with the licensed default locale, then passed to
   * getMsgResource as the default bundle.
   */
  protected static ResourceBundle sDefaultResources =
      java.util.ResourceBundle.getBundle(RESOURCE_NAME, atg.service.dynamo.LangLicense.getLicensedDefault());


  //=========================================================================================
  // instance variables
  //=========================================================================================

  InvoiceManager mInvoiceManager;

  /**
   * Sets the InvoiceManager
   **/
  public void setInvoiceManager(InvoiceManager pInvoiceManager) {
    // Debit reads the manager through getInvoiceManager rather than this field, so a subclass
    // overriding the getter changes which manager creates invoices.
    mInvoiceManager = pInvoiceManager;
  }

  /**
   * Returns the InvoiceManager
   **/
  public InvoiceManager getInvoiceManager() {
    return mInvoiceManager;
  }

  /**
   * Authorizes every request for its full amount.
   */
  public PaymentStatus authorize(InvoiceRequestInfo pInvoiceInfo) {
    // The amount comes from the payment group, and no condition is checked, so authorization
    // succeeds for whatever that amount is.
    double amount = pInvoiceInfo.getPaymentGroup().getAmount();
    if (isLoggingDebug())
      logDebug("Authorizing invoice request with PO number " + pInvoiceInfo.getPONumber() +
          " for " + amount);

    return createSuccessStatus(amount);
  } // authorize


  /**
   * Creates the invoice for the request through the InvoiceManager.
   */
  public PaymentStatus debit(InvoiceRequestInfo pInvoiceInfo, PaymentStatus pStatus) {
    double amount = pInvoiceInfo.getPaymentGroup().getAmount();
    if (isLoggingDebug())
      logDebug("Debiting invoice request with PO number " + pInvoiceInfo.getPONumber() +
          " for " + amount);

    try {
      // Success is reported only if createInvoice returns without throwing.
      getInvoiceManager().createInvoice(pInvoiceInfo);
      return createSuccessStatus(amount);
    } catch (InvoicePipelineException ipe) {
      // Besides the exception, each error key in the pipeline result is logged with its error;
      // with error logging off nothing is logged, but the error status is still returned.
      if (isLoggingError()) {
        logError(ipe); 
        PipelineResult result = ipe.getPipelineResult();
        Object[] keys = result.getErrorKeys();
        for (int n = 0; n < keys.length; n++) {
          logError(keys[n].toString() + ": " + result.getError(keys[n]).toString());
        }
      }
      // A failed debit still reports the full group amount; only the false success flag and the
      // message mark the failure.
      return createErrorStatus(amount, ResourceUtils.getMsgResource(
          "invoiceCreationFailed",
          RESOURCE_NAME,
          sDefaultResources));
    } catch (InvoiceException ie) {
      // Other invoice failures log only the exception and return the same message as pipeline
      // failures.
      if (isLoggingError()) {
        logError(ie);
      }
      return createErrorStatus(amount, ResourceUtils.getMsgResource(
          "invoiceCreationFailed",
          RESOURCE_NAME,
          sDefaultResources));
    }
  } // debit

  /**
   * Simple credit operation.
   */
  public PaymentStatus credit(InvoiceRequestInfo pInvoiceInfo, PaymentStatus pStatus) {
    // pStatus is not read; the credit always succeeds for the whole group amount.
    double amount = pInvoiceInfo.getPaymentGroup().getAmount();
    if (isLoggingDebug())
      logDebug("Crediting invoice request with PO number " + pInvoiceInfo.getPONumber() +
          " for " + amount);

    return createSuccessStatus(amount);
  } // credit

  /**
   * Simple credit operation with no associated order.
   */
  public PaymentStatus credit(InvoiceRequestInfo pInvoiceInfo) {
    double amount = pInvoiceInfo.getPaymentGroup().getAmount();
    if (isLoggingDebug())
      logDebug("Crediting invoice request with PO number " + pInvoiceInfo.getPONumber() +
          " and no order for " + amount);

    return createSuccessStatus(amount);
  } // credit

  //=========================================================================================

  /**
   * Generates and returns the next transaction Id
   **/
  protected synchronized String nextTransactionId() {
    // The id is the current time in milliseconds as a decimal string. Synchronization only
    // serializes callers, so two calls in the same millisecond return the same id.
    return Long.toString(System.currentTimeMillis());
  } // nextTransactionId

  
  //=========================================================================================

  /**
   * Returns a PaymentStatus with a success status.
   **/
  protected PaymentStatus createSuccessStatus(double pAmount) {
    // A success status carries an empty error message.
    return new PaymentStatusImpl(nextTransactionId(), pAmount, true, "", mClock.getTimeAsDate());
  } // createSuccessStatus

  //=========================================================================================

  /**
   * Returns a PaymentStatus with an error status.
   **/
  protected PaymentStatus createErrorStatus(double pAmount, String pErrorMsg) {
    return new PaymentStatusImpl(nextTransactionId(), pAmount, false, pErrorMsg, mClock.getTimeAsDate());
  } // createErrorStatus

  
  //---------------------------------------------
  // property: Clock
  //---------------------------------------------
  CurrentDate mClock;

  /** Set clock component.
   *  Supplies the time stamped on each PaymentStatus.
   **/
  public void setClock(CurrentDate pClock) {
    // Both status builders read mClock directly, so if it is never set they throw a
    // NullPointerException, and overriding getClock does not change the stamped time.
    mClock = pClock;
  }

  /** Return clock component.
   *  Supplies the time stamped on each PaymentStatus.
   **/
  public CurrentDate getClock() {
    return mClock;
  }

} // end of class
