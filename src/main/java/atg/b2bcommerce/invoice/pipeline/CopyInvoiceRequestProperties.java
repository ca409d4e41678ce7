package atg.b2bcommerce.invoice.pipeline;

import atg.b2bcommerce.invoice.InvoiceException;
import atg.b2bcommerce.invoice.InvoiceTools;
import atg.nucleus.GenericService;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.MutableRepositoryItem;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

/**
 * This pipeline processor takes an InvoiceRequestInfo item
 * and copies its data fields to the invoice item, using the
 * invoice tools.
 **/
public class CopyInvoiceRequestProperties
  extends GenericService
  implements PipelineProcessor
{

  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/pipeline/CopyInvoiceRequestProperties.java#2 $$Change: 651448 $";

  /**
   * Only SUCCESS is listed in RETCODES; the -1 error code from getErrorReturnCode is not.
   */
  public static final int SUCCESS = 1;

  public static final int[] RETCODES = new int[] { SUCCESS };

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
  public CopyInvoiceRequestProperties() {}


  //-------------------------------------
  /**
   * The main work is performed here.
   **/
  public int runProcess(Object pParam, PipelineResult pResult) {
    try {
      // A pParam that is not InvoicePipelineArgs, or an invoice that is not a
      // MutableRepositoryItem, raises ClassCastException, which is handled below.
      InvoicePipelineArgs args = (InvoicePipelineArgs)pParam;

      MutableRepositoryItem invoice =
        (MutableRepositoryItem)args.getInvoice();

      InvoiceRequestInfo info =
        args.getInvoiceRequestInfo();

      InvoiceTools tools = args.getInvoiceManager().getInvoiceTools();

      if (isLoggingDebug())
        logDebug("Copying properties from invoice request into to repository item.");
      // The request info is passed as stored. It is null when the args were built with the
      // two-argument constructor.
      tools.copyInvoiceRequestProperties(info, invoice);

      return SUCCESS;
    } catch (ClassCastException cce) {
      if (isLoggingError())
        logError(cce);
      return getErrorReturnCode();
    } catch (InvoiceException ie) {
      if (isLoggingError())
        logError(ie);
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
    // With rollbackOnError false, a failure is logged but reported as SUCCESS, so the pipeline
    // continues.
    if (isRollbackOnError())
      return -1;
    else
      return SUCCESS;
  }

  //-------------------------------------
  public int[] getRetCodes() {
    return RETCODES;
  }

} // CopyInvoiceRequestProperties
