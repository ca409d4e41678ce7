package atg.b2bcommerce.approval;

import atg.b2bcommerce.order.B2BOrder;
import atg.commerce.order.OrderManager;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.jms.ObjectMessage;

/**
 * The processor of the approval chains. It leaves an approver's decision on the order: the
 * approver's id among its approver ids, the approver's message among its approver messages,
 * and the order in the approved or the rejected state, then saves the order.
 * <p>
 * The form handler hands it the order, the approver's profile, the approval status and the
 * approver's message; the message pipeline mapper hands it the object message of an
 * ApprovalMessage, which carries the order, the profile and the status.
 * A parameter it can't use is reported in the pipeline result under
 * APPROVAL_DECISION_FAILED, and the chain stops.
 **/
public class RecordApprovalDecision
  extends GenericService
  implements PipelineProcessor
{
  public static final int SUCCESS = 1;
  public static final int STOP = -1;
  public static final int[] RETCODES = new int[] { SUCCESS };

  /** The key of the error this processor reports */
  public static final String APPROVAL_DECISION_FAILED = "ApprovalDecisionFailed";

  OrderManager mOrderManager;
  public OrderManager getOrderManager() { return mOrderManager; }
  public void setOrderManager(OrderManager pOrderManager) { mOrderManager = pOrderManager; }

  /** The name of the state an approved order is put into */
  String mApprovedOrderState;
  public String getApprovedOrderState() { return mApprovedOrderState; }
  public void setApprovedOrderState(String pApprovedOrderState) { mApprovedOrderState = pApprovedOrderState; }

  /** The name of the state a rejected order is put into */
  String mRejectedOrderState;
  public String getRejectedOrderState() { return mRejectedOrderState; }
  public void setRejectedOrderState(String pRejectedOrderState) { mRejectedOrderState = pRejectedOrderState; }

  public int runProcess(Object pParam, PipelineResult pResult) throws Exception {
    if (!(pParam instanceof Map))
      return fail(pResult, Constants.INVALID_APPROVAL_PIPELINE_OBJECT);
    Map params = (Map) pParam;
    Object order = params.get(ApprovalConstants.ORDER);
    Object approver = params.get(ApprovalConstants.PROFILE);
    Object status = params.get(ApprovalConstants.APPROVAL_STATUS);
    Object message = params.get(ApprovalConstants.APPROVER_MESSAGE);

    if (params.containsKey(ApprovalConstants.OBJECT_MESSAGE)) {
      Object objectMessage = params.get(ApprovalConstants.OBJECT_MESSAGE);
      if (!(objectMessage instanceof ObjectMessage))
        return fail(pResult, Constants.INVALID_MESSAGE_PARAMETER);
      Object approval = ((ObjectMessage) objectMessage).getObject();
      if (!(approval instanceof ApprovalMessage))
        return fail(pResult, Constants.INVALID_MESSAGE_OBJECT_PARAMETER);
      order = ((ApprovalMessage) approval).getOrder();
      approver = ((ApprovalMessage) approval).getProfile();
      status = ((ApprovalMessage) approval).getApprovalStatus();
    }

    if (!(order instanceof B2BOrder))
      return fail(pResult, Constants.INVALID_ORDER_PARAMETER);
    if (!(approver instanceof RepositoryItem))
      return fail(pResult, Constants.INVALID_PROFILE_PARAMETER);
    if (status == null)
      return fail(pResult, Constants.INVALID_APPROVAL_STATUS_PARAMETER);
    String state;
    if (ApprovalMessage.APPROVED.equals(status))
      state = getApprovedOrderState();
    else if (ApprovalMessage.REJECTED.equals(status))
      state = getRejectedOrderState();
    else
      return fail(pResult, Constants.INVALID_APPROVAL_STATUS_PARAMETER_VALUE);

    B2BOrder b2bOrder = (B2BOrder) order;
    b2bOrder.setApproverIds(added(b2bOrder.getApproverIds(), ((RepositoryItem) approver).getRepositoryId()));
    if (message != null)
      b2bOrder.setApproverMessages(added(b2bOrder.getApproverMessages(), message));
    b2bOrder.setState(getOrderManager().getOrderStates().getStateValue(state));
    if (isLoggingDebug())
      logDebug("Order " + b2bOrder.getId() + " " + status + " by " + ((RepositoryItem) approver).getRepositoryId());
    getOrderManager().updateOrder(b2bOrder);
    return SUCCESS;
  }

  /** A copy of the list with the value added */
  protected List added(List pList, Object pValue) {
    List list = pList == null ? new ArrayList() : new ArrayList(pList);
    list.add(pValue);
    return list;
  }

  protected int fail(PipelineResult pResult, String pMessage) {
    pResult.addError(APPROVAL_DECISION_FAILED, pMessage);
    return STOP;
  }

  public int[] getRetCodes() {
    return RETCODES;
  }
}
