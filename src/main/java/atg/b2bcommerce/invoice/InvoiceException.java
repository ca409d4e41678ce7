package atg.b2bcommerce.invoice;

import atg.core.exception.ContainerException;

/**
 *
 * <p>InvoiceException is thrown to reports errors that occur while administering an
 *    <code>Invoice</code>. For instance, an exception would be thrown
 *    if the <code>InvoiceManager</code> is unable to create a new Invoice as a result of
 *    IdGenerator problems.</p>
 *     
 * <p>Note that InvoicePipelineException is <b>not</b> a subclass of InvoiceException
 *
 */
public class InvoiceException 
  extends ContainerException
{
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/InvoiceException.java#2 $$Change: 651448 $";




  /**
   * Constructs an empty InvoiceException.
   */
  public InvoiceException() {}


  /**
   * Constructs an InvoiceException w/ the specified message.
   */
  public InvoiceException(String pStr) { super(pStr); }


  /**
   * Constructs an InvoiceException w/ the specified (non-null) sourceException.
   */
  public InvoiceException(Throwable pSourceException) { super(pSourceException); }

  /**
   * Constructs an InvoiceException w/ the specified message and sourceException.
   */
  public InvoiceException(String pStr, Throwable pSourceException) {
    // InvoiceManager wraps id-generator, transaction-demarcation and pipeline-run failures with
    // the single-argument cause constructor; errors a chain itself reports are raised as
    // InvoicePipelineException instead, which callers must catch separately.
    super(pStr, pSourceException);
  }

}
