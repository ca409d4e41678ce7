package atg.b2bcommerce.profile;

import atg.commerce.CommerceException;
import atg.commerce.profile.CommerceProfileFormHandler;
import atg.commerce.profile.CommerceProfileUserMessage;
import atg.droplet.DropletException;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This form handler extends the profile form handler and provides
 * B2B specific handling for cost centers of the profile.
 */
public class B2BCommerceProfileFormHandler
  extends CommerceProfileFormHandler
{
  //-------------------------------------
  /**
   * Class version string.
   */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/profile/B2BCommerceProfileFormHandler.java#2 $$Change: 651448 $";

  /**
   * Message key that becomes both the user-facing text and the error code of the form exception.
   * The add, edit and remove handlers all report repository failures under this key.
   */
  static final String MSG_ERROR_CREATING_COST_CENTER = "errorCreatingCostCenter";
  /**
   * Message key used when the identifier to remove matches no cost center on the profile.
   */
  static final String MSG_NO_COST_CENTER_TO_REMOVE = "noCostCenterToRemove";

  // Attributes

  /** Add Cost Center Identifier. */
  String mAddCostCenterIdentifier;

  /** Add Cost Center Description. */
  String mAddCostCenterDescription;

  /** Edit Cost Center Identifier. */
  String mEditCostCenterIdentifier;

  /** Edit Cost Center Description. */
  String mEditCostCenterDescription;
  
  /** Remove Cost Center Identifier. */
  String mRemoveCostCenterIdentifier;

  /** Whether or not the cost center becomes the default cost center. */
  boolean mDefaultCostCenter;

  /** URL the user will be redirected to if adding the Cost Center succeeds. */
  String mAddCostCenterSuccessURL;

  /** URL the user will be redirected to if adding the Cost Center fails. */
  String mAddCostCenterErrorURL;

  /** URL the user will be redirected to if the editCostCenter process succeeds. */
  String mEditCostCenterSuccessURL;

  /** URL the user will be redirected to if the editCostCenter process fails. */
  String mEditCostCenterErrorURL;

  /** URL the user will be redirected too if the Remove Cost Center process succeeds. */ 
  String mRemoveCostCenterSuccessURL;

  /** URL the user will be redirected too if the Remove Cost Center process fails. */
  String mRemoveCostCenterErrorURL;


  //-------------------------------------
  /**
   * Sets property AddCostCenterIdentifier.
   */
  public void setAddCostCenterIdentifier(String pAddCostCenterIdentifier) {
    mAddCostCenterIdentifier = pAddCostCenterIdentifier;
  }

  //-------------------------------------
  /**
   * Gets property AddCostCenterIdentifier.
   */
  public String getAddCostCenterIdentifier() {
    return mAddCostCenterIdentifier;
  }

  //-------------------------------------
  /**
   * Sets property AddCostCenterDescription.
   */
  public void setAddCostCenterDescription(String pAddCostCenterDescription) {
    mAddCostCenterDescription = pAddCostCenterDescription;
  }

  //-------------------------------------
  /**
   * Gets property AddCostCenterDescription.
   */
  public String getAddCostCenterDescription() {
    return mAddCostCenterDescription;
  }

  //-------------------------------------
  /**
   * Sets property EditCostCenterIdentifier.
   */
  public void setEditCostCenterIdentifier(String pEditCostCenterIdentifier) {
    mEditCostCenterIdentifier = pEditCostCenterIdentifier;
  }
  
  //-------------------------------------
  /**
   * Gets property EditCostCenterIdentifier.
   */
  public String getEditCostCenterIdentifier() {
    return mEditCostCenterIdentifier;
  }

  //-------------------------------------
  /**
   * Sets property EditCostCenterDescription.
   */
  public void setEditCostCenterDescription(String pEditCostCenterDescription) {
    mEditCostCenterDescription = pEditCostCenterDescription;
  }
  
  //-------------------------------------
  /**
   * Gets property editCostCenterDescription.
   */
  public String getEditCostCenterDescription() {
    return mEditCostCenterDescription;
  }
  
  //-------------------------------------
  /**
   * Sets property RemoveCostCenterIdentifier.
   */
  public void setRemoveCostCenterIdentifier(String  pRemoveCostCenterIdentifier) {
    mRemoveCostCenterIdentifier = pRemoveCostCenterIdentifier;
  }

  //-------------------------------------
  /**
   * Gets property RemoveCostCenterIdentifier.
   */
  public String  getRemoveCostCenterIdentifier() {
    return mRemoveCostCenterIdentifier;
  }

  //-------------------------------------
  /**
   * Sets property DefaultCostCenter
   */
  public void setDefaultCostCenter(boolean pDefaultCostCenter) {
    // One flag serves both add and edit. A form that leaves it unset passes false, which never
    // clears an existing default.
    mDefaultCostCenter = pDefaultCostCenter;
  }

  //-------------------------------------
  /**
   * Gets property DefaultCostCenter
   */
  public boolean isDefaultCostCenter() {
    return mDefaultCostCenter;
  }

  //-------------------------------------
  /**
   * Sets property AddCostCenterSuccessURL.
   */
  public void setAddCostCenterSuccessURL(String pAddCostCenterSuccessURL) {
    mAddCostCenterSuccessURL = pAddCostCenterSuccessURL;
  }

  //-------------------------------------
  /**
   * Gets property AddCostCenterSuccessURL.
   */
  public String getAddCostCenterSuccessURL() {
    return mAddCostCenterSuccessURL;
  }

  //-------------------------------------
  /**
   * Sets property AddCostCenterErrorURL.
   */
  public void setAddCostCenterErrorURL(String pAddCostCenterErrorURL) {
    mAddCostCenterErrorURL = pAddCostCenterErrorURL;
  }

  //-------------------------------------
  /**
   * Gets property AddCostCenterErrorURL.
   */
  public String getAddCostCenterErrorURL() {
    return mAddCostCenterErrorURL;
  }

  //-------------------------------------
  /**
   * Sets property EditCostCenterSuccessURL.
   */
  public void setEditCostCenterSuccessURL(String pEditCostCenterSuccessURL) {
    mEditCostCenterSuccessURL = pEditCostCenterSuccessURL;
  }

  //-------------------------------------
  /**
   * Gets property EditCostCenterSuccessURL.
   */
  public String getEditCostCenterSuccessURL() {
    return mEditCostCenterSuccessURL;
  }

  //-------------------------------------
  /**
   * Sets property EditCostCenterErrorURL.
   */
  public void setEditCostCenterErrorURL(String pEditCostCenterErrorURL) {
    mEditCostCenterErrorURL = pEditCostCenterErrorURL;
  }

  //-------------------------------------
  /**
   * Gets property EditCostCenterErrorURL.
   */
  public String getEditCostCenterErrorURL() {
    return mEditCostCenterErrorURL;
  }

  //-------------------------------------
  /**
   * Sets property RemoveCostCenterSuccessURL.
   */
  public void setRemoveCostCenterSuccessURL(String pRemoveCostCenterSuccessURL) {
    mRemoveCostCenterSuccessURL = pRemoveCostCenterSuccessURL;
  }

  //-------------------------------------
  /**
   * Gets property RemoveCostCenterSuccessURL.
   */
  public String getRemoveCostCenterSuccessURL() {
    return mRemoveCostCenterSuccessURL;
  }

  //-------------------------------------
  /**
   * Sets property RemoveCostCenterErrorURL.
   */
  public void setRemoveCostCenterErrorURL(String pRemoveCostCenterErrorURL) {
    mRemoveCostCenterErrorURL = pRemoveCostCenterErrorURL;
  }

  //-------------------------------------
  /**
   * Gets property RemoveCostCenterErrorURL.
   */
  public String getRemoveCostCenterErrorURL() {
    return mRemoveCostCenterErrorURL;
  }

  //-------------------------------------
  /**
   * This method handles sequence for adding cost center for
   * the user.
   */
  public boolean handleAddCostCenter(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws CommerceException, ServletException, IOException
  {
    // The cast requires the configured profile tools to be a B2BCommerceProfileTools, or every
    // cost center handler fails with ClassCastException.
    B2BCommerceProfileTools profileTools = (B2BCommerceProfileTools)getProfileTools();

    try {
      profileTools.createCostCenter(getProfile(), getAddCostCenterIdentifier(),
                                     getAddCostCenterDescription(), isDefaultCostCenter());
    }
    catch(RepositoryException e) {
      if(isLoggingError()) {
        logError(e);
      }
      // A RepositoryException becomes a form error instead of propagating, so checkFormRedirect
      // below sends the user to the error URL.
      processException(e, MSG_ERROR_CREATING_COST_CENTER, pRequest, pResponse);
    }

    // If any form exception was added above, this goes to the error URL; otherwise it goes to the
    // success URL.
    return checkFormRedirect(getAddCostCenterSuccessURL(), getAddCostCenterErrorURL(),
                             pRequest, pResponse);
  }

  //-------------------------------------
  /**
   * This method handles sequence for editing a 
   * users cost center accounts.
   */
  public boolean handleEditCostCenter(DynamoHttpServletRequest pRequest,
                                      DynamoHttpServletResponse pResponse)
    throws CommerceException, ServletException, IOException
  {
    B2BCommerceProfileTools profileTools = (B2BCommerceProfileTools)getProfileTools();

    try { 
      // The id returned by editCostCenter is ignored. An identifier that matches no cost center
      // returns " " and adds no form error, so the request still goes to the success URL.
      profileTools.editCostCenter(getProfile(), getEditCostCenterIdentifier(),
                                  getEditCostCenterDescription(), isDefaultCostCenter());
    }
    catch(RepositoryException e) {
      if(isLoggingError()) {
        logError(e);
      }
      processException(e, MSG_ERROR_CREATING_COST_CENTER, pRequest, pResponse);
    }

    return checkFormRedirect(getEditCostCenterSuccessURL(), getEditCostCenterErrorURL(),
                             pRequest, pResponse);
  }

  //---------------------------------------------------------
  /**
   * This method handles sequence for removing
   * a cost center from the user's profile.
   */
  public boolean handleRemoveCostCenter(DynamoHttpServletRequest pRequest,
                                        DynamoHttpServletResponse pResponse)
    throws CommerceException, ServletException, IOException 
  {

    B2BCommerceProfileTools profileTools = (B2BCommerceProfileTools)getProfileTools();

    //grab cost center.
    RepositoryItem costCenter =
      profileTools.getCostCenterByIdentifier( getRemoveCostCenterIdentifier(), getProfile() );

    // A blank, null or unknown identifier gives null here.
    if ( costCenter == null ) {
      String msg = formatUserMessage( MSG_NO_COST_CENTER_TO_REMOVE,pRequest, pResponse );
      // This is thrown rather than added as a form exception, so the error URL is not used. The
      // exception leaves the handler without a redirect.
      throw new ServletException( msg );
    }

    try {
      // The item passed here is the one looked up above. Removal matches on its repository id, not
      // on the identifier.
      profileTools.removeCostCenter(getProfile(), costCenter);
    } 
    catch(RepositoryException e) {
      if(isLoggingError()) {
        logError(e);
      }
      processException(e, MSG_ERROR_CREATING_COST_CENTER, pRequest, pResponse);
    }

    return checkFormRedirect(getRemoveCostCenterSuccessURL(), getRemoveCostCenterErrorURL() ,
                             pRequest, pResponse);
  }

  //----------------------------------------------------
  /**
   * This method processes an exception.
   */
  public void processException(Exception pException,
                               String pMsgId,
                               DynamoHttpServletRequest pRequest,
                               DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // The message id is kept on the DropletException as its error code, so pages can test for a
    // specific failure by key. The cause is kept with it.
    String msg = formatUserMessage(pMsgId, pRequest, pResponse);
    addFormException(new DropletException(msg, pException, pMsgId));
  }
  
  //-------------------------------------
  /**
   * This method formats a message.
   */
  public String formatUserMessage(String pKey,
                                   DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    // The text comes from CommerceProfileUserMessage in the locale of the current request.
    return CommerceProfileUserMessage.format(pKey, getUserLocale(pRequest, pResponse));
  }
}
