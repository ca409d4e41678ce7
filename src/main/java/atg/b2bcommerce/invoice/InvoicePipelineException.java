package atg.b2bcommerce.invoice;

import atg.service.pipeline.PipelineResult;

/**
 *
 * <p>The InvoicePipelineException class records any exceptions that were
 *    encountered during execution of the <code>InvoiceManager</code>
 *    pipeline argument chain</p>
 * <p>Note that InvoicePipelineException is <b>not</b> a subclass of
 *    InvoiceException</p>
 *
 */
public class InvoicePipelineException extends Exception
{
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/InvoicePipelineException.java#2 $$Change: 651448 $";


  //--------------------------
  // property: PipelineResult
  PipelineResult mPipelineResult;

  /**
   * Sets property PipelineResult
   */
  public void setPipelineResult(PipelineResult pPipelineResult) {
    // The result is stored as given, so later changes to that result show through this exception.
    mPipelineResult = pPipelineResult;
  }

  /**
   * @return PipelineResult that generated this InvoicePipelineException.
   */
  public PipelineResult getPipelineResult() {
    return mPipelineResult;
  }



  /**
   * Constructs InvoicePipelineException encapsulating a PipelineResult
   * implies that the message will be null.
   */
  public InvoicePipelineException(PipelineResult pPipelineResult) {
    // With this constructor the message stays null, so details come only from the pipeline result.
    setPipelineResult(pPipelineResult);
  }
  /**
   * Constructs InvoicePipelineException encapsulating a PipelineResult and
   * with the specified msg.
   */
  public InvoicePipelineException(String pMsg, PipelineResult pPipelineResult) {
      // InvoiceManager uses this form, passing the localized message naming the chain together
      // with the result holding every error the chain reported.
      super(pMsg);
      setPipelineResult(pPipelineResult);
  }
}
