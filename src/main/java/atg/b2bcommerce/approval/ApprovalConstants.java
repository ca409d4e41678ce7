package atg.b2bcommerce.approval;

import atg.commerce.order.PipelineConstants;

/** 
 *  A general utility interface for the approval package.
 */
public interface ApprovalConstants extends PipelineConstants {
    /** Class version string */
    public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalConstants.java#2 $$Change: 651448 $";

    /** The name of a object Message entity. */
    public static final String OBJECT_MESSAGE = "objectMessage";
    /** The name of the message type entity.*/
    public static final String MESSAGE_TYPE = "messageType";
    /** The name of the port where the message will be delivered to */
    public static final String PORT_NAME = "portName";
    /** The key in the pipeline parameters to pass the pipelineResult which is used by the pipeline chain */
    public static final String APPROVAL_PIPELINE_RESULT = "pipelineResult";
    /** The key to store approval status in the parameter object passed to pipeline chain */
    public static final String APPROVAL_STATUS = "approvalStatus";
    /** The key to store approval message in the parameter object passed to pipeline chain */
    public static final String APPROVER_MESSAGE = "approverMessage";
    /** The key to store the messageMapperError in the parameter object passed to pipeline chain */
    public static final String MESSAGE_MAPPER_ERROR = "messageMapperError";
    /**the key to store the order owner profile */
    public static final String ORDEROWNERPROFILE = "orderOwnerProfile";
}
