/*
 * Describes ApprovedDroplet to tools that read bean info. Static arrays describe the droplet's
 * input parameters and the output and open parameters it sets. A bean descriptor is built once,
 * when the class loads, from the droplet class, its description and the input descriptors.
 * getBeanDescriptor hands that descriptor back.
 */
package atg.b2bcommerce.approval;

import atg.commerce.order.Order;
import atg.droplet.DropletBeanInfo;
import atg.droplet.ParamDescriptor;
import atg.servlet.DynamoServlet;

import java.beans.BeanDescriptor;

/**
 * This is the BeanInfo descriptor for the ApprovedDroplet class.
 *
 * @version $Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovedDropletBeanInfo.java#2 $
 **/

public class ApprovedDropletBeanInfo extends DropletBeanInfo {
    //-------------------------------------
    // Class version string
    //-------------------------------------

    public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovedDropletBeanInfo.java#2 $$Change: 651448 $";

    //-------------------------------------
    // Descriptor definitions.
    //-------------------------------------

    private static final ParamDescriptor[] sOutputDescriptors =
        {
            new ParamDescriptor("result", "Set to the array of orders retrieved which were approved",
            Order.class, true, true),
            new ParamDescriptor("count", "Set to the size of the array of orders retrieved which were approved", String.class,
            true, true),
            new ParamDescriptor("totalCount", "Set to the total number of Orders which satisfy the query", String.class,
            true, true),
            new ParamDescriptor("startRange", "The 1-based index of the first order in the result",
            String.class, true, true),
            new ParamDescriptor("endRange", "The 1-based index of the last orders in the result", String.class,
            true, true),
            new ParamDescriptor("nextIndex", "The first index of the next set of orders",
            String.class, true, true),
            new ParamDescriptor("previousIndex", "The first index of the previous set of orders", String.class,
            true, true),

            new ParamDescriptor("errorMsg", "Set to the error message to display if the error occurred", String.class,
            true, true),

            new ParamDescriptor("output", "Rendered if any orders were found which were approved", DynamoServlet.class,
            true, true),

            new ParamDescriptor("error", "Rendered if an error occurred",
            DynamoServlet.class, true, true),
        };

    /**
     * approverid is marked as required, while startIndex and numOrders are optional. All three
     * arrive as strings that the droplet parses with Integer.parseInt. An empty or missing
     * startIndex becomes 0, and an empty or missing numOrders becomes the droplet's
     * defaultNumOrders property, which is 10 unless configured. For example, with no paging
     * parameters the droplet asks the repository for 11 orders starting at 0, so that the extra
     * order shows whether a next page exists.
     */
    private static final ParamDescriptor[] sParamDescriptors =
        {

            new ParamDescriptor("approverid", "The id of the approver", String.class, false, false),
            new ParamDescriptor("startIndex", "The index of the first order in the result set that is returned", String.class, true, false),
            new ParamDescriptor("numOrders", "The number of orders returned", String.class, true, false),
        };

    //-------------------------------------

    private static final BeanDescriptor sBeanDescriptor =
        createBeanDescriptor(ApprovedDroplet.class,
        null,
        "This servlet looks for a list of Orders which have been approved or rejected by the given approverId.",
        sParamDescriptors);

    //-------------------------------------


    public BeanDescriptor getBeanDescriptor() {
        // Every call returns the same descriptor instance built during static initialization;
        // nothing is created per call.
        return sBeanDescriptor;
    }

}
