package atg.b2bcommerce.profile;

import atg.commerce.profile.CommerceProfileTools;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;

import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 *
 * This class contains the utility methods that provide business logic relating
 * to the profile for the B2BCommerce application.
 *
 *
 * @see atg.b2bcommerce.profile.B2BCommercePropertyManager
 */
public class B2BCommerceProfileTools extends CommerceProfileTools
{

  /**
   * Prooerty CLASS_VERSION of type String
   */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/profile/B2BCommerceProfileTools.java#2 $$Change: 651448 $";

  /** Name of the B2B profile resource bundle. */
  static final String MY_RESOURCE_NAME = "atg.b2bcommerce.profile.B2BProfileResources";

  /**
   * The bundle is loaded once, when the class is initialised, using the licensed default locale.
   * If it is missing, class initialisation fails.
   */
  private static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

  /**
   * Gets the usersCostCenterList attribute of the B2BCommerceProfileTools object
   *
   * @param pProfile
   * @return The usersCostCenterList value
   */
  public List getUsersCostCenterList(RepositoryItem pProfile)
  {
    // A null profile gives null. A profile whose list property is unset also gives null.
    if(pProfile != null) {
      B2BCommercePropertyManager cpmgr = 
        (B2BCommercePropertyManager)getPropertyManager();

      return (List)pProfile.getPropertyValue(cpmgr.
                                             getCostCenterPropertyName());
    }

    return null;
  }


  //---------------------------------------------------------------------
  /**
   * This method creates a new cost center item in the repository and
   * ties it to the User's profile.
   *
   * @param pProfile
   * @param pCostCenterIdentifier
   * @param pDescription
   * @param isDefault
   * @return The id of the newly created cost center
   * @exception RepositoryException
   */
  public String createCostCenter(RepositoryItem pProfile,
                                 String pCostCenterIdentifier,
                                 String pDescription,
                                 boolean isDefault)
    throws RepositoryException
  {
    // The cost center is created in the profile's own repository, which must be mutable.
    MutableRepository repository = (MutableRepository)pProfile.getRepository();

    B2BCommercePropertyManager cpmgr = 
      (B2BCommercePropertyManager)getPropertyManager();

    // Create repository item and fill in all of the properties for it.
    MutableRepositoryItem item = 
      repository.createItem(cpmgr.getCostCenterItemDescriptorName());
    item.setPropertyValue(cpmgr.getCostCenterIdentifierPropertyName(),
                          pCostCenterIdentifier);

    if(pDescription != null) {
      item.setPropertyValue(cpmgr.getCostCenterDescriptionPropertyName(), 
                            pDescription);
    }

    // The owner is set to the profile's "id" value, linking the cost center back to the user.
    item.setPropertyValue(cpmgr.getCostCenterOwnerPropertyName(), 
                          pProfile.getPropertyValue("id"));
    // The item is added to the repository before the profile refers to it. No check is made for an
    // existing identifier, so a duplicate identifier is only found first-in-list by later lookups.
    repository.addItem(item);

    // Associate cost center with user
    RepositoryItem defaultCostCenter = 
      (RepositoryItem)pProfile.getPropertyValue(cpmgr.getDefaultCostCenterPropertyName());

    // The first cost center always becomes the default. For example, adding A with isDefault false
    // to a profile with no default makes A the default. Adding B next with isDefault false keeps
    // A.
    if(defaultCostCenter == null || isDefault) {
      MutableRepositoryItem mutProfile = (MutableRepositoryItem)pProfile;
      mutProfile.setPropertyValue(cpmgr.getDefaultCostCenterPropertyName(), item);
    }

    List costCenterList = (List)pProfile.getPropertyValue(cpmgr.
                                                  getCostCenterPropertyName());
    // The profile's list is changed in place. No setPropertyValue call is made for it.
    costCenterList.add(item);

    return (String)item.getPropertyValue("id");
  }

  //-------------------------------------
  /**
   * Adds the cost center object to the user list.
   *
   * @param pProfile
   * @param pCostCenter
   */
  public void addCostCenterToUsersList(RepositoryItem pProfile,
                                       RepositoryItem pCostCenter) {
    B2BCommercePropertyManager cpmgr = 
      (B2BCommercePropertyManager)getPropertyManager();

    List ccList = getUsersCostCenterList(pProfile);
    ccList.add(pCostCenter);
  }

  //-------------------------------------
  /**
   * This method updates the cost center item in
   * the repository and also update the users profile with
   * the default cost center if selected in the form.
   *
   * @param pProfile
   * @param pCostCenterIdentifier
   * @param pNewDescription
   * @param isDefault
   * @return The id of the cost center, or " " if none was found
   * @exception RepositoryException
   */
  public String editCostCenter(RepositoryItem pProfile,
                               String pCostCenterIdentifier, 
                               String pNewDescription,
                               boolean isDefault)
    throws RepositoryException
  {
    // Get list of user's cost centers
    B2BCommercePropertyManager cpmgr = 
      (B2BCommercePropertyManager)getPropertyManager();

    List ccList = (List)pProfile.getPropertyValue(cpmgr.getCostCenterPropertyName());

    // Get cost center that is to be edited.
    MutableRepositoryItem costCenter = null;
    Iterator iter = ccList.iterator();

    while (costCenter == null && iter.hasNext()) {
      MutableRepositoryItem nextItem = (MutableRepositoryItem)iter.next();

      // The match uses exact String.equals, so it is case-sensitive and untrimmed. The first match
      // wins.
      if (nextItem.getPropertyValue(cpmgr.getCostCenterIdentifierPropertyName())
          .equals(pCostCenterIdentifier)) 
      {
        costCenter = nextItem;
      }
    }

    // Validate that cost center was found.
    if (costCenter == null) {
      // Not found is signalled by a single space, not by null.
      return " ";
    }

    // Make changes to cost center
    costCenter.setPropertyValue(cpmgr.getCostCenterDescriptionPropertyName(),
                                pNewDescription);

    MutableRepositoryItem profile = (MutableRepositoryItem) pProfile;

    if (isDefault) {
      // When isDefault is false, the current default is left unchanged.
      profile.setPropertyValue(cpmgr.getDefaultCostCenterPropertyName(), 
                               costCenter);
    }

    // Save changes
    MutableRepository rep = (MutableRepository)profile.getRepository();
    // Only the cost center item is updated explicitly. The default change is made on the profile
    // item as given.
    rep.updateItem(costCenter);

    // Return id of cost center
    return (String)costCenter.getPropertyValue("id");
  }

  //-------------------------------------
  /**
   * This method removes a cost center from the profile's cost center list.
   * The cost center is matched by its repository id.
   *
   * @param pProfile
   * @param pCostCenter
   * @exception RepositoryException
   */
  public void removeCostCenter(RepositoryItem pProfile,
                               RepositoryItem pCostCenter)
    throws RepositoryException
  {
    // Get profile
    MutableRepositoryItem profile = (MutableRepositoryItem) pProfile;
    MutableRepository rep = (MutableRepository)profile.getRepository();

    B2BCommercePropertyManager cpmgr = 
      (B2BCommercePropertyManager)getPropertyManager();

    // Remove cost center
    List costCenterList = (List)profile.getPropertyValue(
                                                 cpmgr.getCostCenterPropertyName());
    // Look for cost center in profile's list
    Iterator iter = costCenterList.iterator();
    boolean found = false;

    while(!found && iter.hasNext()) {
      RepositoryItem costCenter = (RepositoryItem)iter.next();

      // The match uses repository ids, so a different item instance for the same cost center still
      // matches.
      if(costCenter.getRepositoryId().equals(pCostCenter.
                                             getRepositoryId())) {
        // The loop stops right after this removal, so the iterator is never advanced over the
        // changed list. The default cost center property and the repository item itself are not
        // touched.
        costCenterList.remove(costCenter);
        found = true;
      }
    }
  }


  //-------------------------------------
  /**
   * Resets all cost centers for the user
   *
   * @param pProfile
   * @exception RepositoryException
   */
  public void removeAllCostCenters(RepositoryItem pProfile) 
    throws RepositoryException 
  {
    MutableRepositoryItem profile = (MutableRepositoryItem) pProfile;
    MutableRepository rep = (MutableRepository)profile.getRepository();
    B2BCommercePropertyManager cpmgr = 
      (B2BCommercePropertyManager)getPropertyManager();
    // This clears the whole list property on the profile.
    profile.setPropertyValue(cpmgr.getCostCenterPropertyName(), null);
  }


  //-------------------------------------
  /**
   * This method returns a repository item for
   * the cost center for a given identifier for 
   * a profile item.
   *
   * @param pProfile
   * @return matching cost center RepositoryItem, null if none found
   */
  public RepositoryItem getCostCenterByIdentifier(String pCostCenterIdentifier,
                                                  RepositoryItem pProfile)
  {

    // A null or whitespace-only identifier returns null without reading the profile.
    if(pCostCenterIdentifier == null || pCostCenterIdentifier.trim().length() <= 0) {
      return null;
    }

    B2BCommercePropertyManager cpmgr = (B2BCommercePropertyManager)getPropertyManager();

    List ccList = (List)pProfile.
      getPropertyValue(cpmgr.getCostCenterPropertyName());

    RepositoryItem costCenter = null;

    Iterator iter = ccList.iterator();

    while(costCenter == null && iter.hasNext()) {
      RepositoryItem nextItem = (RepositoryItem)iter.next();

      // The comparison is exact and case-sensitive. The first cost center in list order wins.
      if(nextItem.
         getPropertyValue(cpmgr.getCostCenterIdentifierPropertyName()).
         equals(pCostCenterIdentifier)) {
        costCenter = nextItem;
      }
    }

    return costCenter;

  } // end of getCostCenterByIdentifier()

}
