package atg.b2bcommerce.order;

import atg.commerce.CommerceException;

/**
 * This exception indicates a duplicate cost center.
 **/
public class DuplicateCostCenterException extends CommerceException  {
    /** Class version string */
    public static String CLASS_VERSION = 
        "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/DuplicateCostCenterException.java#2 $$Change: 651448 $";

    
    /**
     * no-arg constructor
     */
    public DuplicateCostCenterException ()
    {
        // Every constructor passes straight to CommerceException. This type adds no state, so
        // callers can tell it apart only by its class.
        super();
    }

    /**
     * constructor with a data string explaining the exception
     */
    public DuplicateCostCenterException (String pStr)
    {
        super(pStr);
    }

    /**
     * constructor with source exception
     */
    public DuplicateCostCenterException (Throwable pSourceException)
    {
        super(pSourceException);
    }

    /**
     * constructor with source exception and string
     */
    public DuplicateCostCenterException (String pStr, Throwable pSourceException)
    {
        super(pStr, pSourceException);
    }

}
