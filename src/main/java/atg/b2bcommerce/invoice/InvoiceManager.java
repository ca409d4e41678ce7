package atg.b2bcommerce.invoice;

import atg.b2bcommerce.invoice.pipeline.InvoicePipelineArgs;
import atg.core.util.ResourceUtils;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;
import atg.service.idgen.IdGenerator;
import atg.service.idgen.IdGeneratorException;
import atg.service.pipeline.PipelineManager;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.RunProcessException;

import java.util.ResourceBundle;

import javax.transaction.TransactionManager;

/**
 *
 * InvoiceManager creates, loads, updates and removes invoice repository
 * items inside transactions and runs the matching pipeline chains.
 *
 */

public class InvoiceManager 
  extends GenericService
{

  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/InvoiceManager.java#2 $$Change: 651448 $";


  static final String RESOURCE_NAME  = "atg.b2bcommerce.invoice.MessageResources";

  /**
   * Loaded once at class initialization; if the bundle cannot be found, getBundle throws and the
   * class fails to initialize.
   */
  protected static ResourceBundle sDefaultResources = ResourceBundle.getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());

  //-------------------------------------
  
  //-------------------------------------
  // property: TransactionManager
  TransactionManager mTransactionManager;

  /**
   * Sets property TransactionManager
   */
  public void setTransactionManager(TransactionManager pTransactionManager) {
    mTransactionManager = pTransactionManager;
  }

  /**
   * @return the TransactionManager
   */
  public TransactionManager getTransactionManager() {
    return mTransactionManager;
  }

  //-------------------------------------

  
 

  //-------------------------------------
  // property: PipelineManager
  PipelineManager mPipelineManager;

  /**
   * Sets property PipelineManager
   */
  public void setPipelineManager(PipelineManager pPipelineManager) {
    mPipelineManager = pPipelineManager;
  } 


  
  /**
   * @return the PipelineManager
   */
  public PipelineManager getPipelineManager() {
    return mPipelineManager;
  } 


  //-------------------------------------

  //-------------------------------------
  // property: CreateInvoiceChainName
  String mCreateInvoiceChainName = "createInvoice";

  /**
   * Sets property CreateInvoiceChainName
   */
  public void setCreateInvoiceChainName(String pCreateInvoiceChainName) {
    mCreateInvoiceChainName = pCreateInvoiceChainName;
  } 

  /**
   * @return the CreateInvoiceChainName
   */
  public String getCreateInvoiceChainName() {
    return mCreateInvoiceChainName;
  } 
  //-------------------------------------


  //-------------------------------------
  // property: InitializeInvoiceChainName
  String mInitializeInvoiceChainName = "initializeInvoice";

  /**
   * Sets property InitializeInvoiceChainName
   */
  public void setInitializeInvoiceChainName(String pInitializeInvoiceChainName) {
    mInitializeInvoiceChainName = pInitializeInvoiceChainName;
  } 

  /**
   * @return the InitializeInvoiceChainName
   */
  public String getInitializeInvoiceChainName() {
    return mInitializeInvoiceChainName;
  } 
  //-------------------------------------


  //-------------------------------------
  // property: AddInvoiceChainName
  String mAddInvoiceChainName = "addInvoice";

  /**
   * Sets property AddInvoiceChainName
   */
  public void setAddInvoiceChainName(String pAddInvoiceChainName) {
    mAddInvoiceChainName = pAddInvoiceChainName;
  } 

  /**
   * @return the AddInvoiceChainName
   */
  public String getAddInvoiceChainName() {
    return mAddInvoiceChainName;
  } 
  //-------------------------------------

  //-------------------------------------
  // property: LoadInvoiceChainName
  String mLoadInvoiceChainName = "loadInvoice";

  /**
   * Sets property LoadInvoiceChainName
   */
  public void setLoadInvoiceChainName(String pLoadInvoiceChainName) {
    mLoadInvoiceChainName = pLoadInvoiceChainName;
  } 

  /**
   * @return the LoadInvoiceChainName
   */
  public String getLoadInvoiceChainName() {
    return mLoadInvoiceChainName;
  } 
  //-------------------------------------


  //-------------------------------------
  // property: UpdateInvoiceChainName
  String mUpdateInvoiceChainName = "updateInvoice";

  /**
   * Sets property UpdateInvoiceChainName
   */
  public void setUpdateInvoiceChainName(String pUpdateInvoiceChainName) {
    mUpdateInvoiceChainName = pUpdateInvoiceChainName;
  } 

  /**
   * @return the UpdateInvoiceChainName
   */
  public String getUpdateInvoiceChainName() {
    return mUpdateInvoiceChainName;
  } 
  //-------------------------------------


 

  //-------------------------------------
  // property: RemoveInvoiceChainName
  String mRemoveInvoiceChainName = "removeInvoice";

  /**
   * Sets property RemoveInvoiceChainName
   */
  public void setRemoveInvoiceChainName(String pRemoveInvoiceChainName) {
    mRemoveInvoiceChainName = pRemoveInvoiceChainName;
  } 

  /**
   * @return the RemoveInvoiceChainName
   */
  public String getRemoveInvoiceChainName() {
    return mRemoveInvoiceChainName;
  } 
  //-------------------------------------


  //-------------------------------------
  // property: InvoiceTools
  InvoiceTools mInvoiceTools;

  /**
   * Sets property InvoiceTools
   */
  public void setInvoiceTools(InvoiceTools pInvoiceTools) {
    mInvoiceTools = pInvoiceTools;
  }

  /**
   * @return the InvoiceTools
   */
  public InvoiceTools getInvoiceTools() {
    return mInvoiceTools;
  }

  //-------------------------------------


  //-------------------------------------
  // property: IdGenerator
  IdGenerator mIdGenerator;

  /**
   * Sets property IdGenerator
   */
  public void setIdGenerator(IdGenerator pIdGenerator) {
    mIdGenerator = pIdGenerator;
  }

  /**
   * @return the IdGenerator
   */
  public IdGenerator getIdGenerator() {
    return mIdGenerator;
  }

  //-------------------------------------

//-------------------------------------
  // property: InvoiceNumberIdSpace
  String mInvoiceNumberIdSpace;

  /**
   * Sets property InvoiceNumberIdSpace
   */
  public void setInvoiceNumberIdSpace(String pInvoiceNumberIdSpace) {
    mInvoiceNumberIdSpace = pInvoiceNumberIdSpace;
  }

  /**
   * @return the InvoiceNumberIdSpace
   */
  public String getInvoiceNumberIdSpace() {
    return mInvoiceNumberIdSpace;
  }

  //-------------------------------------


  //-------------------------------------

  
  /**
   * This method will generate and return a new Invoice number.
   *
   * @throws InvoiceException it is unable to generate a new
   *         Invoice number.
   */
  public String getNextInvoiceNumber() throws InvoiceException {
    try {
      // Each call draws a new id from the configured id space; a generator failure surfaces as
      // InvoiceException with the generator exception as its cause.
      return getIdGenerator().generateStringId(getInvoiceNumberIdSpace());
    }
    catch (IdGeneratorException ige) {
      throw new InvoiceException(ige);
    }
  }


  /**
   * This method is responsible for creating a new <code>Invoice</code> repository
   * item given the specified <code>pInvoiceNumber</code>.
   *
   * <p>The process works as follows:<br>
   * <ol>
   *  <li>A new transaction is started.
   *  <li>A new Invoice repository item is created and assigned the 
   *      new invoice number.
   *  <li>Finally, the getCreateInvoiceChainName() pipeline chain is run
   *      against the newly created Invoice repository item 
   *  <li>Once the pipeline work is complete, the Invoice repository
   *      item is returned
   *  <li>The currently running transaction will be committed
   *      (implicitly).
   * </ol>
   *
   * @param pInvoiceNumber a <code>String</code> containing the new
   *                       invoice number.
   * @return a <code>MutableRepositoryItem</code> for the newly created
   *         Invoice, or null if the Invoice could not be created
   * @exception InvoiceException if there is an error getting or updating
   *            the database
   * @exception InvoicePipelineException if there is an error running
   *            the pipeline chain to fill in the Invoice attributes.
   *
   */
  public MutableRepositoryItem createInvoice(String pInvoiceNumber)
    throws InvoiceException, InvoicePipelineException {
    // td.end() sits in finally, so the demarcation is closed on both the normal return and when
    // the tools or the pipeline throw. Pipeline errors leave unwrapped as
    // InvoicePipelineException; only demarcation failures are wrapped.
    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        MutableRepositoryItem invoice = getInvoiceTools().createInvoice(pInvoiceNumber);
        // The create chain runs inside the same demarcation as item creation, before the item is
        // handed back.
        runPipelineChain(getCreateInvoiceChainName(), invoice);
        return invoice;
      } finally {
        // An exception thrown by end() replaces any exception already leaving the try block.
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }



  public MutableRepositoryItem createInvoice()
    throws InvoiceException, InvoicePipelineException {

    // The number is drawn before creation starts; if creation then fails, this method does not
    // reuse it.
    return createInvoice(getNextInvoiceNumber());
  }

  public RepositoryItem createInvoice(String pInvoiceNumber, InvoiceRequestInfo pInfo)
    throws InvoiceException, InvoicePipelineException
  {
    // Three steps in fixed order: the create chain, then the initialize chain, which is the only
    // chain that receives pInfo, then addInvoice with the add chain. Only the first and last steps
    // open a demarcation here; the initialize chain runs in whatever transaction the caller holds,
    // if any.
    MutableRepositoryItem invoice = createInvoice(pInvoiceNumber);
    runPipelineChain(getInitializeInvoiceChainName(), invoice, pInfo);
    // Returns the item from the tools add call, not the mutable item created above; null when that
    // add yields null.
    return addInvoice(invoice);
  }

  public RepositoryItem createInvoice(InvoiceRequestInfo pInfo)
    throws InvoiceException, InvoicePipelineException
  {
    // The number is drawn first; a later failure leaves it consumed.
    return createInvoice(getNextInvoiceNumber(), pInfo);
  }

  public RepositoryItem addInvoice(MutableRepositoryItem pInvoice)
    throws InvoiceException, InvoicePipelineException
  {
    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        RepositoryItem added = getInvoiceTools().addInvoice(pInvoice);
        // A null result from the tools skips the add chain and is returned as null.
        if(added != null) {
          runPipelineChain(getAddInvoiceChainName(),added);
        }
        return added;
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }




  /**
   * This method loads an <code>InvoiceImpl</code> repository item
   * for the given <code>id</code>.
   *
   * <p>The process works as follows:<br>
   * <ol>
   *  <li>A new transaction is started.
   *  <li>The repository id is used to search the invoice repository for
   *      the desired repository item
   *  <li>If the item is found, the load invoice pipeline chain is run
   *      against it
   *  <li>The currently running transaction will be committed
   *      (implicitly).
   *  <li>The item is returned if it was found; otherwise, null will
   *      be returned
   * </ol>
   *
   * @param pRepositoryId a <code>String</code> containing the ID for an
   *                      invoice repository item stored in the database
   * @return the requested <code>InvoiceImpl</code> repository item, or
   *         null if the Invoice could not be loaded
   * @exception InvoiceException if there is an error getting the repository
   * @exception InvoicePipelineException if there is an error running the pipeline
   *
   */
  public RepositoryItem loadInvoice(String pRepositoryId)
    throws InvoiceException, InvoicePipelineException
  {
    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        RepositoryItem item = getInvoiceTools().getInvoice(pRepositoryId);
        // A missing id gives null with no chain run.
        if (item != null)
          runPipelineChain(getLoadInvoiceChainName(), item);
        return item;
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }


  /**
   * This method loads an <code>InvoiceImpl</code> repository item
   * for the given <code>id</code> so that it can be updated.
   *
   * <p>The process works as follows:<br>
   * <ol>
   *  <li>A new transaction is started.
   *  <li>The repository id is used to search the invoice repository for
   *      the desired repository item
   *  <li>If the item is found, the load invoice pipeline chain is run
   *      against it
   *  <li>The currently running transaction will be committed
   *      (implicitly).
   *  <li>The item is returned if it was found; otherwise, null will
   *      be returned
   * </ol>
   *
   * @param pRepositoryId a <code>String</code> containing the ID for an
   *                      invoice repository item stored in the database
   * @return the requested <code>InvoiceImpl</code> repository item, or
   *         null if the Invoice could not be loaded
   * @exception InvoiceException if there is an error getting the repository
   * @exception InvoicePipelineException if there is an error running the pipeline
   *
   */
  public MutableRepositoryItem loadInvoiceForUpdate(String pRepositoryId)
    throws InvoiceException, InvoicePipelineException
  {
    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        MutableRepositoryItem item = getInvoiceTools().getInvoiceForUpdate(pRepositoryId);
        // Same load chain as loadInvoice; only the tools lookup differs.
        if (item != null)
          runPipelineChain(getLoadInvoiceChainName(), item);
        return item;
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }



  /**
   * Removes a <code>RepositoryItem</code> Invoice from the 
   * invoice repository.  
   *
   * <p>This method works as follows:<br>
   * <ol>
   *   <li>A new transaction is started.
   *   <li>Attempt to remove the <code>Invoice</code> from the Invoice repository
   *   <li>Once the attempt to remove the Invoice completes, the
   *       currently running transaction will be committed
   *       (implicitly).
   *   <li>If the removal process completed successfully, we run the currently set
   *       remove-invoice pipeline.
   * </ol>
   *
   * @param pInvoice An <code>InvoiceImpl</code> to remove.
   * @see #getRemoveInvoiceChainName()
   *
   * @exception InvoiceException if an error occurred while attempting to
   *            access the invoice repository item
   * @exception InvoicePipelineException if there is an problem running the
   *            remove invoice chain.
   */
  public void removeInvoice(RepositoryItem pInvoice)
    throws InvoiceException, InvoicePipelineException {

    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        getInvoiceTools().removeInvoice(pInvoice);
        // The remove chain runs after the tools removal call returns, so its steps see an item
        // already passed to removal; it is skipped if removal throws.
        runPipelineChain(getRemoveInvoiceChainName(), pInvoice);
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }



  /**
   * Removes a <code>RepositoryItem</code> Invoice from the 
   * invoice repository.  
   *
   * <p>This method works as follows:<br>
   * <ol>
   *   <li>A new transaction is started.
   *   <li>Attempt to remove the <code>Invoice</code> from the Invoice repository
   *   <li>Once the attempt to remove the Invoice completes, the
   *       currently running transaction will be committed
   *       (implicitly).
   *   <li>If the removal process completed successfully, we run the currently set
   *       remove-invoice pipeline.
   * </ol>
   *
   * @param pRepositoryId The repository id of the invoice to remove.
   * @see #getRemoveInvoiceChainName()
   *
   * @exception InvoiceException if an error occurred while attempting to
   *            access the invoice repository item
   * @exception InvoicePipelineException if there is an problem running the
   *            remove invoice chain.
   */
  public void removeInvoice(String pRepositoryId)
    throws InvoiceException, InvoicePipelineException {

    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        RepositoryItem item = getInvoiceTools().getInvoice(pRepositoryId);
        // An unknown id is a silent no-op: nothing is removed and the remove chain does not run.
        if(item != null) {
          getInvoiceTools().removeInvoice(item);
          runPipelineChain(getRemoveInvoiceChainName(), item);  
        }
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }


  /**
   * Updates a <code>MutableRepositoryItem</code> Invoice in the 
   * invoice repository.  
   *
   * <p>This method works as follows:<br>
   * <ol>
   *   <li>A new transaction is started.
   *   <li>Attempt to update the <code>Invoice</code>
   *   <li>Once the attempt to update the Invoice completes, the
   *       currently running transaction will be committed
   *       (implicitly).
   *   <li>If the update process completed successfully, we run the 
   *       update chain.
   * </ol>
   *
   * @param pInvoice The MutableRepositoryItem to update
   * @see #getUpdateInvoiceChainName()
   *
   * @exception InvoiceException one of the following occurs:
   *            <ul>
   *            <li> An error occurred while attempting to access
   *                 the invoice repository item
   *            </ul>
   */
  public void updateInvoice(MutableRepositoryItem pInvoice)
    throws InvoiceException, InvoicePipelineException {

    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        getInvoiceTools().updateInvoice(pInvoice);
        // Runs only after the tools update returns without throwing.
        runPipelineChain(getUpdateInvoiceChainName(), pInvoice);
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }


  /**
   * Find one or more <code>RepositoryItem</code> Invoices with the given 
   * invoice number.
   *
   * <p>This method works as follows:<br>
   * <ol>
   *   <li>A new transaction is started.
   *   <li>Attempt to find the <code>Invoice</code>
   *   <li>Once the attempt to find the Invoice completes, the
   *       currently running transaction will be committed
   *       (implicitly).
   * </ol>
   *
   * @param pInvoiceNumber an invoice number
   *
   * @exception InvoiceException one of the following occurs:
   *            <ul>
   *            <li> An error occurred while attempting to access
   *                 the invoice repository
   *            </ul>
   */
  public RepositoryItem[] getInvoicesForInvoiceNumber(String pInvoiceNumber)
    throws InvoiceException, InvoicePipelineException {

    TransactionDemarcation td = new TransactionDemarcation();
    try {
      try {
        td.begin(getTransactionManager());
        RepositoryItem[] items =
          getInvoiceTools().findInvoicesByInvoiceNumber(pInvoiceNumber);
        // A null or empty result is returned unchanged. The load chain runs per item in array
        // order; the first failing item stops the loop and the remaining items are not processed.
        if (items != null)
          for (int n = 0; n < items.length; n++)
            runPipelineChain(getLoadInvoiceChainName(), items[n]);
        return items;
      } finally {
        td.end();
      }
    }
    catch (TransactionDemarcationException tde) {
      throw new InvoiceException(tde);
    }
  }


  //---------------------------------------------
  // Pipelines methods related methods
  //---------------------------------------------

  /**
   * This method runs the given pipeline chain named <code>pChainName</code>
   * and uses the given <code>RepositoryItem</code> as the given 
   * <code>InvoicePipelineArgs</code>'s <code>Invoice</code>.
   * 
   * @param pChainName The name of the pipeline chain to run
   * @param pItem The repository item to be used as the 
   *        <code>InvoicePipelineArgs</code> <code>Invoice</code> 
   *         parameter value
   * @return the result of running the pipeline chain or
   *         <code>null</code> if the chain does not exist
   * @exception InvoiceException if there is an error running the
   *            pipeline chain
   * @exception InvoicePipelineException
   * @see #runPipelineChain(String,RepositoryItem,InvoiceRequestInfo)
   */
  protected PipelineResult runPipelineChain(String pChainName, RepositoryItem pItem)
    throws InvoiceException, InvoicePipelineException
  {
    // Passes no request info; only the initialize chain receives one.
    return runPipelineChain(pChainName,pItem,null);
  }


  /**
   * This method runs the given pipeline chain named <code>pChainName</code>.
   * 
   * <p>The process works as follows:</p>
   * <ol>
   * <li>Get a handle on the PipelineManager
   * <li>If the pipeline chain exists, we run it using the 
   *     pipeline args <code>InvoicePipelineArgs</code> provided with
   *     all of the given default parameters
   * <li>If after running the pipeline we find errors, we throw an
   *     exception
   * <li>Otherwise, we return the result of the pipeline chain run.
   * </ol>
   * 
   * @param pChainName The name of the pipeline chain to run
   * @param pItem The repository item to be used as the 
   *        <code>InvoicePipelineArgs</code> <code>RepositoryItem</code> 
   *         parameter value
   * @return the result of running the pipeline chain or 
   *         <code>null</code> if the chain does not exist
   * @exception InvoiceException if there is an error running the
   *            pipeline chain
   * @exception InvoicePipelineException
   */
  protected PipelineResult runPipelineChain(String pChainName, RepositoryItem pItem,
    InvoiceRequestInfo pInfo)
    throws InvoiceException, InvoicePipelineException
  {

    try {
      PipelineManager pmgr = getPipelineManager();
      // An undefined chain is skipped and null is returned, so setting a chain-name property to a
      // name that is not defined disables that step without error.
      if (pmgr.chainExists(pChainName)) {
        // The debug log is the only trace of whether a chain ran or was skipped.
        if (isLoggingDebug())
          logDebug("Running pipeline chain named " + pChainName);
        PipelineResult result = pmgr.runProcess(pChainName, 
          createPipelineArgs(pItem,pInfo));
        // throwPipelineException always throws here, so the return below is reached only for
        // error-free results; an override that returned normally would pass an errored result back
        // to the caller.
        if (result.hasErrors())
          throwPipelineException(pChainName, result);
        return result;
      }
      else 
        if (isLoggingDebug())
          logDebug("Skipping undefined pipeline chain named " + pChainName);

      return null;
    }
    catch (RunProcessException rpe) {
      // Failure to run the chain becomes InvoiceException, while errors the chain reports become
      // InvoicePipelineException; the two types are unrelated, so callers tell them apart by type.
      throw new InvoiceException(rpe);
    }
  }


  /**
   * Creates a new pipeline arguments object using the default specified
   * <code>Invoice</code> value <code>pItem</code>.
   *
   * @param pItem default Invoice repository item parameter value for the
   *              pipeline argument object created
   * @return a <code>InvoicePipelineArgs</code> to use when running the pipeline chain
   * @see #createPipelineArgs(RepositoryItem,InvoiceRequestInfo)
   */
  protected InvoicePipelineArgs createPipelineArgs(RepositoryItem pItem)
  {
    return createPipelineArgs(pItem,null);
  }
  

  /**
   * Creates a new pipeline arguments object using the default specified
   * <code>Invoice</code> value <code>pItem</code>.
   *
   * @param pItem default Invoice repository item parameter value for the
   *              pipeline argument object created
   * @param pInfo InvoiceRequestInfo Object.
   * @return a <code>InvoicePipelineArgs</code> to use when running the pipeline chain
   */
  protected InvoicePipelineArgs createPipelineArgs(RepositoryItem pItem, InvoiceRequestInfo pInfo) {
    // pInfo may be null; every chain except initialize receives null.
    return new InvoicePipelineArgs(this,pItem, pInfo);
  }


  /**
   * This method throws a new InvoicePipelineException with the default message
   * that includes the given <code>pChainName</code>.  The <code>pResult</code>
   * contains the set of all exceptions that occurred when executing the pipeline
   * chain with name <code>pChainName</code>.
   *
   * @param pChainName The name of the pipeline chain in which we ran into errors
   * @param pResult The set of errors produced by running the pipeline
   *                chain
   * @exception InvoicePipelineException
   */
  protected void throwPipelineException(String pChainName, PipelineResult pResult)
    throws InvoicePipelineException
  {
    // The message key pipelineReportedErrors takes the chain name as its single argument.
    String msg = ResourceUtils.getMsgResource("pipelineReportedErrors",
      RESOURCE_NAME, sDefaultResources, new Object[] { pChainName });
    throw new InvoicePipelineException(msg, pResult);
  }

}
