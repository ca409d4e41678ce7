/*
 * Carries an order that needs approval, together with a profile, as a commerce message whose type
 * is always the fixed TYPE string. The order and profile are plain settable fields that start as
 * null and stay null until their setters are called. toString reports only the inherited id and
 * source, not the order or profile.
 */
package atg.b2bcommerce.approval;

import atg.commerce.messaging.CommerceMessageImpl;
import atg.commerce.order.Order;
import atg.repository.RepositoryItem;

/**
 * A message indicating that an Order requires approval.
 */

public class ApprovalRequiredMessage
  extends CommerceMessageImpl
{
  //------------------------------------------------------------------------
  // Class Variables
  //------------------------------------------------------------------------

  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalRequiredMessage.java#2 $$Change: 651448 $";

  //------------------------------------------------------------------------
  // Constants
  //------------------------------------------------------------------------

  /** Serial version */
  static final long serialVersionUID = -5039243773905458570L;

  /** Message Type */
  public static final String TYPE =
    "atg.b2bcommerce.approval.ApprovalRequired";

  //------------------------------------------------------------------------
  // Order
  //------------------------------------------------------------------------

  private Order mOrder = null;
  
  /** The order that requires approval. */
  public Order getOrder() { 
    // Returns null if setOrder has not been called.
    return mOrder; 
  }
  
  /**
   * Stores the given reference as is; null is accepted and clears the order.
   */
  public void setOrder(Order pOrder) { 
    mOrder = pOrder; 
  }
  
  //------------------------------------------------------------------------
  // profile
  //------------------------------------------------------------------------

  private RepositoryItem mProfile = null;

  /** The profile carried by this message */
  public RepositoryItem getProfile() {
    // Returns null if setProfile has not been called.
    return mProfile;
  }

  /**
   * Stores the given reference as is; null is accepted.
   */
  public void setProfile(RepositoryItem pProfile) {
    mProfile = pProfile;
  }

  //------------------------------------------------------------------------
  // Commerce Message Methods
  //------------------------------------------------------------------------

  /** Returns the message type */
  public String getType() {
    // Returns the class-wide constant no matter which order or profile is held, so every instance
    // reports the same type.
    return TYPE;
  }

  //------------------------------------------------------------------------
  // Utility Methods
  //------------------------------------------------------------------------

  /** Return a string representation of this message */
  public String toString() {
    // Uses only getId and getSource from the base message, so the order and profile never appear
    // in this text.
    StringBuffer sb = new StringBuffer("ApprovalRequiredMessage: "
                                       + getId() + " from source: "
                                       + getSource());
    return sb.toString();
  }
  
}
