package atg.b2bcommerce.approval;

import atg.commerce.CommerceException;

/**
 * A class for Approval Exception.
 */
public class ApprovalException extends CommerceException {
    /** Class version string */
    public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalException.java#2 $$Change: 651448 $";

    /**
     * Create ApprovalException.
     */
    public ApprovalException() {
        super();
    }

    /**
     * Create ApprovalException.
     *
     * @param pStr the String describing the exception.
     */
    public ApprovalException(String pStr) {
        super(pStr);
    }

    /**
     * Create ApprovalException.
     *
     * @param pSourceException the Exception associated with this CommerceException.
     */
    public ApprovalException(Throwable pSourceException) {
        super(pSourceException);
    }

    /**
     * Create ApprovalException with an exception and a String describing this.
     *
     * @param pStr the String describing the exception.
     * @param pSourceException the Exception associated
     * with this CommerceException.
     */
    public ApprovalException(String pStr, Throwable pSourceException) {
        super(pStr, pSourceException);
    }
}
