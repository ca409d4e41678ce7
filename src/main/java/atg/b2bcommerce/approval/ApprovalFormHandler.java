package atg.b2bcommerce.approval;

import atg.b2bcommerce.order.B2BOrder;
import atg.commerce.CommerceException;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.order.OrderTools;
import atg.commerce.states.OrderStates;
import atg.droplet.DropletException;
import atg.droplet.GenericFormHandler;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.naming.ParameterName;
import atg.repository.MutableRepository;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.pipeline.PipelineManager;
import atg.service.pipeline.RunProcessException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.RequestLocale;
import atg.servlet.ServletUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.transaction.TransactionManager;

/**
 * ApprovalFormHandler is form handler to approve/reject order.
 */
public class ApprovalFormHandler extends GenericFormHandler {

  /** Class version string */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalFormHandler.java#2 $$Change: 651448 $";

  protected static final String MSG_UNABLE_TO_APPROVE_ORDER = "unableToApproveOrder";
  protected static final String MSG_UNABLE_TO_REJECT_ORDER = "unableToRejectOrder";

  /** Request parameter name for the user locale */
  static final ParameterName LOCALE_PARAM = ParameterName.getParameterName("locale");

  /**
   *  A flag for marking handle method success.
   */
  protected static final boolean SUCCESS = true;

  /** 
   *  A flag for marking handle method failure.
   */
  protected static final boolean FAILURE = false;

  /**
   * PipelineManager instance or a subclass to be used by the handler
   */
  private PipelineManager mApprovalPipelineManager;

  /**
   * @return an instance of PipelineManager or a subclass to be used by the handler
   */
  public PipelineManager getApprovalPipelineManager () { 
    return mApprovalPipelineManager; 
  }

  public void setApprovalPipelineManager(PipelineManager pApprovalPipelineManager){
    mApprovalPipelineManager = pApprovalPipelineManager; 
  } 

  /** Pipeline chain run to process approved orders */
  private String mOrderApprovedChainId = "orderApproved";
  
  public String getOrderApprovedChainId () { 
    return mOrderApprovedChainId; 
  }

  public void setOrderApprovedChainId(String pOrderApprovedChainId){
    mOrderApprovedChainId = pOrderApprovedChainId; 
  }   
  
  /** Pipeline chain run to process rejected/denied orders */
  private String mOrderRejectedChainId = "orderRejected";

  public String getOrderRejectedChainId () { 
    return mOrderRejectedChainId;
  }
  
  public void setOrderRejectedChainId(String pOrderRejectedChainId) {
    mOrderRejectedChainId = pOrderRejectedChainId; 
  }
     
  /** A flag specifying whether to use request locale for formatting locale-specific messages */
  boolean mUseRequestLocale = true;

  public boolean isUseRequestLocale () {
    return mUseRequestLocale;
  }

  public void setUseRequestLocale (boolean pUseRequestLocale) { 
    mUseRequestLocale = pUseRequestLocale;
  }


  /** A reference to the component of type atg.commerce.order.OrderManager */
  OrderManager mOrderManager;

  /**
   * @return The reference to the component of type atg.commerce.order.OrderManager
   */
  public OrderManager getOrderManager () {
    return mOrderManager; 
  }

  /**
   * @param pOrderManager - The reference to the component of type atg.commerce.order.OrderManager
   */
  public void setOrderManager (OrderManager pOrderManager) {
    mOrderManager = pOrderManager;
  }

  /** A reference to the component of type atg.commerce.states.OrderStates */
  OrderStates mOrderStates;

  /**
   * @return The reference to the component of type atg.commerce.states.OrderStates
   */
  public OrderStates getOrderStates () {
    return mOrderStates; 
  }

  public void setOrderStates (OrderStates pOrderStates) {
    mOrderStates = pOrderStates;
  }

  /** Redirect URL for successfully approving orders */
  String mApproveOrderSuccessURL;

  /**
   * @return Redirect URL for successfully approving orders
   */
  public String getApproveOrderSuccessURL () {
    return mApproveOrderSuccessURL; 
  }

  /**
   * @param pApproveOrderSuccessURL 
   */
  public void setApproveOrderSuccessURL (String pApproveOrderSuccessURL) {
    mApproveOrderSuccessURL = pApproveOrderSuccessURL;
  }

  /** Redirect URL for unsuccessful approvals */
  String mApproveOrderErrorURL;

  /**
   * @return Redirect URL for unsuccessful approvals 
   */
  public String getApproveOrderErrorURL () {
    return mApproveOrderErrorURL; 
  }

  /**
   * @param pApproveOrderErrorURL - Redirect URL for unsuccessful approvals
   */
  public void setApproveOrderErrorURL (String pApproveOrderErrorURL) {
    mApproveOrderErrorURL = pApproveOrderErrorURL;
  }

  /** Redirect URL for successful rejections/denials/reversals */
  String mRejectOrderSuccessURL; 

  /**
   * @return Redirect URL for successful rejections/denials/reversals
   */
  public String getRejectOrderSuccessURL () {
    return mRejectOrderSuccessURL; 
  }

  /**
   * @param pRejectOrderSuccessURL 
   */
  public void setRejectOrderSuccessURL (String pRejectOrderSuccessURL) {
    mRejectOrderSuccessURL = pRejectOrderSuccessURL;
  }

  /** Redirect URL for unsuccessful rejections/denials */
  String mRejectOrderErrorURL;

  /**
   * @return Redirect URL for unsuccessful rejections/denials
   */
  public String getRejectOrderErrorURL () {
    return mRejectOrderErrorURL; 
  }

  
  /**
   * @param pRejectOrderErrorURL 
   */
  public void setRejectOrderErrorURL (String pRejectOrderErrorURL) {
    mRejectOrderErrorURL = pRejectOrderErrorURL;
  }


  /** 
   *  The state that approved orders should be put into an order e.g. OrderStates.PENDING_INVENTORY
   */
  String mApprovedOrderState;

  /**
   * @return The state that approved orders should be put into an order e.g. OrderStates.PENDING_INVENTORY
   */
  public String getApprovedOrderState () {
    return mApprovedOrderState; 
  }

  /**
   * @param pApprovedOrderState - The state that approved orders should be put into an order 
   * e.g. OrderStates.PENDING_INVENTORY
   */
  public void setApprovedOrderState (String pApprovedOrderState) {
    mApprovedOrderState = pApprovedOrderState;
  }

  /**
   * The state that rejected orders should be put into an order e.g "Unqualified" state
   */  
  String mRejectedOrderState;

  /**
   * @return The state that rejected orders should be put into an order e.g "Unqualified" state
   */  
  public String getRejectedOrderState () {
    return mRejectedOrderState; 
  }

  /**
   * @param pRejectedOrderState - The state that rejected orders should be put into an order 
   * e.g "Unqualified" state
   */
  public void setRejectedOrderState (String pRejectedOrderState) {
    mRejectedOrderState = pRejectedOrderState;
  }

  /**
   * The TransactionManager
   */
  TransactionManager mTransactionManager;

  /**
   * @return TransactionManager
   */
  public TransactionManager getTransactionManager () {
    return mTransactionManager; 
  }

  /**
   * @param pTransactionManager - The TransactionManager
   */
  public void setTransactionManager (TransactionManager pTransactionManager) {
    mTransactionManager = pTransactionManager;
  }

  /**
   * Order repository.
   */
  private MutableRepository mOrderRepository;

  /**
   * @return repository
   */
  public MutableRepository getOrderRepository () {
    return mOrderRepository; 
  }

  /**
   * @param pOrderRepository - order repository
   */
  public void setOrderRepository (MutableRepository pOrderRepository) {
    mOrderRepository = pOrderRepository;
  }

  /**
   * Holds the String representing the Order Object
   */
  String mOrderId;

  /**
   * @return String representing the Order id
   */
  public String getOrderId () {
    return mOrderId; 
  }

  /**
   * @param pOrderId - The String representing the Order id
   */
  public void setOrderId (String pOrderId) {
    mOrderId = pOrderId;
  }

  /**
   * Holds the approval message from approver
   */
  String mApproverMessage; 

  /**
   * @return String representing the approver message
   */
  public String getApproverMessage () {
    return mApproverMessage; 
  }

  /**
   * @param pApproverMessage - The String representing the approver message
   */
  public void setApproverMessage (String pApproverMessage) {
    mApproverMessage = pApproverMessage;
  }

  //---------------------------------------- Approve Order
  /**
   *  Empty method to be overwritten to provide
   *  order approve function of the form handler
   */
  public void preApproveOrder(DynamoHttpServletRequest pRequest,
                              DynamoHttpServletResponse pResponse)
                       throws IOException, ServletException {
  }    // preApproveOrder
  
  /**
   *  Empty method to be overwritten to provide
   *  order approve function of the form handler
   */  
  public void postApproveOrder(DynamoHttpServletRequest pRequest,
                               DynamoHttpServletResponse pResponse)
                        throws IOException, ServletException {
  }  

  /**
   * Approve an order
   * 
   * @param pRequest request object from dynamo
   * @param pResponse response object from dynamo
   * @return SUCCESS if approval successful
   * @exception ServletException
   * @exception IOException
   * 
   */
  public boolean handleApproveOrder(DynamoHttpServletRequest pRequest,
                                    DynamoHttpServletResponse pResponse)
                             throws IOException, ServletException {

    try {
      TransactionDemarcation td = new TransactionDemarcation();
      // Only a run that reaches the order update commits; any failure before it rolls back.
      boolean rollback = true;
      try {
        td.begin(getTransactionManager(), TransactionDemarcation.REQUIRED);
        if (isLoggingDebug())
          logDebug("in handleApproveOrder");
        
        if (!checkFormRedirect(null, getApproveOrderErrorURL(), pRequest, pResponse))
          return FAILURE;

        preApproveOrder(pRequest, pResponse);
        
        //---------------------------------------- get the order
        B2BOrder order = loadOrder (getOrderId());
        //---------------------------------------- get the user profile for pipeline
        OrderTools orderTools = getOrderManager().getOrderTools();
        Repository profRep = orderTools.getProfileRepository();
        RepositoryItem ownerProfile = profRep.getItem(order.getProfileId(), orderTools.getDefaultProfileType());

        //---------------------------------------- prep for pipeline manager for executing p chain
        Map map = new HashMap(13);
        map.put(ApprovalConstants.ORDER, order);
        map.put(ApprovalConstants.PROFILE, ServletUtil.getCurrentUserProfile());
        map.put(ApprovalConstants.ORDEROWNERPROFILE, ownerProfile);
        map.put(ApprovalConstants.APPROVER_MESSAGE, getApproverMessage ());
        map.put(ApprovalConstants.APPROVAL_STATUS, ApprovalMessage.APPROVED);
        
        //---------------------------------------- call pipeline chain
        PipelineManager pm = getApprovalPipelineManager();
        pm.runProcess(getOrderApprovedChainId(), map);
      
        postApproveOrder(pRequest, pResponse);

        //---------------------------------------- update order     
        updateOrder (order);
        rollback = false;
      } catch (RepositoryException re) {
        // set message     
        processException(re, MSG_UNABLE_TO_APPROVE_ORDER, pRequest, pResponse);
      }finally {
          td.end(rollback);
        }
    } catch (RunProcessException rpe) {
      processException(rpe, MSG_UNABLE_TO_APPROVE_ORDER, pRequest, pResponse);      
    } catch (CommerceException ce) {
      processException(ce, MSG_UNABLE_TO_APPROVE_ORDER, pRequest, pResponse);          
    } catch (TransactionDemarcationException tde) {
      processException(tde, MSG_UNABLE_TO_APPROVE_ORDER, pRequest, pResponse); 
    }
    
    return checkFormRedirect(getApproveOrderSuccessURL(), getApproveOrderErrorURL(), pRequest, pResponse);
  }

  //---------------------------------------- Reject Order  
  /**
   *  Empty method to be overwritten to provide
   *  order reject function of the form handler
   */
  public void preRejectOrder(DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse)
                       throws IOException, ServletException {
  }   // preRejectOrder
  
  /**
   *  Empty method to be overwritten to provide
   *  order reject function of the form handler
   */  
  public void postRejectOrder(DynamoHttpServletRequest pRequest,
                                    DynamoHttpServletResponse pResponse)
                              throws IOException, ServletException {
  }   // postRejectOrder
  
  /**
   * Reject an order
   * 
   * @param pRequest request object from dynamo
   * @param pResponse response object from dynamo
   * @return SUCCESS if reject successful
   * @exception ServletException
   * @exception IOException
   * 
   */
  public boolean handleRejectOrder(DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse)
                            throws IOException, ServletException {

    try {
      TransactionDemarcation td = new TransactionDemarcation();
      // Only a run that reaches the order update commits; any failure before it rolls back.
      boolean rollback = true;
      try {
        td.begin(getTransactionManager(), TransactionDemarcation.REQUIRED);
        
        if (!checkFormRedirect(null, getRejectOrderErrorURL(), pRequest, pResponse))
          return FAILURE;

        preRejectOrder (pRequest, pResponse);

        //---------------------------------------- get the order
        B2BOrder order = loadOrder (getOrderId());
        //---------------------------------------- get the user profile for pipeline
        OrderTools orderTools = getOrderManager().getOrderTools();
        Repository profRep = orderTools.getProfileRepository();
        RepositoryItem ownerProfile = profRep.getItem(order.getProfileId(), orderTools.getDefaultProfileType());

        //---------------------------------------- prep for pipeline manager for executing p chain
        Map map = new HashMap(13);
        map.put(ApprovalConstants.ORDER, order);
        map.put(ApprovalConstants.PROFILE, ServletUtil.getCurrentUserProfile());
        map.put(ApprovalConstants.ORDEROWNERPROFILE, ownerProfile);
        map.put(ApprovalConstants.APPROVER_MESSAGE, getApproverMessage ());
        map.put(ApprovalConstants.APPROVAL_STATUS, ApprovalMessage.REJECTED);
        
        //---------------------------------------- call pipeline chain
        PipelineManager pm = getApprovalPipelineManager();
        pm.runProcess(getOrderRejectedChainId(), map);     

        postRejectOrder(pRequest, pResponse);    
      
        //---------------------------------------- update order     
        updateOrder (order);
        rollback = false;
      } catch (RepositoryException re) {
        // set message     
        processException(re, MSG_UNABLE_TO_REJECT_ORDER, pRequest, pResponse);
      } finally {
        td.end(rollback);
      }
    } catch (RunProcessException rpe) {
      processException(rpe, MSG_UNABLE_TO_REJECT_ORDER, pRequest, pResponse);      
    } catch (CommerceException ce) {
      processException(ce, MSG_UNABLE_TO_REJECT_ORDER, pRequest, pResponse);          
    } catch (TransactionDemarcationException tde) {
      processException(tde, MSG_UNABLE_TO_REJECT_ORDER, pRequest, pResponse);    
    }

    return checkFormRedirect(getRejectOrderSuccessURL(), getRejectOrderErrorURL(), pRequest, pResponse);
  }
  
  /**
   * Load the order as B2BOrder object
   */
  protected B2BOrder loadOrder(String pOrderId) throws CommerceException {
      return (B2BOrder)getOrderManager().loadOrder(pOrderId);
  } // loadOrder
  
  /**
   * update the order
   */
  protected void updateOrder(Order pOrder) throws CommerceException {
    getOrderManager().updateOrder(pOrder);
  } // updateOrder

//  ---------------------------------------- error handling
  /**
   *  A general method to process exception during the approval operations
   */
  public void processException(Exception pException,String pMsgId ,DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
       throws ServletException, IOException {
       
    Locale userLocale = getUserLocale(pRequest, pResponse);
    String msg = ApprovalUserMessages.format(pMsgId, userLocale);
    addFormException(new DropletException(msg, pException, pMsgId));

    if (isLoggingError())
        logError(pException);   
  }   // processException

//  ---------------------------------------- user locale retrieval
  /**
   * Determines the locale used to format user messages
   * @param pRequest Request passed in from service call.
   * @param pResponse Response passed in from service call.
   * @return the user locale
   */
  public Locale getUserLocale(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) 
    throws ServletException, IOException {
    
    Object obj = pRequest.getObjectParameter(LOCALE_PARAM);
    if(obj instanceof Locale)
      return (Locale) obj;
    else if (obj instanceof String)
      return RequestLocale.getCachedLocale((String) obj);
    else if (isUseRequestLocale()){
      RequestLocale requestLocale = pRequest.getRequestLocale();
      if(requestLocale != null)
        return requestLocale.getLocale();
    }
    return Locale.getDefault();
  } //getUserLocale

}
