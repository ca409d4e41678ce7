package atg.b2bcommerce.order;

import atg.commerce.order.Order;

import java.util.List;

/**
 * An order that holds cost centers and cost center relationships, and carries approval data as
 * untyped Lists.
 */
public interface B2BOrder extends Order, CostCenterContainer, CostCenterRelationshipContainer {
	
	/**
	 * This is a compile-time constant, inlined into any class that reads it.
	 */
	public static final String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrder.java#2 $$Change: 651448 $";
	
	//-------------------------------------
	/**
	 * Gets a List of approverIds.
	 * @return approverIds
	 */
	List getApproverIds();
	
	/**
	 * Sets the List of approverIds.
	 * @param pApproverIds
	 */
	void setApproverIds(List pApproverIds);

	//-------------------------------------
	/**
	 * Gets a List of authorizedApproverIds.
	 * @return the authorizedApproverIds
	 */
	List getAuthorizedApproverIds();
	
	/**
	 * Sets the List of authorizedApproverIds.
	 * @param pAuthorizedApproverIds
	 */
	void setAuthorizedApproverIds(List pAuthorizedApproverIds);
	
	//-------------------------------------
	/**
	 * Gets the approvalSystemMessages.
	 * @return List of approvalSystemMessages
	 */
	List getApprovalSystemMessages();
	
	/**
	 * Sets the approvalSystemMessages.
	 * @param pApprovalSystemMessages
	 */
	void setApprovalSystemMessages(List pApprovalSystemMessages);
	
	//-------------------------------------
	/**
	 * Gets the approverMessages.
	 * @return List of approverMessages
	 */
	List getApproverMessages();
	
	/**
	 * Sets the approverMessages.
	 * @param pApproverMessages
	 */
	void setApproverMessages(List pApproverMessages);
}
