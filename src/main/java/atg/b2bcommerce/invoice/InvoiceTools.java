package atg.b2bcommerce.invoice;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.beans.DynamicPropertyDescriptor;
import atg.beans.PropertyNotFoundException;
import atg.commerce.CommerceException;
import atg.commerce.profile.CommerceProfileTools;
import atg.core.util.ResourceUtils;
import atg.dms.patchbay.MessageSourceContext;
import atg.nucleus.GenericService;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.repository.ConcurrentUpdateException;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryView;
import atg.service.dynamo.LangLicense;

import java.beans.IntrospectionException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.jms.ObjectMessage;

/**
 * This class contains various utility methods that
 * are used by the DSS Invoice module.
 * <p>
 *
**/

public class InvoiceTools
  extends GenericService
{

  //-------------------------------------
  // Properties
  //-------------------------------------
  
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/InvoiceTools.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Localization property
  //-------------------------------------

  /**
   * Resource name
  **/
  static final String RESOURCE_NAME =
    "atg.b2bcommerce.invoice.MessageResources";

  /**
   * Default resources
  **/
  protected static ResourceBundle sDefaultResources = ResourceBundle
    .getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());

  //---------------
  // property: invoiceRepository
  MutableRepository mInvoiceRepository;

  /**
   * Repository where the Invoice Machine data is stored.
   * @beaninfo
   *        description: The repository where the Invoice data is stored
  **/
  public void setInvoiceRepository (MutableRepository pInvoiceRepository) {
    mInvoiceRepository = pInvoiceRepository;
  }

  /**
   * Repository where the Invoice Machine data is stored.
  **/
  public MutableRepository getInvoiceRepository () {
    return mInvoiceRepository;
  }

  //---------------
  // property: invoiceItemDescriptorName
  String mInvoiceItemDescriptorName = "invoice";

  /**
   * The name of the invoice item descriptor in the Invoice
   * Repository.
   * @beaninfo
   *        description: The name of the invoice item descriptor in the Invoice
   *                     Repository.
  **/
  public void setInvoiceItemDescriptorName (String pInvoiceItemDescriptorName) {
    // The descriptor name drives item creation, lookup by id, all three queries and removal by id;
    // removing by item uses the item's own descriptor instead.
    mInvoiceItemDescriptorName = pInvoiceItemDescriptorName;
  }

  /**
   * The name of the invoice item descriptor in the Invoice
   * Repository.
  **/
  public String getInvoiceItemDescriptorName () {
    return mInvoiceItemDescriptorName;
  }

  //---------------
  // property: lastModifiedPropertyName
  String mLastModifiedPropertyName = "lastModifiedDate";

  /**
   * The property name that holds the date on which an invoice
   * was last modified.
   * @beaninfo
   *        description: The property name that holds the date on which an
   *                     invoice was last modified
  **/
  public void setLastModifiedPropertyName (String pLastModifiedPropertyName) {
    mLastModifiedPropertyName = pLastModifiedPropertyName;
  }

  /**
   * The property name that holds the date on which an invoice
   * was last modified.
  **/
  public String getLastModifiedPropertyName () {
    return mLastModifiedPropertyName;
  }

  //---------------
  // property: deliveryInfoPropertyName
  String mDeliveryInfoPropertyName = "deliveryInfo";

  /**
   * The property name within the invoices table that holds
   * a reference to delivery information for the invoice.
   * @beaninfo
   *        description: The property name within the invoices table that holds
   *                     a reference to delivery information
  **/
  public void setDeliveryInfoPropertyName (String pDeliveryInfoPropertyName) {
    mDeliveryInfoPropertyName = pDeliveryInfoPropertyName;
  }

  /**
   * The property name within the invoices table that holds
   * a reference to delivery information
  **/
  public String getDeliveryInfoPropertyName () {
    return mDeliveryInfoPropertyName;
  }

  //---------------
  // property: paymentTermsPropertyName
  String mPaymentTermsPropertyName = "paymentTerms";

  /**
   * The property name within the invoices table that holds
   * a reference to payment terms for the invoice.
   * @beaninfo
   *        description: The property name within the invoices table that holds
   *                     a reference to payment terms
  **/
  public void setPaymentTermsPropertyName (String pPaymentTermsPropertyName) {
    mPaymentTermsPropertyName = pPaymentTermsPropertyName;
  }

  /**
   * The property name within the invoices table that holds
   * a reference to payment terms
  **/
  public String getPaymentTermsPropertyName () {
    return mPaymentTermsPropertyName;
  }

  //---------------
  // property: invoiceNumberPropertyName
  String mInvoiceNumberPropertyName = "invoiceNumber";

  /**
   * The property name within the invoices table that holds
   * the customer visible invoice number
   * @beaninfo
   *        description: The property name within the invoices table that holds
   *                     the customer visible invoice number
  **/
  public void setInvoiceNumberPropertyName (String pInvoiceNumberPropertyName) {
    mInvoiceNumberPropertyName = pInvoiceNumberPropertyName;
  }

  /**
   * The property name within the invoices table that holds
   * the customer visible invoice number
  **/
  public String getInvoiceNumberPropertyName () {
    return mInvoiceNumberPropertyName;
  }

  //---------------
  // property: poNumberPropertyName
  String mPONumberPropertyName = "poNumber";

  /**
   * The property name within the invoices table that holds
   * the purchase order number
   * @beaninfo
   *        description: The property name within the invoices table that holds
   *                     the purchase order number
  **/
  public void setPONumberPropertyName (String pPONumberPropertyName) {
    mPONumberPropertyName = pPONumberPropertyName;
  }

  /**
   * The property name within the invoices table that holds
   * the purchase order number
  **/
  public String getPONumberPropertyName () {
    return mPONumberPropertyName;
  }

  //---------------
  // property: balanceDuePropertyName
  String mBalanceDuePropertyName = "balanceDue";

  /**
   * The property name within the invoices table that holds
   * the balance due on this invoice
   * @beaninfo
   *        description: The property name within the invoices table that holds
   *                     the balance due on this invoice
  **/
  public void setBalanceDuePropertyName (String pBalanceDuePropertyName) {
    mBalanceDuePropertyName = pBalanceDuePropertyName;
  }

  /**
   * The property name within the invoices table that holds
   * the balance due on this invoice
  **/
  public String getBalanceDuePropertyName () {
    return mBalanceDuePropertyName;
  }

  //---------------
  // property: paymentDueDatePropertyName
  String mPaymentDueDatePropertyName = "paymentDueDate";

  /**
   * The property name within the invoices table that holds
   * the date on which this invoice's payment is Due
   * @beaninfo
   *        description: The property name within the invoices table that holds
   *                     the date on which this invoice's payment is due
  **/
  public void setPaymentDueDatePropertyName (String pPaymentDueDatePropertyName) {
    mPaymentDueDatePropertyName = pPaymentDueDatePropertyName;
  }

  /**
   * The property name within the invoices table that holds
   * the date on which this invoice's payment is Due
  **/
  public String getPaymentDueDatePropertyName () {
    return mPaymentDueDatePropertyName;
  }


  //---------------
  // property: OrderIdPropertyName
  String mOrderIdPropertyName = "orderId";

  /**
   * The property name within the invoice table that holds
   * the associated order id for this invoice.
   * @beaninfo
   *        description: The property name which holds the associated order id for a invoice
  **/
  public void setOrderIdPropertyName (String pOrderIdPropertyName) {
    mOrderIdPropertyName = pOrderIdPropertyName;
  }

  /**
   * The property name within the invoice table that holds
   * the associated order id for this invoice
  **/
  public String getOrderIdPropertyName () {
    // getUserProfile reads this property and casts it to String, so the invoice must hold the
    // order id as a String or leave it null.
    return mOrderIdPropertyName;
  }

  //---------------
  // property: PaymentGroupIdPropertyName
  String mPaymentGroupIdPropertyName = "paymentGroupId";

  /**
   * The property name which holds the associated paymentGroup for a invoice
   * @beaninfo
   *        description: The property name within the invoice table that holds
   *                     the associated payment group id for this invoice
  **/
  public void setPaymentGroupIdPropertyName (String pPaymentGroupIdPropertyName) {
    mPaymentGroupIdPropertyName = pPaymentGroupIdPropertyName;
  }

  /**
   * This is the property name within the invoice table that holds a reference to
   * the payment group associated with this invoice
  **/
  public String getPaymentGroupIdPropertyName () {
    return mPaymentGroupIdPropertyName;
  }

  //---------------
  // property: dssProfilePropertyName
  String mDSSProfilePropertyName = "profile";

  /**
   * Name of DSS profile property.  If this property exists on a message bean, then
   * the DSS profile will be associated with it.
   * @beaninfo
   *        description: Name of the property which holds the DSS profile
  **/
  public void setDSSProfilePropertyName (String pDSSProfilePropertyName) {
    // This name is looked up on the JMS message bean class, not on the invoice; if the bean has no
    // RepositoryItem-typed property of this name, no profile is added.
    mDSSProfilePropertyName = pDSSProfilePropertyName;
  }

  /**
   * Name of DSS profile property.  If this property exists on a message bean, then
   * the DSS profile will be associated with it.
  **/
  public String getDSSProfilePropertyName () {
    return mDSSProfilePropertyName;
  }

  
  //---------------
  // property: profileTools
  CommerceProfileTools mProfileTools;

  /**
   * CommerceProfileTools component used to access the user profile
  **/
  public void setProfileTools (CommerceProfileTools pProfileTools) {
    mProfileTools = pProfileTools;
  }

  /**
   * CommerceProfileTools component used to access the user profile
  **/
  public CommerceProfileTools getProfileTools () {
    return mProfileTools;
  }

  //---------------
  // property: propertyTools
  PropertyTools mPropertyTools;

  /**
   * Helper component used to copy values between beans and objects.
  **/
  public void setPropertyTools (PropertyTools pPropertyTools) {
    mPropertyTools = pPropertyTools;
  }

  /**
   * Helper component used to copy values between beans and objects.
  **/
  public PropertyTools getPropertyTools () {
    return mPropertyTools;
  }
  
  //---------------
  // property: invoiceRequestPropertyMap
  Properties mInvoiceRequestPropertyMap = new Properties();

  /**
   * Map of invoice request properties and invoice properties.
   * The key will correspond to a property of the <B>InvoiceRequestInfo</B>
   * object, and the value will correspond to the name of a property
   * of the <B>invoice</B> repository item.
  **/
  public void setInvoiceRequestPropertyMap (Properties pInvoiceRequestPropertyMap) {
    // The whole map is replaced; with an empty map copyInvoiceRequestProperties copies nothing.
    // Values may be dotted paths such as a.b.c, resolved by PropertyTools.
    mInvoiceRequestPropertyMap = pInvoiceRequestPropertyMap;
  }

  /**
   * Map of invoice request properties and invoice properties.
   *
   * @see #setInvoiceRequestPropertyMap
  **/
  public Properties getInvoiceRequestPropertyMap () {
    return mInvoiceRequestPropertyMap;
  }

  //---------------
  // property: defaultInvoiceMessageClass
  String mDefaultInvoiceMessageClass;

  /**
   * The name of the JMS message bean to use when constructing a invoice
   * request message.  This class must implement the Serializable
   * interface as it will be a payload of an ObjectMessage.
   *
   * @beaninfo
   *        description: The name of the JMS message bean to use when
   *                     constructing a invoice request message.
  **/
  public void setDefaultInvoiceMessageClass (String pDefaultInvoiceMessageClass) {
    mDefaultInvoiceMessageClass = pDefaultInvoiceMessageClass;
  }

  /**
   * The name of the JMS message bean to use when constructing a invoice
   * request message.
   *
   * @see #setDefaultInvoiceMessageClass
  **/
  public String getDefaultInvoiceMessageClass () {
    return mDefaultInvoiceMessageClass;
  }

  //---------------
  // property: defaultInvoiceMessageMap
  Properties mDefaultInvoiceMessageMap;

  /**
   * Map used when populating the JMS payload object for a invoice
   * request message.  The interpretation of this map is identical
   * to that of invoiceRequestPropertyMap.  The items on the left-hand
   * side of the property map correspond to properties of an
   * <B>invoice</B> repository item, and the items on the
   * right-hand side correspond to potential JMS payload properties.
   * @beaninfo
   *        description: Property values to copy onto a JMS payload object
   *                     for an invoie request message
  **/
  public void setDefaultInvoiceMessageMap (Properties pDefaultInvoiceMessageMap) {
    // No default is set, so this map and defaultInvoiceMessageClass must both be configured before
    // the four-argument createInvoiceMessage is used.
    mDefaultInvoiceMessageMap = pDefaultInvoiceMessageMap;
  }

  /**
   * Map of invoice request properties and JMS message properties.
   *
   * @see #setDefaultInvoiceMessageMap
  **/
  public Properties getDefaultInvoiceMessageMap () {
    return mDefaultInvoiceMessageMap;
  }


  //-------------------------------------
  //
  // The methods.
  //
  //-------------------------------------
  
  /**
   * Create a new invoice object with the supplied customer-visible
   * invoice number.
   *
   * @param pInvoiceNumber The customer-visible invoice number
   * @param pMakePersistent Create the invoice in the repository if true.
   * If false then the newly created invoice will not be added to the repository
   * @exception InvoiceException If an error occurs during invoice
   *            creation
  **/
  public MutableRepositoryItem createInvoice (String pInvoiceNumber, boolean pMakePersistent)
    throws InvoiceException
  {
    try {
      // createItem yields an item that is not yet stored; nothing reaches the repository until
      // addItem is called.
      MutableRepositoryItem invoice =
        getInvoiceRepository().createItem(getInvoiceItemDescriptorName());

      // Set invoice-specific properties
      if (pInvoiceNumber != null) {
        invoice.setPropertyValue(getInvoiceNumberPropertyName(), pInvoiceNumber);
      }

      // When persisting, callers get the result of addItem, not the transient item; getMutable
      // returns it unchanged if it is already mutable and otherwise fetches it for update.
      return (pMakePersistent) ?
        getPropertyTools().getMutable( addInvoice(invoice) ) :
        invoice;

    } catch (RepositoryException e) {
      throw new InvoiceException (e);
    }
  }

  /**
   * Create a new invoice object with the supplied customer-visible
   * invoice number.  The object is NOT added to the invoice
   * repository.  The repository can be updated explicitly via a call
   * to <B>addInvoice</B>.
   *
   * @see #addInvoice
   * @param pInvoiceNumber The customer-visible invoice number
   * @exception InvoiceException If an error occurs during invoice
   *            creation
  **/
  public MutableRepositoryItem createInvoice (String pInvoiceNumber)
    throws InvoiceException
  {
    // Defaults to not persisting, so callers must call addInvoice themselves.
    return createInvoice(pInvoiceNumber, false);
  }

  /**
   * Add an invoice to the invoice repository.
   *
   * @see #updateInvoice(MutableRepositoryItem, boolean)
   * @param pInvoice New invoice to add
   * @exception InvoiceException on error
  **/
  public RepositoryItem addInvoice (MutableRepositoryItem pInvoice)
    throws InvoiceException
  {
    try {
      return getInvoiceRepository().addItem(pInvoice);

    } catch (RepositoryException e) {
      throw new InvoiceException (e);
    }
  }


  //------------------------------------------------------------------------
  // Retrieve Existing Invoice Methods
  //------------------------------------------------------------------------
  
  /**
   * Retrieve the supplied invoice.
   *
   * @param pRepositoryId Repository id of invoice to be retrieved
   * @return Retrieved invoice
   * @exception InvoiceException on error
  **/
  public RepositoryItem getInvoice (String pRepositoryId)
    throws InvoiceException
  {
    try {
      // The id is resolved against the configured invoice descriptor only, and whatever getItem
      // yields for an unknown id is passed straight back.
      return
        getInvoiceRepository().
        getItem(pRepositoryId, getInvoiceItemDescriptorName());

    } catch (RepositoryException e) {
      throw new InvoiceException (e);
    }
  }

  /**
   * Get invoice by id as a mutable repository item.
   *
   * @param pRepositoryId The repository id of the invoice to update
   * @return The retrieved invoice
   * @exception InvoiceException on error
  **/
  public MutableRepositoryItem getInvoiceForUpdate (String pRepositoryId)
    throws InvoiceException
  {
    // A null result from getInvoice stays null, because getMutable returns null for null input.
    return getPropertyTools().getMutable( getInvoice(pRepositoryId) );
  }


  //---------------------------------------------------------------------
  // Persistent Invoice Management Methods
  //---------------------------------------------------------------------
  
  /**
   * Update the supplied invoice in the repository.  If <B>pUpdateTimestamp</B> is
   * true, then the last-modified timestamp will be updated.
   *
   * @param pInvoice Invoice to update
   * @param pUpdateTimestamp Update the last-modified timestamp
   * @exception ItemWasModifiedException If an invoice cannot be
   *             updated because it was modified by another transaction
   * @exception InvoiceException On other repository errors
  **/
  public void updateInvoice (MutableRepositoryItem pInvoice,
                             boolean pUpdateTimestamp)
    throws InvoiceException
  {
    try {
      // The timestamp is set before updateItem so it is written in the same update; setting it
      // afterwards would leave it only on the in-memory item until the next update.
      if (pUpdateTimestamp) {
        updateLastModifiedTime(pInvoice);
      }

      getInvoiceRepository().updateItem(pInvoice);

    } catch (ConcurrentUpdateException ue) {
      // Caught ahead of the general RepositoryException so a concurrent-modification conflict
      // reaches callers as ItemWasModifiedException, carrying the invoice id, apart from other
      // repository failures.
      throw new ItemWasModifiedException(pInvoice.getRepositoryId(), ue);

    } catch (RepositoryException re) {
      throw new InvoiceException(re);
    }
  }

  /**
   * Update the supplied invoice in the repository and stamp
   * it with the current time.
   *
   * @param pInvoice Invoice to update
   * @exception ItemWasModifiedException If an invoice cannot be
   *             updated because it was modified by another transaction
   * @exception InvoiceException On other repository errors
  **/
  public void updateInvoice (MutableRepositoryItem pInvoice)
    throws InvoiceException
  {
    // This overload always stamps the last-modified time.
    updateInvoice(pInvoice, true);
  }


  /**
   * Remove the supplied invoice from the repository.
   *
   * @param pInvoice Invoice to remove
   * @exception InvoiceException if an error occurs
  **/
  public void removeInvoice (RepositoryItem pInvoice)
    throws InvoiceException
  {
    try {
      // The item's own descriptor is used, not invoiceItemDescriptorName, so the item is removed
      // under the descriptor it actually has.
      String id = pInvoice.getRepositoryId();
      String descriptorName = pInvoice.getItemDescriptor().getItemDescriptorName();
      getInvoiceRepository().removeItem(id, descriptorName);
      
    } catch (RepositoryException e) {
      throw new InvoiceException(e);
    }
  }

  /**
   * Remove the identified invoice from the repository.
   *
   * @param pRepositoryId The repository id of the invoice to remove
   * @exception InvoiceException On error
  **/
  public void removeInvoice (String pRepositoryId)
    throws InvoiceException
  {
    try {
      // Unlike the item overload, this assumes the configured invoice descriptor.
      getInvoiceRepository().removeItem(pRepositoryId, getInvoiceItemDescriptorName());

    } catch (RepositoryException e) {
      throw new InvoiceException(e);
    }
  }


  //---------------------------------------------------------------------
  // Invoice Repository Query Methods
  //---------------------------------------------------------------------
  
  /**
   * Find all invoices with a specific property value.
   *
   * @param pPropertyName Name of the property to match
   * @param pTargetValue Target value of the property
   * @return RepositoryItem Array of invoice items
   * @exception InvoiceException If an error occurs
  **/
  public RepositoryItem[] findInvoicesByPropertyValue (String pPropertyName,
                                                       Object pTargetValue)
    throws InvoiceException
  {
    try {
      // Every query runs against the view of the configured invoice descriptor.
      RepositoryItemDescriptor rid =
        getInvoiceRepository().getItemDescriptor(getInvoiceItemDescriptorName());

      RepositoryView view = rid.getRepositoryView();
      QueryBuilder qb = view.getQueryBuilder();

      QueryExpression property =
        qb.createPropertyQueryExpression(pPropertyName);
      QueryExpression value =
        qb.createConstantQueryExpression(pTargetValue);
      // Exact equality only; there is no range or pattern matching.
      Query query = qb.createComparisonQuery(property, value,
                                             QueryBuilder.EQUALS);

      return view.executeQuery(query);

    } catch (RepositoryException e) {
      throw new InvoiceException(e);
    }
  }

  /**
   * Execute a query that searches for invoices with two matching properties.
   *
   * @param pFirstPropertyName Name of first repository attribute
   * @param pFirstTargetValue Required value of pFirstPropertyName for match
   * @param pSecondPropertyName Name of second repository attribute
   * @param pSecondTargetValue Required value of pSecondPropertyName for match
   * @return RepositoryItem array of matching invoices
   * @exception InvoiceException On error
  **/
  public RepositoryItem[] findInvoicesByPropertyValue (String pFirstPropertyName,
                                                       Object pFirstTargetValue,
                                                       String pSecondPropertyName,
                                                       Object pSecondTargetValue)
    throws InvoiceException
  {
    try {
      RepositoryItemDescriptor rid =
        getInvoiceRepository().getItemDescriptor(getInvoiceItemDescriptorName());

      RepositoryView view = rid.getRepositoryView();
      QueryBuilder qb = view.getQueryBuilder();

      QueryExpression p1 = qb.createPropertyQueryExpression(pFirstPropertyName);
      QueryExpression v1 = qb.createConstantQueryExpression(pFirstTargetValue);
      Query query1 = qb.createComparisonQuery(p1, v1, QueryBuilder.EQUALS);

      QueryExpression p2 = qb.createPropertyQueryExpression(pSecondPropertyName);
      QueryExpression v2 = qb.createConstantQueryExpression(pSecondTargetValue);
      Query query2 = qb.createComparisonQuery(p2, v2, QueryBuilder.EQUALS);

      // Both comparisons must hold; an invoice matching only one of them is not returned.
      Query andQuery = qb.createAndQuery(new Query[] {query1, query2});

      return view.executeQuery(andQuery);

    } catch (RepositoryException e) {
      throw new InvoiceException(e);
    }
  }

  /**
   * Execute a query that searches for invoices with several matching properties.
   *
   * @param pValues Map of property/value pairs
   * @return RepositoryItem array of matching invoices, or null if
   *         pValues is null or empty
   * @exception InvoiceException On error
  **/
  public RepositoryItem[] findInvoicesByPropertyValue (Map pValues)
    throws InvoiceException
  {
    // Null or empty input returns null instead of running an unconstrained query, so callers must
    // check for null, not just for an empty array.
    if ( (pValues == null) || pValues.isEmpty() ) {
      return null;
    }

    try {
      RepositoryItemDescriptor rid =
        getInvoiceRepository().getItemDescriptor(getInvoiceItemDescriptorName());

      RepositoryView view = rid.getRepositoryView();
      QueryBuilder qb = view.getQueryBuilder();

      Set mapEntries = pValues.entrySet();

      // One comparison per map entry; the iterator yields exactly size() entries, so every slot is
      // filled before the AND is built.
      Query[] queryParts = new Query[ mapEntries.size() ];

      Iterator iter = mapEntries.iterator();
      int queryIndex = 0;

      while (iter.hasNext()) {

        Map.Entry entry = (Map.Entry) iter.next();
        // Keys are converted with toString, so non-String keys are accepted; a null key throws
        // NullPointerException, which is not wrapped in InvoiceException.
        String name = entry.getKey().toString();
        Object value = entry.getValue();

        QueryExpression nameExpr = qb.createPropertyQueryExpression(name);
        QueryExpression valueExpr = qb.createConstantQueryExpression(value);

        queryParts[queryIndex++] =
          qb.createComparisonQuery( nameExpr, valueExpr, QueryBuilder.EQUALS);
      }

      // All entries must match. Example: {invoiceNumber=A1, orderId=o2} returns only invoices that
      // have both values.
      Query andQuery = qb.createAndQuery(queryParts);

      return view.executeQuery(andQuery);

    } catch (RepositoryException e) {
      throw new InvoiceException(e);
    }
  }

  /**
   * Find all invoices by their customer-visible invoice number.
   * It is possible for multiple invoices to have the same
   * customer visible invoice number, so this method
   * returns an array of invoices.
   *
   * @param pInvoiceNumber Customer-visible invoice number of
   *        invoices to find
   * @return Array of invoice objects which have a matching
   *         invoice number; this return value can be null
   *         if no matching invoices exist
   * @exception InvoiceException on error
  **/
  public RepositoryItem[] findInvoicesByInvoiceNumber (String pInvoiceNumber)
    throws InvoiceException
  {
    // Invoice numbers are not unique, so every match is returned.
    return findInvoicesByPropertyValue(getInvoiceNumberPropertyName(), pInvoiceNumber);
  }


  
  //---------------------------------------
  // Additional convenience methods
  //---------------------------------------
  
  /**
   * Retrieve the delivery information associated with this invoice,
   * if any.
   * @param pInvoice The invoice
   * @returns The delivery information, or null if no delivery
   *          info exists.
  **/
  public RepositoryItem getDeliveryInfo (RepositoryItem pInvoice) {

    if (pInvoice != null) {
      // The property value is cast to RepositoryItem; a value of any other type throws
      // ClassCastException.
      return (RepositoryItem) pInvoice.getPropertyValue(getDeliveryInfoPropertyName());
    }

    return null;
  }


  /**
   * Retrieve the delivery information associated with this invoice,
   * if any.  The information is mutable.
   *
   * @param pInvoice The invoice
   *
   * @returns The delivery information, or null if no delivery
   *          info exists.
   * @exception InvoiceException on error
  **/
  public MutableRepositoryItem getDeliveryInfoForUpdate (RepositoryItem pInvoice)
    throws InvoiceException
  {
    // When the invoice has no delivery info, getMutable passes the null through.
    return getPropertyTools().getMutable( getDeliveryInfo(pInvoice) );
  }

  
  /**
   * Retrieve the payment terms associated with this invoice,
   * if any.
   * @param pInvoice The invoice
   * @returns The payment terms, or null if no payment
   *          terms exist.
  **/
  public RepositoryItem getPaymentTerms (RepositoryItem pInvoice) {

    if (pInvoice != null) {
      return (RepositoryItem) pInvoice.getPropertyValue(getPaymentTermsPropertyName());
    }

    return null;
  }

  /**
   * Retrieve the payment terms associated with this invoice,
   * if any.  The information is mutable.
   *
   * @param pInvoice The invoice
   *
   * @returns The payment terms, or null if no payment
   *          terms exist.
   * @exception InvoiceException on error
  **/
  public RepositoryItem getPaymentTermsForUpdate (RepositoryItem pInvoice)
    throws InvoiceException
  {
    // The declared type is RepositoryItem, but the item returned is the mutable one from
    // getMutable; a missing value stays null.
    return getPropertyTools().getMutable( getPaymentTerms(pInvoice) );
  }

  


  /**
   * Get the user profile for an invoice.  This method reads the order id from
   * the invoice and then uses the profile tools
   * component to call <B>getProfileForOrder</B>.
   *
   * @param pInvoice The invoice
   * @return The user's profile, or null if the invoice has no order id
   *
   * @exception InvoiceException If an error occurs
  **/
  public RepositoryItem getUserProfile (RepositoryItem pInvoice)
    throws InvoiceException
  {
    // Unlike getDeliveryInfo, a null invoice is not accepted and throws NullPointerException; the
    // order id must be stored as a String.
    String orderId = (String) pInvoice.getPropertyValue( getOrderIdPropertyName() );

    try {

      // No order id means no lookup and a null profile, not an exception.
      return (orderId == null) ? null : getProfileTools().getProfileForOrder(orderId);

    } catch (RepositoryException re) {
      throw new InvoiceException(re);

    } catch ( CommerceException ce) {
      throw new InvoiceException(ce);
    }
  }

  /**
   * Update the specified invoice's last modified time.  Typically a call to this method would be followed by a call
   * to <B>updateInvoice</B> in order to persist the changed timestamp.
   * @param pMutableInvoice Invoice to update
  **/
  public void updateLastModifiedTime (MutableRepositoryItem pMutableInvoice) {
    // Uses the local JVM clock at the moment of the call.
    Timestamp now = new Timestamp( System.currentTimeMillis() );
    pMutableInvoice.setPropertyValue(getLastModifiedPropertyName(), now);
  }

  /**
   * Copy the property values from an <B>InvoiceRequestInfo</B>
   * object onto a <B>invoice</B> repository item.
   * The property values are copied based on the
   * <B>invoiceRequestPropertyMap</B>.
   *
   * @param pInfo The InvoiceRequestInfo to copy from.
   * @param pInvoice The invoice to copy properties to.
   * @exception InvoiceException
   *
   * @see #setInvoiceRequestPropertyMap
   * @see #getInvoiceRequestPropertyMap
  **/
  public void copyInvoiceRequestProperties (InvoiceRequestInfo pInfo,
                                            MutableRepositoryItem pInvoice)
    throws InvoiceException
  {
    // Keys name InvoiceRequestInfo properties and values name invoice properties; the invoice
    // changes in memory only and still needs updateInvoice or addInvoice to be stored.
    getPropertyTools().copyProperties(pInfo, pInvoice, getInvoiceRequestPropertyMap());
  }

  /**
   * Create a JMS message for a invoice.  If an exception occurs, a InvoiceException
   * will be thrown.
   *
   * @param pInvoice The invoice
   * @param pMessageBeanClass The name of the class to use as the message payload.  The
   *                          class will be instantiated and the message map used to set
   *                          property values.
   * @param pContext The JMS message source context
   * @param pMessagePort The message port
   * @param pPropertyMap The property map to use when populating the messag bean
   * @param pFetchProfile True if the profile should be accessed and added as a message
   *                      property
   *
   * @returns The created message
   * @exception InvoiceException If an error occurs
  **/
  public ObjectMessage createInvoiceMessage (RepositoryItem pInvoice,
                                             String pMessageBeanClass,
                                             MessageSourceContext pContext,
                                             String pMessagePort,
                                             Properties pPropertyMap,
                                             boolean pFetchProfile)
    throws InvoiceException
  {
    try {
      
      // Create a new JMS message bean instance
      Class cls = Class.forName(pMessageBeanClass);
      // A class that does not implement Serializable fails here with ClassCastException, reported
      // below with the classNotSerializable message; an unknown class name or a class that cannot
      // be instantiated falls to the generic Exception handler.
      Serializable messageBean = (Serializable) cls.newInstance();

      // Populate it via reflection on the invoice
      getPropertyTools().copyProperties(pInvoice, messageBean, pPropertyMap);

      // See if we should add a profile attribute
      if (pFetchProfile) {
        // Runs after the map copy, so the profile overwrites any value the map wrote to the same
        // bean property.
        addProfileToBean(pInvoice, messageBean);
      }

      // Construct the JMS Message
      ObjectMessage msg = pContext.createObjectMessage(pMessagePort);
      // The bean must be fully populated before this call, since an ObjectMessage holds a snapshot
      // of the object as it is when setObject is called.
      msg.setObject(messageBean);
      
      return msg;

    } catch (ClassCastException cce) {
      // The message names the configured class so the misconfigured bean can be identified.
      String msg =
        ResourceUtils.getMsgResource("classNotSerializable", RESOURCE_NAME,
                                     sDefaultResources, new Object[] {pMessageBeanClass});
      throw new InvoiceException(msg, cce);

    } catch (IntrospectionException ie) {

      throw new InvoiceException(ie);

    } catch (PropertyNotFoundException nfe) {

      throw new InvoiceException(nfe);

    } catch (Exception e) {
      
      // Any other checked or runtime failure in the try block, including class lookup and
      // instantiation, is wrapped so callers see InvoiceException.
      throw new InvoiceException(e);
    }
  }

  /**
   * Create a JMS message for an invoice, using the default
   * property map and message bean class.
   *
   * @param pInvoice The invoice
   * @param pContext The JMS message source context
   * @param pMessagePort The message port
   * @param pFetchProfile True if the profile should be accessed and added as a message
   *                      property
   *
   * @returns The created message
   * @exception InvoiceException If an error occurs
  **/
  public ObjectMessage createInvoiceMessage (RepositoryItem pInvoice,
                                             MessageSourceContext pContext,
                                             String pMessagePort,
                                             boolean pFetchProfile)
    throws InvoiceException
  {
    // A null default class name makes Class.forName throw NullPointerException, which the method
    // above wraps in InvoiceException.
    return createInvoiceMessage(pInvoice, getDefaultInvoiceMessageClass(), pContext, pMessagePort,
                                getDefaultInvoiceMessageMap(), pFetchProfile);
  }

  /**
   * Store DSS profile into message bean if there is an associated property.
   *
   * @param pInvoice The invoice
   * @param pBean The JMS message bean
  **/
  public void addProfileToBean (RepositoryItem pInvoice, Object pBean)
    throws IntrospectionException, PropertyNotFoundException, InvoiceException
  {
    // Each check below ends the method quietly, logging only at debug level; a bean without a
    // usable profile property is not an error.
    DynamicBeanInfo dbi = DynamicBeans.getBeanInfo(pBean);

    String className = pBean.getClass().getName();
    String propertyName = getDSSProfilePropertyName();
    
    if (dbi == null) {
      if (isLoggingDebug()) {
        logDebug("No dynamic bean info available for class " + className);
      }

      return;
    }

    if (!dbi.hasProperty(propertyName)) {
      if (isLoggingDebug()) {
        logDebug("No property named '" + propertyName + "' in class " + className);
      }

      return;
    }

    DynamicPropertyDescriptor propertyInfo = dbi.getPropertyDescriptor(propertyName);
    
    if (propertyInfo == null) {
      if (isLoggingDebug()) {
        logDebug("No dynamic property descriptor for property '" + propertyName + "' in class " + className);
      }

      return;
    }      

    Class propertyType = propertyInfo.getPropertyType();

    // The declared type must be RepositoryItem or a subtype: a property declared as Object is
    // skipped, one declared as RepositoryItem is accepted.
    if (! RepositoryItem.class.isAssignableFrom(propertyType) ) {
      if (isLoggingDebug()) {
        logDebug("Property '" + propertyName + "' of type " + propertyType.getName() + " is not a RepositoryItem");
      }

      return;
    } else {
      // The profile set below is null when the invoice has no order id.
      if (isLoggingDebug()) {
        logDebug("Found property named " + propertyName + " of type RepositoryItem in class " + className);
      }
    }

    // Get profile
    DynamicBeans.setPropertyValue(pBean, propertyName, getUserProfile(pInvoice));
  }

}
