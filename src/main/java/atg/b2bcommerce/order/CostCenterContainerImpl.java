/*
 * Keeps cost centers in two in-memory views, an ordered list and a map keyed by id, and mirrors
 * them in the list of repository items held under the backing item's costCenters property. Each
 * add, remove and clear changes that repository list first, then changes the list and map together
 * inside a block synchronized on this container, so index order and id lookups agree. Duplicate
 * ids are caught through the map, while the repository list gains an item only if it does not
 * already hold it. Every mutating method reads the backing item's list, which is why the
 * constructor demands a non-null item.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.ChangedProperties;
import atg.commerce.order.InvalidParameterException;
import atg.core.util.ResourceUtils;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 *
 * This is an implementation of a Container class for CostCenter objects.
 *
 */

public class CostCenterContainerImpl
 implements CostCenterContainer
{
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterContainerImpl.java#2 $$Change: 651448 $";

  static final String MY_RESOURCE_NAME = "atg.b2bcommerce.order.OrderResources";
  private static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

  protected static String COST_CENTERS = "costCenters";

  //---------------------------------------- 
  // Constructors - for a non-cloned CostCenterContainerImpl
  //---------------------------------------- 
  /**
   * @param pRepositoryItem the underlying repository item holder
   */
  public CostCenterContainerImpl (MutableRepositoryItem pRepositoryItem) {
    super();
    // Rejecting a null item here means getRepositoryItemList never has to guard against one later.
    if (pRepositoryItem == null)
      throw new RuntimeException(ResourceUtils.getMsgResource("NullRepositoryItemInCCContainer",
							      MY_RESOURCE_NAME, sResourceBundle));
    mRepositoryItem = pRepositoryItem;
  }

  private MutableRepositoryItem mRepositoryItem = null;
  
  protected List getRepositoryItemList() {
    // The add and remove methods change the list returned here in place and never set the
    // costCenters property again.
    return((List) mRepositoryItem.getPropertyValue(COST_CENTERS));
  }
  
  /**
   * The map serves duplicate checks and lookups by id, and the list keeps position order for index
   * inserts; both must always change together under the lock.
   */
  private HashMap mHashmap = new HashMap(7);
  private ArrayList mArray  = new ArrayList(5);

  //----------------------------
  // Implements CostCenterContainer
  //----------------------------
  
  /**
   * Returns a List of cost centers
   *
   * @see CostCenterContainer#getCostCenters
   */
  public List getCostCenters() {
    // The read-only view still shows later adds and removes, and it forces callers to go through
    // the methods that also update the map and repository list.
    return (Collections.unmodifiableList(mArray));
  }
 
  /**
   * Adds a cost center to the container, keeping the costCenter array
   * and the costCenter property list consistent.
   */
  public void addCostCenter(CostCenter pCostCenter) 
       throws DuplicateCostCenterException, InvalidParameterException
  {
    if (pCostCenter == null) {
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenter",
						       MY_RESOURCE_NAME, sResourceBundle));
    }
    // The cast needs the cost center to implement ChangedProperties, and it runs before the
    // duplicate check, so an object that does not will fail with ClassCastException first.
    RepositoryItem repItem = ((ChangedProperties)pCostCenter).getRepositoryItem();
    if (mHashmap.containsKey(pCostCenter.getId())) {
      Object[] msgArgs = {pCostCenter.getId()};
      throw new DuplicateCostCenterException(ResourceUtils.getMsgResource("DuplicateCostCenter",
						       MY_RESOURCE_NAME, 
								    sResourceBundle, msgArgs));
    }
    // Add reference to repItem to List
    List repositoryItemList = getRepositoryItemList();
    // The contains check stops the same repository item from appearing twice in the stored list.
    if (!repositoryItemList.contains(repItem))
      repositoryItemList.add(repItem);
    
    synchronized (this) {
      mArray.add(pCostCenter);
      mHashmap.put(pCostCenter.getId(), pCostCenter);
    }
  }

  /**
   * @see CostCenterContainer#addCostCenter(CostCenter, int)
   */
  public void addCostCenter(CostCenter pCostCenter, int pIndex)
     throws DuplicateCostCenterException, InvalidParameterException
  {
    if (pCostCenter == null)
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenter",
						       MY_RESOURCE_NAME, sResourceBundle));
    
    // An index equal to the size appends: with two cost centers held, index 2 is accepted and
    // index 3 is rejected.
    if ((pIndex < 0) || (pIndex > mArray.size()))
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidIndexParameter",
						       MY_RESOURCE_NAME, sResourceBundle));
    RepositoryItem repItem = ((ChangedProperties)pCostCenter).getRepositoryItem();
    if (mHashmap.containsKey(pCostCenter.getId())) {
      Object[] msgArgs = {pCostCenter.getId()};
      throw new DuplicateCostCenterException(ResourceUtils.getMsgResource("DuplicateCostCenter",
						       MY_RESOURCE_NAME, 
								    sResourceBundle, msgArgs));
      
    }
    // Add reference to repItem to List
    List repositoryItemList = getRepositoryItemList();
    // The same index is used on the repository list, so both orders match when the two lists hold
    // the same entries.
    if (!repositoryItemList.contains(repItem))
      repositoryItemList.add(pIndex, repItem);
    
    synchronized (this) {
      mArray.add(pIndex, pCostCenter);
      mHashmap.put(pCostCenter.getId(), pCostCenter);
    }
  }

  /**
   * @see CostCenterContainer#removeCostCenter(String)
   */
  public CostCenter removeCostCenter(String pCostCenterId)
      throws CostCenterNotFoundException, InvalidParameterException
  {
    if (pCostCenterId == null)
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterId",
						       MY_RESOURCE_NAME, sResourceBundle));
    boolean found = false;

    // Remove reference to repItem from List
    List repositoryItemList = getRepositoryItemList();
    // Presence is decided by the repository list: an id missing there throws
    // CostCenterNotFoundException even if the map still holds it, and then neither in-memory view
    // is changed.
    Iterator iter = repositoryItemList.iterator();
    while (iter.hasNext()) {
      RepositoryItem item = (RepositoryItem)iter.next();
      if (pCostCenterId.equals(item.getRepositoryId())) {
	iter.remove();
	found = true;
	break;
      }
    }
    if (!found) {
      Object msgArgs[] = { pCostCenterId };
      throw new CostCenterNotFoundException(ResourceUtils.getMsgResource("CostCenterNotFound",
						       MY_RESOURCE_NAME, 
								sResourceBundle, msgArgs));
      
    }
    synchronized (this) {
      // The map gives back the removed object, while the list is scanned by id and only the first
      // match is removed.
      CostCenter returnedCostCenter = (CostCenter) mHashmap.remove(pCostCenterId);
      iter = mArray.iterator();
      while (iter.hasNext()) {
	CostCenter costCenter = (CostCenter) iter.next();
	if (pCostCenterId.equals(costCenter.getId())) {
	  iter.remove();
	  break;
	}
      }
      return returnedCostCenter;
    }
  }

  public void removeAllCostCenters() {
    // remove all references from underlying repItem
    List repositoryItemList = getRepositoryItemList();
    // The repository list is emptied before the lock is taken, and the in-memory views are cleared
    // afterwards.
    repositoryItemList.clear();
    
    synchronized (this) {
      mHashmap.clear(); 
      mArray.clear();
    }
  }

  /**
   * @see CostCenterContainer#getCostCenter(String)
   */
  public CostCenter getCostCenter(String pCostCenterId)
      throws CostCenterNotFoundException, InvalidParameterException
  {
    if (pCostCenterId == null)
      throw new InvalidParameterException(ResourceUtils.getMsgResource("InvalidCostCenterId",
						       MY_RESOURCE_NAME, sResourceBundle));

    CostCenter returnedCostCenter;
    // Reading under the same lock the writers use keeps the lookup from overlapping a map change.
    synchronized (this) {
      returnedCostCenter = (CostCenter) mHashmap.get(pCostCenterId);
    }
    if (returnedCostCenter == null) {
      Object msgArgs[] = { pCostCenterId };
      throw new CostCenterNotFoundException(ResourceUtils.getMsgResource("CostCenterNotFound",
						       MY_RESOURCE_NAME, 
								sResourceBundle, msgArgs));

    }
    return (returnedCostCenter);
  }

  public int getCostCenterCount() {
    // The count comes from the ordered list, which gains one entry for each distinct id added.
    return mArray.size();
  }

} // end of CostCenterContainerImpl
