package atg.b2bcommerce.invoice.pipeline;

/**
 * This interface declares the key names used by InvoicePipelineArgs.
 **/
public interface InvoicePipelineConstants {

  /**
   * The key strings below must match exactly any code that reads the args map by literal name
   * rather than through these constants.
   */
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/pipeline/InvoicePipelineConstants.java#2 $$Change: 651448 $";

  // Invoice manager
  public static final String INVOICE_MANAGER = "InvoiceManager";

  // Invoice item
  public static final String INVOICE_ITEM = "InvoiceItem";
  
  // Invoice request info object
  public static final String INVOICE_REQUEST_INFO = "InvoiceRequestInfo";

} // end of InvoicePipelineConstants
