/*
 * Publishes design-time metadata for ApprovalRequiredDroplet as one bean descriptor, built once
 * when the class loads from a short description and the five input-parameter descriptors.
 * getBeanDescriptor hands that same shared instance to every caller. Only approverid is marked
 * required. startIndex, numOrders, siteScope and siteIds are marked optional, which matches how
 * the droplet falls back to defaults or to its siteScope property when they are absent.
 */
package atg.b2bcommerce.approval;

import atg.commerce.order.Order;
import atg.droplet.DropletBeanInfo;
import atg.droplet.ParamDescriptor;
import atg.servlet.DynamoServlet;

import java.beans.BeanDescriptor;
import java.util.Collection;

/**
 * Extends DropletBeanInfo and is named after the droplet class plus "BeanInfo", the JavaBeans
 * convention by which introspection finds this descriptor for the droplet.
 */
public class ApprovalRequiredDropletBeanInfo 
	extends DropletBeanInfo
{
	/**
	 * Public version identifier string; none of the descriptors below refer to it.
	 */
	public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalRequiredDropletBeanInfo.java#2 $$Change: 651448 $";
	
	/** Output descriptors */
	private static final ParamDescriptor[] sOutputDescriptors =
	{
		(new ParamDescriptor("result",
			"Set to the array of orders retrieved which require approval",
			Order.class, true, true)),
		(new ParamDescriptor("count",
			"Set to the size of the array of orders retrieved which require approval",
			String.class, true, true)),
		(new ParamDescriptor("totalCount",
			"Set to the total number of Orders which satisfy the query",
			String.class, true, true)),
		(new ParamDescriptor("startRange",
			"The 1-based index of the first order in the result",
			String.class, true, true)),
		(new ParamDescriptor("endRange",
			"The 1-based index of the last orders in the result",
			String.class, true, true)),
		(new ParamDescriptor("nextIndex",
			"The first index of the next set of orders",
			String.class, true, true)),
		(new ParamDescriptor("previousIndex",
			"The first index of the previous set of orders",
			String.class, true, true)),
		(new ParamDescriptor("errorMsg",
			"Set to the error message to display if the error occurred",
			String.class, true, true)),
		(new ParamDescriptor("output",
			"Rendered if any orders were found which require approval",
			DynamoServlet.class, true, true)),
		(new ParamDescriptor("error",
			"Rendered if an error occurred",
			DynamoServlet.class, true, true))
	};
  
  
  /** Param descriptors */
  private static final ParamDescriptor[] sParamDescriptors =
  {
    (new ParamDescriptor("approverid",
      "The id of the approver",
      String.class, false, false)),
    (new ParamDescriptor("startIndex",
      "The index of the first order in the result set that is returned",
      String.class, true, false)),
    (new ParamDescriptor("numOrders",
      "The number of orders returned",
      String.class, true, false)),
    (new ParamDescriptor("siteScope",
      "The sites whose orders should be returned (\"all\", \"current\", or a shareable type ID)",
      String.class, true, false)),
    (new ParamDescriptor("siteIds",
      "The ids of sites whose orders should be returned",
      Collection.class, true, false)),
  };
  
	/** The bean descriptor */
	private static final BeanDescriptor sBeanDescriptor =
		createBeanDescriptor(
			ApprovalRequiredDroplet.class,
			null,
			"This servlet looks for a list of Orders which require approval by the given approverId.",
			sParamDescriptors);


	/** Return the bean descriptor */
	public BeanDescriptor getBeanDescriptor() { return sBeanDescriptor; }
}
