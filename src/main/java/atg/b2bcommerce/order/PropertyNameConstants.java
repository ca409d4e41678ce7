/*
 * Maps fixed lookup keys to repository property names read from the PropertyNameResources bundle,
 * loaded for the licensed default locale. Every constant is filled in once, during class
 * initialization, through getStringResource. Static initializers run in textual order, so
 * sResourceBundle must stay declared above the constants; otherwise the lookups would see a null
 * bundle.
 */
package atg.b2bcommerce.order;

import atg.service.dynamo.LangLicense;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Constants for use accessing property resource bundle to perform property
 * translations.
 **/
public class PropertyNameConstants {
  /** Class version string */
  public static String CLASS_VERSION =
      "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/PropertyNameConstants.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Constants
  private static ResourceBundle sResourceBundle = ResourceBundle.getBundle ("atg.b2bcommerce.order.PropertyNameResources",
      LangLicense.getLicensedDefault ());

  /**
   * Each constant is resolved when the class loads. A key missing from the bundle throws
   * MissingResourceException out of the static initializer, so the class fails to initialize and
   * none of these names can be used.
   */
  public final static String APPROVERIDS = getStringResource ("approverids");
  public final static String AUTHORIZEDAPPROVERIDS = getStringResource ("authorizedapproverids");
  public final static String APPROVALSYSTEMMESSAGES = getStringResource ("approvalsystemmessages");
  public final static String APPROVERMESSAGES = getStringResource ("approvermessages");
  public final static String LASTCHECKFORAPPROVALDATE = getStringResource ("lastcheckforapprovaldate");
  public final static String LASTAPPROVERVIEWEDDATE = getStringResource ("lastapprovervieweddate");
  public final static String TRACKINGNUMBER = getStringResource ("trackingnumber");

  public final static String COSTCENTERCLASSTYPE = getStringResource ("costcenterclasstype");
  public final static String IDENTIFIER = getStringResource ("identifier");
  public final static String DESCRIPTION = getStringResource ("description");

  /**
   * CostCenterShippingGroupRelationship uses RELATIONSHIPCLASSTYPE, RELATIONSHIPTYPE and AMOUNT as
   * repository item property names. It uses COSTCENTER and SHIPPINGGROUP as entries in its
   * changed-property set.
   */
  public final static String RELATIONSHIPCLASSTYPE = getStringResource ("relationshipclasstype");
  public final static String RELATIONSHIPTYPE = getStringResource ("relationshiptype");
  public final static String COSTCENTER = getStringResource ("costcenter");
  public final static String COMMERCEITEM = getStringResource ("commerceitem");
  public final static String STATEDETAIL = getStringResource ("statedetail");
  public final static String QUANTITY = getStringResource ("quantity");
  public final static String PERCENTAGE = getStringResource ("percentage");
  public final static String AMOUNT = getStringResource ("amount");
  public final static String ORDERREF = getStringResource ("orderref");
  public final static String SHIPPINGGROUP = getStringResource ("shippinggroup");

  /**
   * These keys are camel-case, unlike the lowercase keys above. Bundle keys are case-sensitive, so
   * "PONumber" must match the bundle entry exactly.
   */
  public final static String PO_NUMBER = getStringResource ("PONumber");
  public final static String PREFERRED_FORMAT = getStringResource ("preferredFormat");
  public final static String PREFERRED_DELIVERY_MODE = getStringResource ("preferredDeliveryMode");
  public final static String PAYMENT_DUE_DATE = getStringResource ("paymentDueDate");
  public final static String NET_DAYS = getStringResource ("netDays");
  public final static String DISCOUNT_DAYS = getStringResource ("discountDays");
  public final static String DISCOUNT_PERCENT = getStringResource ("discountPercent");
  
  /**
   * Returns the value of a String resource with the specified name.
   */
  public static String getStringResource (String pResourceName)
      throws MissingResourceException {
    try {
      // getString searches this bundle and its parent chain for the key. It throws
      // MissingResourceException when no bundle in the chain has the key.
      String ret = sResourceBundle.getString (pResourceName);
      if (ret == null) {
        String str = "ERROR: Unable to load resource " + pResourceName;
        throw new MissingResourceException (str, "atg.commerce.order.Constants",
            pResourceName);
      }
      return ret;
    } catch (MissingResourceException exc) {
      throw exc;
    }
  }

}
