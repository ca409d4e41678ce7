// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.profile;

import atg.commerce.CommerceException;
import atg.commerce.order.OrderManager;
import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

/** Works on the user profiles of the profile repository, whose properties its property manager names. */
public class CommerceProfileTools extends GenericService {
  private CommercePropertyManager mPropertyManager;
  private Repository mProfileRepository;
  private OrderManager mOrderManager;

  public CommercePropertyManager getPropertyManager() { return mPropertyManager; }
  public void setPropertyManager(CommercePropertyManager pPropertyManager) { mPropertyManager = pPropertyManager; }
  public Repository getProfileRepository() { return mProfileRepository; }
  public void setProfileRepository(Repository pProfileRepository) { mProfileRepository = pProfileRepository; }
  public OrderManager getOrderManager() { return mOrderManager; }
  public void setOrderManager(OrderManager pOrderManager) { mOrderManager = pOrderManager; }

  /** A profile's address item of that id, or null. */
  public RepositoryItem getProfileAddressById(String pAddressId) {
    try {
      return pAddressId == null ? null : getProfileRepository().getItem(pAddressId, "contactInfo");
    } catch (RepositoryException e) {
      return null;
    }
  }

  /** The profile of the user the order belongs to. */
  public RepositoryItem getProfileForOrder(String pOrderId) throws RepositoryException, CommerceException {
    return getProfileRepository().getItem(getOrderManager().loadOrder(pOrderId).getProfileId(), "user");
  }
}
