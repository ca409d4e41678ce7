package atg.b2bcommerce.invoice;

import atg.core.util.ResourceUtils;
import atg.service.dynamo.LangLicense;

import java.util.ResourceBundle;

/**
 * This class contains simple utilities for internationalization and localization
 * of license messages.
 * <p>
 * It retrieves all localized messages out of the B2B license
 * resource bundle.
 *
**/

public class LicenseUtils
{

  //-------------------------------------
  // Properties
  //-------------------------------------
  
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/LicenseUtils.java#2 $$Change: 651448 $";

  /**
   * Resource name
  **/
  static final String RESOURCE_NAME =
    "atg.b2bcommerce.B2BLicenseResources";

  /**
   * Default resources
  **/
  protected static ResourceBundle sDefaultResources = ResourceBundle
    .getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());


  //-------------------------------------
  //
  // The methods
  //
  //-------------------------------------
  
  /**
   * Retrieve and format a standard "functionality not licensed" message.
   * The message is loaded from the B2B license resource bundle
   *
   * @param args parameters for the message.
  **/
  public static String getNoLicenseMessage (Object[] args)
  {
    // args fill the placeholders of the notLicensed message; the bundle is loaded once at class
    // initialization using the licensed default locale, not the caller's locale.
    return ResourceUtils.getMsgResource("notLicensed", RESOURCE_NAME, sDefaultResources, args);
  }
}
