package atg.b2bcommerce.order;

import atg.b2bcommerce.payment.invoicerequest.InvoiceRequest;
import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItemManager;
import atg.commerce.order.OrderTools;
import atg.commerce.order.PaymentGroupManager;
import atg.commerce.order.ShippingGroup;
import atg.commerce.order.SoftGoodFormHandler;
import atg.commerce.profile.CommerceProfileTools;
import atg.core.util.ResourceUtils;
import atg.droplet.DropletException;
import atg.droplet.DropletFormException;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.transaction.Transaction;

/**
 * This form handler is used with the shopping cart pages.  It contains
 * handleXXX() and XXXProperties() methods to perform operations such as adding
 * items to the order, paying by invoice and cancelling an order
 */

public class B2BShoppingCartFormHandler
	extends SoftGoodFormHandler
{

	/**
	 * Class version string
	 */
	public static String CLASS_VERSION =
	    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BShoppingCartFormHandler.java#2 $$Change: 651448 $";

	////////////////////////////////////////////////////////////////////
	//
	//  Constants:
	//
	////////////////////////////////////////////////////////////////////

	/**
	 * reference of resource that contains the error messages
	 */
	static final String MY_RESOURCE_NAME =
	    "atg.commerce.order.OrderResources";

	/**
	 * localized error display messages
	 */
	protected static ResourceBundle sResourceBundle =
	    ResourceBundle.getBundle(MY_RESOURCE_NAME,
	        LangLicense.getLicensedDefault());

	////////////////////////////////////////////////////////////////////
	//
	//  Properties:
	//
	////////////////////////////////////////////////////////////////////

	//---------------------------------------
	/**
	 * B2B configuration with costcenterManager property.
	 */
	B2BShoppingCartModifierConfiguration mConfiguration;
	
	//---------------------------------------
	/**
	 * CostCenterManager property.
	 */
	CostCenterManager mCostCenterManager;

    //---------------------------------------
	/**
	 * CostCenter property.
	 */
	CostCenter mCostCenter;
	
	//---------------------------------------
	/**
	 * OrderIdToCancel property.
	 */
	String mOrderIdToCancel;
	
	//---------------------------------------
	/**
	 * CancelOrderSuccessURL property.
	 */
	String mCancelOrderSuccessURL;
	
	//---------------------------------------
	/**
	 * CancelOrderErrorURL property.
	 */
	String mCancelOrderErrorURL;

	/**
	 * A non-localized name used to identify the fake payment group
	 */
	public static final String mGenerateInvoiceCCName = "GENERATE-INVOICE";
	
	/**
     * The value of the customer's purchase-order number
     */
    String mPONumber;
    
    /**
     * A profile address ID specifying the address to which the customer
     * wants the order billed
     */
    String mBillingAddressId;
    
    /**
     * a profile address item corresponding to mBillingAddressId
     */
    RepositoryItem mBillingAddress;

	//--------------------------------------------------------
	// ordering methods
	//--------------------------------------------------------

	/**
	 * Sets the configuration so that handleXXX() and XXXProperties() methods pick it up correctly.
	 * @param pConfiguration the configuration to set
	 */
	public
		void
		setConfiguration(B2BShoppingCartModifierConfiguration pConfiguration)
	{
		// The field is stored even when null. Only a non-null configuration is passed to the
		// superclass and supplies the cost center manager, so a null leaves the previous manager
		// in place.
		mConfiguration=pConfiguration;
		if(mConfiguration!=null)
		{
			super.setConfiguration(mConfiguration);
			setCostCenterManager(mConfiguration.getCostCenterManager());
		}//endif
	} //-------------------------------------

	/**
	 * Sets the CostCenterManager property.
	 * @beaninfo description: The CostCenter manager that will create cost centers for this
	 * shopping cart
	 */
	public void setCostCenterManager(CostCenterManager pCostCenterManager){
		mCostCenterManager = pCostCenterManager;
	}

	/**
	 * Returns the CostCenterManager property.
	 */
	public CostCenterManager getCostCenterManager(){
		return mCostCenterManager;
	}
	
	/**
	 * Sets the CostCenter property.
	 * @beaninfo description: The CostCenter that will be used for these items
	 */
	public void setCostCenter(CostCenter pCostCenter){
        mCostCenter = pCostCenter;
	}
	/**
	 * Returns the CostCenter property.
	 */
	public CostCenter getCostCenter(){
		// The first cost center of the order is cached on first use. When the order has none, null
		// is returned without caching, so later calls check the order again.
		B2BOrder order = (B2BOrder)getOrder();
		//Cache the first costcenter if it exists
        if(mCostCenter == null){
            if((order.getCostCenters()!=null) && (order.getCostCenters().size()>0)){
                mCostCenter = (CostCenter)order.getCostCenters().get(0);
            }else{
                return null;
            }
        }
        return mCostCenter;
	}

	/**
	 * Returns the orderIdToCancel property.
	 */
	public String getOrderIdToCancel()
	{
		return mOrderIdToCancel;
	}

	/**
	 * Sets the orderIdToCancel property.
	 * This property should be a valid order id to cancel.
	 */
	public void setOrderIdToCancel(String pOrderIdToCancel)
	{
		mOrderIdToCancel = pOrderIdToCancel;
	}

	/**
	 * Returns the cancelOrderSuccessURL property.
	 */
	public String getCancelOrderSuccessURL()
	{
		return mCancelOrderSuccessURL;
	}

	/**
	 * Sets the cancelOrderSuccessURL property. This property should provide the location
	 * to redirect to after a successful cancel order operation
	 */
	public void setCancelOrderSuccessURL(String pCancelOrderSuccessURL)
	{
		mCancelOrderSuccessURL = pCancelOrderSuccessURL;
	}

	/**
	 * Returns the cancelOrderErrorURL property.
	 */
	public String getCancelOrderErrorURL()
	{
		return mCancelOrderErrorURL;
	}

	/**
	 * Sets the cancelOrderErrorURL property. This property should provide the location
	 * to redirect to after a failed cancel order operation
	 */
	public void setCancelOrderErrorURL(String pCancelOrderErrorURL)
	{
		mCancelOrderErrorURL = pCancelOrderErrorURL;
	}

	/**
	 * This inserts the skus found in the catalogRefIds property with their requested
	 * quantities. This method verifies shipping group information if it is necessary.
	 * @param pRequest the request object containing request info.
	 * @param pResponse the respons object.
	 * @param pIsGift determine if item added is a gift item.
	 *
	 */
	protected void
	addItemToOrder(DynamoHttpServletRequest pRequest,
			DynamoHttpServletResponse pResponse,
			boolean pIsGift)
			throws ServletException, IOException
	{
		B2BOrder order = (B2BOrder)getOrder();

		if(order == null) {
			String msg = formatUserMessage("noOrderToModify", pRequest, pResponse);

			throw new ServletException(msg);
		}//endif

		String[] skuIds = getCatalogRefIds();

		// Null or empty catalogRefIds records a form exception and returns without touching the
		// order.
		if((skuIds==null)||(skuIds.length==0)) {
			String msg = formatUserMessage("noItemsToAdd", pRequest, pResponse);
			String propertyPath = generatePropertyPath("catalogRefIds");
			addFormException(new DropletFormException(msg, propertyPath,
					"noItemsToAdd"));

			return;
		}//endif

		ShippingGroup sg = getShippingGroup();

		// Without a shipping group there is nowhere to place quantities, so nothing is added.
		if(sg==null) {
			String msg = formatUserMessage("errorAddingItemToOrder", pRequest, pResponse);
			addFormException(new DropletFormException(msg, "errorAddingItemToOrder"));

			return;
		}//endif

		try {
			// Locking on the order keeps concurrent requests for the same order from interleaving
			// item additions, repricing and updateOrder.
			synchronized(order) {
				for(int c=0;c<skuIds.length;c++) {
					long quantity = getQuantity(skuIds[c],pRequest,pResponse);

					// Don't add the item if it is quantity "0"
					if(quantity <= 0) {
						// Let the people know.
						String msg = formatUserMessage("quantityLessThanOrEqualToZero", pRequest, pResponse);
						// A quantity of zero or less records a form exception for that sku, but
						// the loop goes on with the remaining skus.
						String propertyPath = generatePropertyPath("quantity");
						addFormException(new DropletFormException(msg, propertyPath,
								"quantityLessThanOrEqualToZero"));

					}
					else {  // Quantity was good, now add the item
						CommerceItemManager ciManager = getOrderManager().getCommerceItemManager();

						// The product id comes from the per-sku getProductId(String, request) lookup,
						// which falls back to the productId property.
						B2BCommerceItem ci = (B2BCommerceItem)ciManager.createCommerceItem(skuIds[c],
								getProductId(skuIds[c], pRequest), quantity, getCatalogKey(pRequest,pResponse));
						// The item returned by the manager is kept, and its id is used for the
						// shipping group, cost center and gift steps below.
						ci = (B2BCommerceItem) ciManager.addItemToOrder(order, ci);	
						
						// The whole quantity of each sku goes to the single shipping group sg.
						ciManager.addItemQuantityToShippingGroup(order, ci.getId(), sg.getId(), quantity);
						
						//Add the item quantity to Cost center
						CostCenter cc = getCostCenter();
        				// A cost center is optional. Without one, items are added but not assigned
        				// to any cost center.
        				if(cc!=null){
        					getCostCenterManager().addItemQuantityToCostCenter(order, ci.getId(), cc.getId(), quantity);
        				}
						
						// Add to the gift list if needed.
						if(pIsGift) {
							getGiftlistManager().addGiftToOrder(getProfile(),order, ci.getId(), sg,
									quantity, getGiftlistId(),getGiftlistItemId());
						}
						
						// Repricing runs once per sku inside the loop, so the order is priced
						// after each addition.
						runProcessRepriceOrder(getAddItemToOrderPricingOp(),
								order,getUserPricingModels(),
								getUserLocale(pRequest,pResponse),
								getProfile(),
								null);
						runProcessAddItemToOrder(order, getUserPricingModels(),
								getUserLocale(pRequest,pResponse),
								getProfile(), null);
						
						// A rollback-marked transaction ends the method at once. Later skus, the
						// scenario event and updateOrder are all skipped.
						if(isTransactionMarkedAsRollBack()){
							return;
						}
						
						runProcessSendScenarioEvent(order,ci,"atg.commerce.order.ItemAddedToOrder");
						
					}//endelse
				}//endfor

				// updateOrder runs once after the loop, still under the order lock. It runs even
				// when every quantity was rejected.
				getOrderManager().updateOrder(order);
			}//endsynchronized
		}//end try
		catch(NumberFormatException nfe) {
			// A NumberFormatException raised in the loop ends the whole add with an
			// invalidQuantity error, and updateOrder is not reached.
			String msg = formatUserMessage("invalidQuantity", pRequest, pResponse);
			addFormException(new DropletException(msg, nfe, "invalidQuantity"));
		}//endcatch(NumberFormatException)
		catch(Exception exc) {
			// Any other exception is handed to processException under the errorAddingToOrder key.
			processException(exc,"errorAddingToOrder",pRequest,pResponse);
		}//endcatch(Exception)

		return;
	}//-------------------------------------
    
    /**
	 * Gets the product id for pSkuId from the form posted, falling back to
	 * the productId property.
	 *
	 * @param pSkuId the sku id to get the product id for.
	 * @param pRequest the request object containing request, response and user
	 *        validation information.
	 */
	protected
		String
		getProductId(String pSkuId, DynamoHttpServletRequest pRequest)
	{
		// The request parameter name is the sku id plus "-prod", so sku "sku10" reads
		// "sku10-prod". A null or empty value falls back to the productId property.
		String productIdParam = pSkuId + "-prod";
		String productId = pRequest.getParameter(productIdParam);

		if(productId==null||productId.length()==0) {
			productId = getProductId();
		}//endif

	   return productId;
	}

	//-------------------------------------
	/**
	 * Gets the non-displayable name used to identify the fake payment group
	 */
	public
		String
		getGenerateInvoiceCCName()
	{
		// This fixed, non-localized value is what isPayByInvoice compares the selected credit card
		// name against.
		return mGenerateInvoiceCCName;
	}
    
    //-------------------------------------
    /**
     * Sets the value of the user's purchase order number
     * @beaninfo descriptor: The value of the user's purchase order number
     */
    public
        void
        setPONumber(String pPONumber)
    {
        mPONumber = pPONumber;
    }
    
    //-------------------------------------
    /**
     * Gets the value of the user's purchase order number
     */
    public
        String
        getPONumber()
    {
        return mPONumber;
    }

    //-------------------------------------
    /**
     * Sets the id of an address item with profile repository.
     * Calling this method with a different id clears the cached billing address.
     *   @beaninfo description: The id of the billing address item with profile repository
     */
    public void   setBillingAddressId(String pBillingAddressId)
    {
        // The same id keeps the cached address. Any other id, including null, clears the cache so
        // getBillingAddress looks it up again.
        if((mBillingAddressId != null) && (mBillingAddressId.equals(pBillingAddressId))){
            return;
        }
        mBillingAddressId = pBillingAddressId;
        mBillingAddress = null;
    }
    //-------------------------------------
    /**
     * Returns the id of the address item with profile repository.
     */
    public String getBillingAddressId()
    {
        return mBillingAddressId;
    }
    //-------------------------------------
    /**
     * Returns the billing address item with profile repository.
     */
    public RepositoryItem getBillingAddress()
    {
        // The lookup is lazy. A null result is logged but not cached, so each call retries the
        // lookup.
        if(mBillingAddress == null){
            CommerceProfileTools tools = getCommerceProfileTools();
            mBillingAddress = tools.getProfileAddressById(getBillingAddressId());
            if(mBillingAddress==null)
            {
                if(isLoggingError()){
                    logError("Billing address lookup returned null for id "+getBillingAddressId());
                }
            }
        }
        return mBillingAddress;
    }
	//-------------------------------------
	/**
	 * Indicates whether or not this customer will be billed by invoice.
	 */
	public
		boolean
		isPayByInvoice()
	{
		// The constant is on the left, so a null selected card name yields false instead of
		// throwing.
		return (getGenerateInvoiceCCName().equals(getSelectedCreditCardName()));
	}
	//-------------------------------------
	/**
	 * This method handles InvoiceRequest payment groups before delegating.  If the
	 * selected payment group was for InvoiceRequest, then transfer the PONumber and 
	 * billing address to the InvoiceRequest and transfer the InvoiceRequest to the 
	 * B2BOrder's payment groups.
	 */
	@Override
	public
		void
		preMoveToConfirmation(DynamoHttpServletRequest pRequest, 
							  DynamoHttpServletResponse pResponse)
		throws ServletException, IOException
	{
		if (this.isLoggingDebug()) { this.logDebug("in preMoveToConfirmation"); }
		
		// The non-invoice path is handled entirely by the superclass, while the invoice path below
		// never calls super.
		if (!isPayByInvoice())
		{
			if (this.isLoggingDebug()) { 
				this.logDebug("Not paying by invoice: delegating preMoveToConfirmation to superclass"); 
			}
			super.preMoveToConfirmation(pRequest, pResponse);
			return;
		}
		/*
		* If we are paying by invoice, then we need to set the P.O. number
		* on the InvoiceRequest payment group.  If there is a single InvoiceRequest 
		* payment group on the order, use it.  If not, remove all payment groups from the order, 
		* and create a new InvoiceRequest payment group.
		*/
		B2BOrder order = (B2BOrder)getOrder();
		if(order == null) 
		{
			String msg = formatUserMessage("noOrderToModify", pRequest, pResponse);
			throw new ServletException(msg);
		}
		InvoiceRequest invoice = null;
		
		List paymentGroups = order.getPaymentGroups();
		
		PaymentGroupManager pgManager = getOrderManager().getPaymentGroupManager();
		// Retrieve the existing InvoiceRequest payment group, or create and add a new one.
		if (paymentGroups.size() == 1 && (paymentGroups.get(0) instanceof InvoiceRequest))
		{
			if (this.isLoggingDebug()) { this.logDebug("Using existing InvoiceRequest payment group."); }
			// An existing group is reused only when it is the single payment group and is an
			// InvoiceRequest. Zero groups, several groups, or one group of another type are
			// replaced.
			invoice = (InvoiceRequest)paymentGroups.get(0);
		}
		else 
		{
			// We need to replace the existing payment groups with an InvoiceRequest.
			if (this.isLoggingDebug()) { this.logDebug("Replacing existing payment group with new InvoiceRequest"); }
			try
			{
				// Instantiate the invoice request payment group
				invoice = (InvoiceRequest)pgManager.createPaymentGroup("invoiceRequest");
				// The new group is created before the old ones are removed, so a creation failure
				// leaves the order's payment groups as they were.
				pgManager.removeAllPaymentGroupsFromOrder(order);
				pgManager.addPaymentGroupToOrder(order, invoice);
			}
			catch(CommerceException ce)
			{
				// Let the people know.
				addFormException(new DropletException(ce.getMessage()));
				if (isLoggingError()) logError(ce);
				return;
			} 
		}
		// Set the P.O. number and billing address on the payment group.
		try
		{
			// The PO number is copied as is, even when null.
			invoice.setPONumber(getPONumber());
			// The profile address item's fields are copied into the invoice's own billing address.
			OrderTools.copyAddress(getBillingAddress(),invoice.getBillingAddress());
		}
		catch(CommerceException ce)
		{
			// Let the people know.
			addFormException(new DropletException(ce.getMessage()));
			if (isLoggingError()) logError(ce);
		} 
	}

	/**
	 * This method gets called before cancel order operation.
	 * @param pRequest requet object with request params.
	 * @param pResponse answer.
	 */
	public void
		preCancelOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
		throws ServletException, IOException 
	{
	}

	/**
	 * This method gets called after cancel order operation.
	 * @param pRequest requet object with request params.
	 * @param pResponse answer.
	 */
	public void
		postCancelOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
		throws ServletException, IOException 
	{
	}

	/**
	 * This method cancels the order.
	 * The orderIdToCancel property contains the order to be cancelled.
	 * @param pRequest the Dynamo Request object
	 * @param pResponse the Dynamo response object
	 * @return true, if the order was cancelled okay.
	 * @exception ServletException If there was an error with the servlet.
	 * @exception java.io.IOException If there was an error with servlet io.
	 */
	public boolean
		handleCancelOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
		throws ServletException, IOException 
	{
		Transaction tr = null;
		try {
			tr = ensureTransaction();

			// An empty id only records a form exception. The redirect check below, with no success
			// URL, decides whether to stop.
			if(isStringEmpty(getOrderIdToCancel())) {
				addFormException(new DropletException(ResourceUtils.getMsgResource("InvalidOrderIdParameter",
						MY_RESOURCE_NAME, sResourceBundle)));
			}//endif

			if(!checkFormRedirect(null, getCancelOrderErrorURL(), pRequest, pResponse)) {
				return false;
			}//endif

			// These hooks are empty here and give subclasses a place to act around deleteOrder.
			preCancelOrder(pRequest,pResponse);

			getShoppingCart().deleteOrder(getOrderIdToCancel());

			postCancelOrder(pRequest, pResponse);

			return checkFormRedirect(getCancelOrderSuccessURL(), 
					getCancelOrderErrorURL(), pRequest, pResponse);
		}
		finally {
			// The commit runs on every exit, including the early false return and thrown
			// exceptions, whenever ensureTransaction returned a transaction.
			if(tr != null) {
				commitTransaction(tr);
			}//endif
		}//endfinally
	}//------------------------------------------
}//endClass
