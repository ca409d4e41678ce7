package atg.b2bcommerce.invoice.pipeline;

import atg.b2bcommerce.invoice.InvoiceTools;
import atg.nucleus.GenericService;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.MutableRepositoryItem;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.Calendar;
import java.util.Date;

/**
 * This pipeline processor takes an Invoice item and checks
 * to see if the payment due date field is set.
 * If it isn't, this processor
 * computes the payment due date based on the paymentNetDays
 * field in the InvoiceRequestInfo.
 **/
public class SetPaymentDueDate
  extends GenericService
  implements PipelineProcessor
{
  //-------------------------------------
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/pipeline/SetPaymentDueDate.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Constants
  //-------------------------------------
  
  public static final int SUCCESS = 1;
  public static final int[] RETCODES = new int[] { SUCCESS };

  //-------------------------------------
  /**
   * Enable or disable this processor.  If this is set to false, then
   * the processor will do nothing.
   **/
  boolean mEnabled = true;

  public void setEnabled(boolean pEnabled) {
    mEnabled = pEnabled;
  }
  public boolean isEnabled() {
    return mEnabled;
  }

  //-------------------------------------
  /**
   * If this is set to true, then any exceptions caught while processing will
   * result in an error return code that stops the pipeline and rolls back
   * the current transaction.
   * Set to true by default.
   **/
  boolean mRollbackOnError = true;

  public void setRollbackOnError(boolean pRollbackOnError) {
    mRollbackOnError = pRollbackOnError;
  }
  public boolean isRollbackOnError() {
    return mRollbackOnError;
  }

  //-------------------------------------
  public SetPaymentDueDate() {}

  //-------------------------------------
  /**
   * Compute the due date from the paymentNetDays field of the invoice
   * request info.  If the payment net days is null, then return null.
   **/
  protected Date computePaymentDueDate(MutableRepositoryItem pInvoice,
                                       InvoiceRequestInfo pInfo)
  {
    // Null info is expected for args built without request info. The due date is then left unset
    // rather than failing the pipeline.
    if (pInfo == null) {
      if (isLoggingDebug())
        logDebug("Cannot compute payment due date with null InvoiceRequestInfo");
      return null;
    }
    // Null net days means no payment terms, so no due date is produced.
    if (pInfo.getPaymentNetDays() == null) {
      if (isLoggingDebug())
        logDebug("Cannot compute payment due date -- InvoiceRequestInfo." +
                 "paymentNetDays is unset");
      return null;
    }

    // Now, compute the due date using the net days.  The net days
    // tell how many days after invoicing you may expect payment, so
    // compute the date that follows today by that many days
    // and use that as the due date.
    int days = pInfo.getPaymentNetDays().intValue();
    // Uses the JVM default time zone and locale, so the midnight below is local midnight on the
    // server.
    Calendar cal = Calendar.getInstance();
    // Start off at midnight today, then add the number of days
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    // Truncating to midnight makes the result independent of the time the pipeline runs. With 30
    // net days, a run at 15:40 and one at 08:05 on the same day both yield 00:00 thirty days
    // later.
    Date before = cal.getTime();
    
    // Bump the date by the number of days required to compute the due date
    cal.add(Calendar.DAY_OF_YEAR, days);
    // Adding to DAY_OF_YEAR rolls over month and year ends. Zero days gives midnight today, and
    // negative days give a past date.
    Date after = cal.getTime();
    
    if (isLoggingDebug())
      logDebug("Adding " + days + " days to " + before +
               " to get due date of " + after);
    return after;
  }
  
  //-------------------------------------
  /**
   * The main work is performed here.
   **/
  public int runProcess(Object pParam, PipelineResult pResult) {
    // A disabled processor reports SUCCESS so the rest of the pipeline still runs.
    if (!isEnabled()) {
      if (isLoggingDebug())
        logDebug("Pipeline processor is currently disabled");
      return SUCCESS;
    }

    try {
      InvoicePipelineArgs args = (InvoicePipelineArgs)pParam;
      // A wrong pParam type or a non-mutable invoice raises ClassCastException, caught below. A
      // null invoice or a missing manager raises NullPointerException, which is not caught.
      MutableRepositoryItem invoice = (MutableRepositoryItem)args.getInvoice();
      InvoiceRequestInfo info = args.getInvoiceRequestInfo();
      InvoiceTools tools = args.getInvoiceManager().getInvoiceTools();
      String propertyName = tools.getPaymentDueDatePropertyName();
      // See if the invoice already has a payment due date
      Object value = invoice.getPropertyValue(propertyName);
      // An existing due date is never overwritten, so a date set earlier takes precedence over the
      // computed one.
      if (value != null) {
        // if we've already got a due date, we don't need to do any more work.
        if (isLoggingDebug())
          logDebug("Due date for invoice " + invoice.getRepositoryId() +
                   " is already set to " + value);
      } else {
        // Use the invoice request info to compute the payment due date.
        Date dueDate = computePaymentDueDate(invoice, info);
        if (dueDate != null) {
          if (isLoggingDebug())
            logDebug("Due date for invoice " + invoice.getRepositoryId() +
                     "was calculated as " + dueDate);
          invoice.setPropertyValue(propertyName, dueDate);
        } else {
          if (isLoggingDebug())
            logDebug("Due date for invoice " + invoice.getRepositoryId() +
                     "cannot be calculated.");
        }
        // If we had no due date, then take no action.
      }
      return SUCCESS;
    } catch (ClassCastException cce) {
      if (isLoggingError())
        logError(cce);
      return getErrorReturnCode();
    }
  }


  //-------------------------------------
  /**
   * Returns the default return code to be used by the runProcess() method
   * to signal an error.  The default is based on the mutable property
   * rollbackOnError.
   **/
  protected int getErrorReturnCode() {
    // With rollbackOnError false, a ClassCastException is logged but reported as SUCCESS.
    if (isRollbackOnError())
      return -1;
    else
      return SUCCESS;
  }

  //-------------
  public int[] getRetCodes() {
    return RETCODES;
  }
} // SetPaymentDueDate
