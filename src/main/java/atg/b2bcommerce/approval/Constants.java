package atg.b2bcommerce.approval;

import atg.service.dynamo.LangLicense;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *
 * This class defines string constants used in this package. 
 *
 * @version $Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/Constants.java#2 $
 */

public class Constants {
  
  //-------------------------------------
  // Class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/Constants.java#2 $$Change: 651448 $";

  
  /** Name of the resource bundle that stores error strings for this package. */
  static final String RESOURCE_NAME = "atg.b2bcommerce.approval.ApprovalResources";

  /** Resource bundle that stores error strings for this package. */
  private static ResourceBundle sResourceBundle = 
      ResourceBundle.getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());

  
  /** Key for the object message. */
  public static final String OBJECT_MESSAGE = "objectMessage";
  /** Key for the message type. */
  public static final String MESSAGE_TYPE = "messageType";
  /** Key for the port name. */
  public static final String PORT_NAME = "portName";
  /** Key for the approval status. */
  public static final String APPROVAL_STATUS = "approvalStatus";
  /** Key for the approval pipeline result. */
  public static final String APPROVAL_PIPELINE_RESULT = "pipelineResult";
  
  // error messages
  /** ApproversNotDefined error. */
  public static final String APPROVERS_NOT_DEFINED =
    getStringResource("ApproversNotDefined");
  /** NullMessage error. */
  public static final String ERR_NULL_MESSAGE =
    getStringResource("NullMessage");
  /** UnsupportedMsgType error. */
  public static final String ERR_UNSUPPORTED_MSG_TYPE =
    getStringResource("UnsupportedMsgType");
  /** InvalidApprovalPipelineObject error. */
  public static final String INVALID_APPROVAL_PIPELINE_OBJECT =
    getStringResource("InvalidApprovalPipelineObject");
  /** InvalidPipelineManager error. */
  public static final String INVALID_PIPELINE_MANAGER =
    getStringResource("InvalidPipelineManager");
  /** InvalidOrderParameter error. */
  public static final String INVALID_ORDER_PARAMETER =
    getStringResource("InvalidOrderParameter");
  /** InvalidProfileParameter error. */
  public static final String INVALID_PROFILE_PARAMETER =
    getStringResource("InvalidProfileParameter");
  /** InvalidApprovalStatusParameter error. */
  public static final String INVALID_APPROVAL_STATUS_PARAMETER =
    getStringResource("InvalidApprovalStatusParameter");
  /** InvalidApprovalStatusParameterValue error. */
  public static final String INVALID_APPROVAL_STATUS_PARAMETER_VALUE =
    getStringResource("InvalidApprovalStatusParameterValue");
  /** InvalidMessageParameter error. */
  public static final String INVALID_MESSAGE_PARAMETER =
    getStringResource("InvalidMessageParameter");
  /** InvalidMessageObjectParameter error. */
  public static final String INVALID_MESSAGE_OBJECT_PARAMETER =
    getStringResource("InvalidMessageObjectParameter");
  /** InvalidOrderOwnerProfileParameter error. */
  public static final String INVALID_ORDER_OWNER_PROFILE_PARAMETER =
    getStringResource("InvalidOrderOwnerProfileParameter");
  
	
  /**
   * Retrieves a string from the resource bundle.
   *
   * @param pResourceName the name of ApprovalResources to retrieve
   * @return the indicated string
   * @exception MissingResourceException if unable to find the indicated string
   **/
  public static String getStringResource(String pResourceName) throws MissingResourceException
  {
    String str;
      
    try{
      str = sResourceBundle.getString(pResourceName);
    
      if (str == null) {
        String msg = "ERROR: Unable to load resource " + pResourceName;
        throw new MissingResourceException(msg,
                                         "atg.b2bcommerce.approval.Constants",
                                         pResourceName);    
      }
    } catch (MissingResourceException exc) {
      throw exc;
    }
    return str;
  }
  

}
