package atg.b2bcommerce.invoice.pipeline;

import atg.b2bcommerce.invoice.InvoiceManager;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.RepositoryItem;

import java.util.HashMap;

/**
 * This HashMap provides the key name definitions for parameters passed to
 * pipelines run by the InvoiceManager's methods.
 *
 * Processor chains may be called with the following keys either set in
 * the arg array or obtained via the get method:
 *
 * <dl compact>
 *  <dt>InvoiceManager
 *  <dd>The InvoiceManager object that called this pipeline.
 *      Some pipeline processors may need to refer to this object to use
 *      other parts of the payment system from within the pipeline.
 * <p>
 *  <dt>InvoiceItem
 *  <dd>The RepositoryItem object that describes the invoice.  This item
 * is owned by the invoice manager and may be modified by any pipeline chain
 * invoked by an InvoiceManager method.
 * <p>
 *  <dt>InvoiceRequestInfo
 * <dd> The InvoiceRequestInfo object that describes the invoice request.
 * </dl>
 *
 * The key names are declared in InvoicePipelineConstants.
 *
 * @see atg.b2bcommerce.invoice.InvoiceManager
 *
 **/
public class InvoicePipelineArgs
  extends HashMap
  implements InvoicePipelineConstants
{
 //-------------------------------------
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/pipeline/InvoicePipelineArgs.java#2 $$Change: 651448 $";

  //-------------------------------------
  public InvoicePipelineArgs() {}

  //-------------------------------------
  /**
   * Instantiate and initialize the pipeline parameters, leaving the
   * invoice request info unset.
   * @param pManager the InvoiceManager object that is the caller.
   * @param pInvoiceItem the InvoiceItem object
   **/
  public InvoicePipelineArgs(InvoiceManager pManager,
			     RepositoryItem pInvoiceItem)
  {
    // Stores INVOICE_REQUEST_INFO with a null value, so the key is present and
    // getInvoiceRequestInfo returns null.
    this(pManager, pInvoiceItem, null);
  }

  /**
   * Instantiate and initialize the pipeline parameters.
   * @param pManager the InvoiceManager object that is the caller.
   * @param pInvoiceItem the InvoiceItem object
   * @param pInvoiceRequestInfo the InvoiceRequestInfo object describing
   * the invoice request.
   **/
  public InvoicePipelineArgs(InvoiceManager pManager,
			     RepositoryItem pInvoiceItem,
			     InvoiceRequestInfo pInvoiceRequestInfo)
  {
    // Entries live in the inherited map, so callers can also read or replace them with get and put
    // under the same keys.
    put(INVOICE_MANAGER, pManager);
    put(INVOICE_ITEM, pInvoiceItem);
    put(INVOICE_REQUEST_INFO, pInvoiceRequestInfo);
  }

  //*****************************************
  // Convenience accessors
  //*****************************************
  
  /** Access the InvoiceManager under the INVOICE_MANAGER name. **/
  public InvoiceManager getInvoiceManager() {
    // Returns null when the key is absent. A value of another type raises ClassCastException,
    // which CopyInvoiceRequestProperties and SetPaymentDueDate catch.
    return (InvoiceManager)get(INVOICE_MANAGER);
  }

  /** Access the InvoiceItem under the INVOICE_ITEM name. **/
  public RepositoryItem getInvoice() {
    // Processors that write to the invoice cast this to MutableRepositoryItem, so callers that run
    // them must supply a mutable item.
    return (RepositoryItem)get(INVOICE_ITEM);
  }

  /** Access the InvoiceRequestInfo under the INVOICE_REQUEST_INFO name. **/
  public InvoiceRequestInfo getInvoiceRequestInfo() {
    return (InvoiceRequestInfo)get(INVOICE_REQUEST_INFO);
  }

} // end of InvoicePipelineArgs
