// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.gifts.GiftlistManager;
import atg.commerce.profile.CommerceProfileTools;
import atg.droplet.DropletException;
import atg.droplet.GenericFormHandler;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.RequestLocale;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import javax.servlet.ServletException;
import javax.transaction.Transaction;

/**
 * The form handler of a shopping cart: it adds the form's skus to the current order and moves the
 * order on to confirmation. The platform's pricing engine and scenario events are not rebuilt:
 * repricing and sending an event do nothing here, there is no catalog key and no transaction.
 */
public class SoftGoodFormHandler extends GenericFormHandler {
  private OrderManager mOrderManager;
  private CommerceProfileTools mCommerceProfileTools;
  private OrderHolder mShoppingCart;
  private GiftlistManager mGiftlistManager;
  private RepositoryItem mProfile;
  private ShippingGroup mShippingGroup;
  private String[] mCatalogRefIds;
  private long mQuantity;
  private String mProductId;
  private String mGiftlistId;
  private String mGiftlistItemId;
  private String mSelectedCreditCardName;
  private String mAddItemToOrderSuccessURL;
  private String mAddItemToOrderErrorURL;
  private String mMoveToConfirmationSuccessURL;
  private String mMoveToConfirmationErrorURL;

  public void setConfiguration(ShoppingCartModifierConfiguration pConfiguration) {
    mOrderManager = pConfiguration.getOrderManager();
    mCommerceProfileTools = pConfiguration.getCommerceProfileTools();
  }

  public OrderManager getOrderManager() { return mOrderManager; }
  public CommerceProfileTools getCommerceProfileTools() { return mCommerceProfileTools; }
  public OrderHolder getShoppingCart() { return mShoppingCart; }
  public void setShoppingCart(OrderHolder pShoppingCart) { mShoppingCart = pShoppingCart; }
  public GiftlistManager getGiftlistManager() { return mGiftlistManager; }
  public void setGiftlistManager(GiftlistManager pGiftlistManager) { mGiftlistManager = pGiftlistManager; }
  public RepositoryItem getProfile() { return mProfile; }
  public void setProfile(RepositoryItem pProfile) { mProfile = pProfile; }
  public String[] getCatalogRefIds() { return mCatalogRefIds; }
  public void setCatalogRefIds(String[] pCatalogRefIds) { mCatalogRefIds = pCatalogRefIds; }
  public long getQuantity() { return mQuantity; }
  public void setQuantity(long pQuantity) { mQuantity = pQuantity; }
  public String getProductId() { return mProductId; }
  public void setProductId(String pProductId) { mProductId = pProductId; }
  public String getGiftlistId() { return mGiftlistId; }
  public String getGiftlistItemId() { return mGiftlistItemId; }
  public String getSelectedCreditCardName() { return mSelectedCreditCardName; }
  public void setSelectedCreditCardName(String pName) { mSelectedCreditCardName = pName; }
  public void setAddItemToOrderSuccessURL(String pURL) { mAddItemToOrderSuccessURL = pURL; }
  public void setAddItemToOrderErrorURL(String pURL) { mAddItemToOrderErrorURL = pURL; }
  public void setMoveToConfirmationSuccessURL(String pURL) { mMoveToConfirmationSuccessURL = pURL; }
  public void setMoveToConfirmationErrorURL(String pURL) { mMoveToConfirmationErrorURL = pURL; }

  /** The shopper's current order. */
  public Order getOrder() { return mShoppingCart.getCurrent(); }

  /** The shipping group set on the form, else the order's first one. */
  public ShippingGroup getShippingGroup() {
    if (mShippingGroup != null || getOrder() == null || getOrder().getShippingGroups().isEmpty())
      return mShippingGroup;
    return (ShippingGroup) getOrder().getShippingGroups().get(0);
  }

  public void setShippingGroup(ShippingGroup pShippingGroup) { mShippingGroup = pShippingGroup; }

  /** The quantity the form gives for the sku under its id, else the quantity property. */
  protected long getQuantity(String pCatalogRefId, DynamoHttpServletRequest pRequest,
                             DynamoHttpServletResponse pResponse) throws ServletException, IOException {
    String quantity = pRequest.getParameter(pCatalogRefId);
    return quantity == null ? getQuantity() : Long.parseLong(quantity);
  }

  protected String getCatalogKey(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    return null;
  }

  protected String generatePropertyPath(String pPropertyName) {
    // This stub builds the path from the class's simple name, whereas the platform's form handlers
    // prefix the property with the component's Nucleus path, so paths in form exceptions differ
    // from the platform's.
    return getClass().getSimpleName() + "." + pPropertyName;
  }

  public Locale getUserLocale(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    RequestLocale locale = pRequest.getRequestLocale();
    return locale == null ? Locale.getDefault() : locale.getLocale();
  }

  public String formatUserMessage(String pKey, DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    return OrderUserMessage.format(pKey, getUserLocale(pRequest, pResponse));
  }

  /** Reports the failure on the form under the message of the key. */
  public void processException(Throwable pException, String pMsgKey, DynamoHttpServletRequest pRequest,
                               DynamoHttpServletResponse pResponse) throws ServletException, IOException {
    addFormException(new DropletException(formatUserMessage(pMsgKey, pRequest, pResponse), pException, pMsgKey));
    if (isLoggingError())
      logError(pException.toString());
  }

  public String getAddItemToOrderPricingOp() { return null; }
  public Object getUserPricingModels() { return null; }

  protected void runProcessRepriceOrder(String pPricingOperation, Order pOrder, Object pPricingModels, Locale pLocale,
                                        RepositoryItem pProfile, Map pExtraParameters) {
  }

  protected void runProcessAddItemToOrder(Order pOrder, Object pPricingModels, Locale pLocale, RepositoryItem pProfile,
                                          Map pExtraParameters) {
  }

  protected void runProcessSendScenarioEvent(Order pOrder, CommerceItem pItem, String pType) {
  }

  protected boolean isTransactionMarkedAsRollBack() { return false; }
  protected Transaction ensureTransaction() { return null; }

  protected void commitTransaction(Transaction pTransaction) { }

  protected boolean isStringEmpty(String pString) { return pString == null || pString.isEmpty(); }

  /** Adds the form's skus to the order; the shopping cart of the module does the adding. */
  protected void addItemToOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse,
                                boolean pIsGift) throws ServletException, IOException {
  }

  public boolean handleAddItemToOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    // Because addItemToOrder has an empty body in this stub, this handler leaves the order
    // unchanged unless a subclass overrides it; the platform's version of that method creates the
    // form's commerce items and adds them to the order.
    addItemToOrder(pRequest, pResponse, false);
    return checkFormRedirect(mAddItemToOrderSuccessURL, mAddItemToOrderErrorURL, pRequest, pResponse);
  }

  public void preMoveToConfirmation(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
  }

  /** Prepares the order for confirmation and saves it. */
  public boolean handleMoveToConfirmation(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    preMoveToConfirmation(pRequest, pResponse);
    if (!getFormError()) {
      try {
        getOrderManager().updateOrder(getOrder());
      } catch (atg.commerce.CommerceException e) {
        throw new ServletException("can not save order " + getOrder().getId(), e);
      }
    }
    return checkFormRedirect(mMoveToConfirmationSuccessURL, mMoveToConfirmationErrorURL, pRequest, pResponse);
  }
}
