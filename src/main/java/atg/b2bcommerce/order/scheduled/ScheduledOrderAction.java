package atg.b2bcommerce.order.scheduled;

/**
 *  <p>A typesafe enum representing the possible actions to take on a
 *  scheduled order.</p>
 **/
public class ScheduledOrderAction 
extends atg.commerce.order.scheduled.ScheduledOrderAction 
{

  /**
   *  Revision string.
   **/
  public static final String CLASS_VERSION =
      "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/scheduled/ScheduledOrderAction.java#2 $$Change: 651448 $";

  /**
   *  Creates a new ScheduledOrderAction with the specified name.
   *
   *  @param name the name of the action
   *
   *  @param index the unique identifier for the action.
   **/
  protected ScheduledOrderAction(String name, int index) {
    // Name and index go unchanged to the base enum. The constructor is protected, so only
    // subclasses can define further actions.
    super(name, index);
  }

}

// --- End of File ---
