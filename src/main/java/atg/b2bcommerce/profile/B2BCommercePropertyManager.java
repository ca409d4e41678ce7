package atg.b2bcommerce.profile;

import atg.commerce.profile.CommercePropertyManager;

/**
 *
 * This class contains the property names and other environment-dependent
 * information which is accessed by various B2B components. It maintains Strings
 * which are the repository property names for the cost center item descriptor,
 * as well as the logging identifier.
 *
 * <p>The following properties are provided by this Property Manager:
 *
 * <UL>
 * <li>CostCenterItemDescriptorName
 * <li>CostCenterIdentifierPropertyName
 * <li>CostCenterDescriptionPropertyName
 * <li>CostCenterOwnerPropertyName
 * <li>CostCenterPropertyName
 * <li>DefaultCostCenterPropertyName
 * </UL>
 *
 *
 * @see CommercePropertyManager
 */
public class B2BCommercePropertyManager extends CommercePropertyManager
{

  /**
   * Property CLASS_VERSION of type String
   */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/profile/B2BCommercePropertyManager.java#2 $$Change: 651448 $";

  /**
   * Property LOGGING_IDENTIFIER of type String
   */
  static final String LOGGING_IDENTIFIER = "B2BCommercePropertyManager";

  /*---------------------------*
   * Profile Cost Center Property *
   *---------------------------*/

  /**
   * Property CostCenterItemDescriptorName of type String
   */
  String mCostCenterItemDescriptorName = "cost-center";

  /**
   * Sets the value of the CostCenterItemDescriptorName property.
   *
   * @param pCostCenterItemDescriptorName a new value for
   *                                      CostCenterItemDescriptorName
   * @beaninfo description: repository item for cost centers
   */
  public void setCostCenterItemDescriptorName(String pCostCenterItemDescriptorName)
  {
    // This value is passed to createItem, so it must name an item descriptor in the profile's
    // repository.
    mCostCenterItemDescriptorName = pCostCenterItemDescriptorName;
  }

  /**
   * Gets the value of the CostCenterItemDescriptorName property.
   *
   * @return The value of the CostCenterItemDescriptorName property.
   */
  public String getCostCenterItemDescriptorName()
  {
    return mCostCenterItemDescriptorName;
  }

  /**
   * Property CostCenterIdentifierPropertyName of type String
   */
  String mCostCenterIdentifierPropertyName = "identifier";

  /**
   * Sets the value of the CostCenterIdentifierPropertyName property.
   *
   * @param pCostCenterIdentifierPropertyName a new value for
   * CostCenterIdentifierPropertyName
   * @beaninfo description: identifer of cost centers, as provided by user
   */
  public void setCostCenterIdentifierPropertyName(String pCostCenterIdentifierPropertyName)
  {
    // Lookups compare the value of this property to the identifier with String.equals.
    mCostCenterIdentifierPropertyName = pCostCenterIdentifierPropertyName;
  }

  /**
   * Gets the value of the CostCenterIdentifierPropertyName property.
   *
   * @return The value of the CostCenterIdentifierPropertyName property.
   */
  public String getCostCenterIdentifierPropertyName()
  {
    return mCostCenterIdentifierPropertyName;
  }

  /**
   * Property CostCenterDescriptionPropertyName of type String
   */
  String mCostCenterDescriptionPropertyName = "description";

  /**
   * Sets the value of the CostCenterDescriptionPropertyName property.
   *
   * @param pCostCenterDescriptionPropertyName a new value for
   * CostCenterDescriptionPropertyName
   * @beaninfo description: name of description property
   */
  public void setCostCenterDescriptionPropertyName(String pCostCenterDescriptionPropertyName)
  {
    // createCostCenter writes this property only when a description is given. editCostCenter
    // always writes it, even with null.
    mCostCenterDescriptionPropertyName = pCostCenterDescriptionPropertyName;
  }

  /**
   * Gets the value of the CostCenterDescriptionPropertyName property.
   *
   * @return The value of the CostCenterDescriptionPropertyName property.
   */
  public String getCostCenterDescriptionPropertyName()
  {
    return mCostCenterDescriptionPropertyName;
  }

  /**
   * Property CostCenterOwnerPropertyName of type String
   */
  String mCostCenterOwnerPropertyName = "owner";

  /**
   * Sets the value of the CostCenterOwnerPropertyName property.
   *
   * @param pCostCenterOwnerPropertyName a new value for
   * CostCenterOwnerPropertyName
   * @beaninfo description: name of cost center owner property
   */
  public void setCostCenterOwnerPropertyName(String pCostCenterOwnerPropertyName)
  {
    // This property receives the owning profile's "id" value.
    mCostCenterOwnerPropertyName = pCostCenterOwnerPropertyName;
  }

  /**
   * Gets the value of the CostCenterOwnerPropertyName property.
   *
   * @return The value of the CostCenterOwnerPropertyName property.
   */
  public String getCostCenterOwnerPropertyName()
  {
    return mCostCenterOwnerPropertyName;
  }

  /**
   * Property CostCenterPropertyName of type String
   */
  String mCostCenterPropertyName = "costCenters";

  /**
   * Sets the value of the CostCenterPropertyName property.
   *
   * @param pCostCenterPropertyName a new value for CostCenterPropertyName
   * @beaninfo description: name of the profile's cost center list property
   */
  public void setCostCenterPropertyName(String pCostCenterPropertyName)
  {
    // This must name a list-valued profile property. The tools cast it to List and add to it or
    // remove from it in place.
    mCostCenterPropertyName = pCostCenterPropertyName;
  }

  /**
   * Gets the value of the CostCenterPropertyName property.
   *
   * @return The value of the CostCenterPropertyName property.
   */
  public String getCostCenterPropertyName()
  {
    return mCostCenterPropertyName;
  }

  /**
   * Property DefaultCostCenterPropertyName of type String
   */
  String mDefaultCostCenterPropertyName = "defaultCostCenter";

  /**
   * Sets the value of the DefaultCostCenterPropertyName property.
   *
   * @param pDefaultCostCenterPropertyName a new value for
   * DefaultCostCenterPropertyName
   * @beaninfo description: name of the default cost center property
   */
  public void setDefaultCostCenterPropertyName(String pDefaultCostCenterPropertyName)
  {
    // This property holds a single cost center item. createCostCenter fills it whenever it is
    // empty.
    mDefaultCostCenterPropertyName = pDefaultCostCenterPropertyName;
  }

  /**
   * Gets the value of the DefaultCostCenterPropertyName property.
   *
   * @return The value of the DefaultCostCenterPropertyName property.
   */
  public String getDefaultCostCenterPropertyName()
  {
    return mDefaultCostCenterPropertyName;
  }

  /**
   * Gets the identifier value for logging.
   *
   * @return The identifier for logging
   */
  public String getLoggingIdentifier()
  {
    // This is fixed and cannot be changed by configuration.
    return LOGGING_IDENTIFIER;
  }
}
