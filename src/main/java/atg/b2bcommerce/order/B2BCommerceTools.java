/*
 * Registers, once at class initialization, property editors for the B2B ScheduledOrderAction type.
 * It uses both the standard JavaBeans registry and the locale-aware one, with editor classes
 * nested in the base commerce ScheduledOrderAction.
 */
package atg.b2bcommerce.order;

import atg.b2bcommerce.order.scheduled.ScheduledOrderAction;
import atg.beans.LocalePropertyEditorManager;
import atg.ui.commerce.CommerceTools;

import java.beans.PropertyEditorManager;

public class B2BCommerceTools extends CommerceTools {

	public static String CLASS_VERSION =
		"$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BCommerceTools.java#2 $$Change: 651448 $";

	static {
		PropertyEditorManager.registerEditor(ScheduledOrderAction.class,
				atg.commerce.order.scheduled.ScheduledOrderAction.ScheduledOrderActionEditor.class);

		LocalePropertyEditorManager.registerEditor(ScheduledOrderAction.class,
	    		   atg.commerce.order.scheduled.ScheduledOrderAction.LocaleScheduledOrderActionEditor.class);
	}
}
