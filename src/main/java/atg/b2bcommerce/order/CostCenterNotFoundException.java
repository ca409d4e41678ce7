package atg.b2bcommerce.order;

import atg.commerce.CommerceException;

/**
 * Exception raised when a cost center is not found.
 *
 *
 */
public class CostCenterNotFoundException extends CommerceException{
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterNotFoundException.java#2 $$Change: 651448 $";
  

    /**
     * Constructs an CostCenterNotFoundException with no detail message.
     */
    public CostCenterNotFoundException () {
    }

    /**
     * Constructs an CostCenterNotFoundException with the specified detail message.
     * @param pStr the detail message
     */

    public CostCenterNotFoundException (String pStr) {
        super(pStr);
    }

    /**
     * Constructs an CostCenterNotFoundException with the specified detail.
     * @param pSourceException the exception that caused this exception
     */
    public CostCenterNotFoundException(Throwable pSourceException) {
        super(pSourceException);
    }

    /**
     * Carries both a detail message and the underlying cause.
     */
    public CostCenterNotFoundException(String pStr, Throwable pSourceException) {
      super(pStr, pSourceException);
    }


}
