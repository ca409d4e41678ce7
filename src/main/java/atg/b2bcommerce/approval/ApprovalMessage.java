package atg.b2bcommerce.approval;

import atg.commerce.messaging.CommerceMessageImpl;
import atg.commerce.order.Order;
import atg.repository.RepositoryItem;

/**
 * ApprovalMessage class holds the status for approval of the pending order.
 * The status could be "Approved"/"Rejected".
 * ApprovalMessage holds the order object along with the approval status in it,
 * together with the user profile and the order owner profile.
 */ 
public class ApprovalMessage extends CommerceMessageImpl {

  /** Class version string */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalMessage.java#2 $$Change: 651448 $";

  static final long serialVersionUID = 2998186090368670154L;

  /** Approval Status for Approved */
  public static final String APPROVED = "approved";

  /** Approval Status for Rejected */
  public static final String REJECTED = "rejected";
  
  /** Approval/business process status for business/approval passed */
  public static final String APPROVAL_PASSED = "approval_passed";
  
  /** Approval/business process status for business/approval failed */
  public static final String APPROVAL_FAILED = "approval_failed";

  /** ApprovalMessage type */
  public static final String TYPE = 
  "atg.b2bcommerce.approval.ApprovalMessage";


  /** Approval Status */
  private String mApprovalStatus = null;
  
  /**
   *  This method is used to get the approval status for the order.
   */
  public String getApprovalStatus() {
    return mApprovalStatus;
  }


  /**
   * This method is used to set the approval status for the order.
   * @param pApprovalStatus One of the constants above
   */
  public void setApprovalStatus(String pApprovalStatus) {
    mApprovalStatus = pApprovalStatus;
  }
  
  /** Order object carried by the message */
  private Order mOrder = null;
  
  /**
   * @return the Order object carried by the message
   */
  public Order getOrder() {
    return mOrder;
  }
  
  /**
   * @param pOrder the Order object carried by the message
   */
  public void setOrder(Order pOrder) {
    mOrder = pOrder;
  }    
  
  /** The user profile */
  private RepositoryItem mProfile = null;

  /**
   * @return Either Purchase Agent or End User profile
   */
  public RepositoryItem getProfile() {
    return mProfile;
  }

  /**
   * @param pProfile the Purchase Agent or End User profile
   */
  public void setProfile(RepositoryItem pProfile) {
    mProfile = pProfile;
  }
  
  /** The order owner profile */
  private RepositoryItem mOrderOwnerProfile = null;

  /**
   * @return Purchase Agent or End User profile for which the order belong to
   */
  public RepositoryItem getOrderOwnerProfile() {
    return mOrderOwnerProfile;
  }

  /**
   * @param pOrderOwnerProfile - The Purchase Agent or End User profile for which the order belong to
   */
  public void setOrderOwnerProfile(RepositoryItem pOrderOwnerProfile) {
    mOrderOwnerProfile = pOrderOwnerProfile;
  }

  /**
   * Return the message type
   * @return the ApprovalMessage type
   */
  public String getType() {
    return TYPE;
  }

  /**
   * Returns a String which represents the state of this ApprovalMessage
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("ApprovalMessage: ");
    sb.append(getId()).append(" from source: ").append(getSource());
      
    return sb.toString();
  }
}
