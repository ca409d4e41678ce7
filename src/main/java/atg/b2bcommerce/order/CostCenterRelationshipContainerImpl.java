/*
 * Keeps cost-center relationships in two structures: an ArrayList that holds insertion and index
 * order, and a HashMap keyed by relationship id for lookup. Adds and removes update both inside a
 * synchronized(this) block so they hold the same entries. Null arguments, out-of-range indexes,
 * duplicate ids and unknown ids raise commerce exceptions whose messages come from the named
 * resource bundle. Callers read the list only through an unmodifiable view.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;
import atg.core.util.ResourceUtils;
import atg.service.dynamo.LangLicense;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * This class implements the CostCenterRelationshipContainer interface (See it for javadoc).
 *
 *
 */
public class CostCenterRelationshipContainerImpl implements CostCenterRelationshipContainer
{
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterRelationshipContainerImpl.java#2 $$Change: 651448 $";


 /**
  * Base name for both the static bundle and every ResourceUtils message lookup below.
  */
 static final String MY_RESOURCE_NAME="atg.b2bcommerce.order.OrderResources";

 private static ResourceBundle sResourceBundle =
   ResourceBundle.getBundle(MY_RESOURCE_NAME,LangLicense.getLicensedDefault());

  /**
   * Hash table containing CostCenterRelationship Objects. Keys are the Id of the CostCenterRelationship.
   */
  private HashMap mHashmap = new HashMap(7);


  /**
   * Contains the entire CostCenterRelationship Objects for easy retrieval.
   */
  private ArrayList mArray = new ArrayList(5);


 /**
  * Returns an unmodifiable view of the list of CostCenter Relationship objects.
  */
  public List getCostCenterRelationships() {
    // The view is backed by mArray, so it reflects later adds and removes, and any attempt to
    // modify it through the view throws UnsupportedOperationException.
    return( Collections.unmodifiableList(mArray) );
  }

  /**
   * Adds a relationship.
   */
  public void addCostCenterRelationship( CostCenterRelationship pCostCenterRelationship )
    throws DuplicateRelationshipException,InvalidParameterException
  {
    if (pCostCenterRelationship == null)
    {
      throw new InvalidParameterException(
          ResourceUtils.getMsgResource(
              "InvalidCostCenterRelationship",
              MY_RESOURCE_NAME,
              sResourceBundle
              )
          );
    }
    // Duplicates are found by id, not by object identity; a second object with the same id is
    // rejected and neither structure changes.
    if ( mHashmap.containsKey(pCostCenterRelationship.getId()) )
    {
      Object[] msgArgs = { pCostCenterRelationship.getId() };
      throw new DuplicateRelationshipException(
          ResourceUtils.getMsgResource(
              "DuplicateCostCenterRelationship",
              MY_RESOURCE_NAME,
              sResourceBundle,
              msgArgs
              )
          );
    }
    // List and map are updated together, so a lookup by id and a walk over the list see the same
    // entries.
    synchronized(this)
    {
      mArray.add( pCostCenterRelationship );
      mHashmap.put( pCostCenterRelationship.getId(),
                    pCostCenterRelationship );
    }
  }

  /**
   * Adds an relationship at the specified position in the list, shifting other
   * relationships over if necessary.
   */
  public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship, int pIndex)
    throws DuplicateRelationshipException, InvalidParameterException
  {
    if (pCostCenterRelationship == null)
    {
      throw new InvalidParameterException(
          ResourceUtils.getMsgResource(
              "InvalidCostCenterRelationship",
              MY_RESOURCE_NAME,
              sResourceBundle
              )
          );
    }
    // Valid positions run from 0 to size inclusive. With 3 entries, 0 inserts at the front, 3
    // appends, and -1 or 4 is rejected.
    if (pIndex<0 || pIndex>mArray.size()) {
      throw new InvalidParameterException(
          ResourceUtils.getMsgResource(
              "InvalidIndexParameter",
              MY_RESOURCE_NAME,
              sResourceBundle
              )
          );
    }
    if ( mHashmap.containsKey(pCostCenterRelationship.getId()) )
    {
        Object[] msgArgs = { pCostCenterRelationship.getId() };
        throw new DuplicateRelationshipException(
            ResourceUtils.getMsgResource(
                "DuplicateCostCenterRelationship",
                MY_RESOURCE_NAME,
                sResourceBundle,
                msgArgs
                )
            );
    }
    synchronized(this)
    {
      // ArrayList.add moves the entry at pIndex and every entry after it one place to the right.
      mArray.add( pIndex, pCostCenterRelationship );
      mHashmap.put( pCostCenterRelationship.getId(), pCostCenterRelationship );
    }
  }

  /**
   * Removes the relationship. Returns the removed relationship.
   */
   public CostCenterRelationship removeCostCenterRelationship( String pCostCenterRelationshipId )
     throws RelationshipNotFoundException, InvalidParameterException
   {
      if ( pCostCenterRelationshipId == null )
      {
          throw new InvalidParameterException(
              ResourceUtils.getMsgResource(
                  "InvalidCostCenterRelationshipId",
                  MY_RESOURCE_NAME,
                  sResourceBundle
                  )
              );
      }
      // The map removal decides whether the id exists; only then is the list scanned.
      synchronized(this) {
        // Remove the relationship from the hashmap
        CostCenterRelationship returnedCostCenterRelationship = (CostCenterRelationship)
          mHashmap.remove(pCostCenterRelationshipId);

        // If it wasn't found, throw an exception
        if ( returnedCostCenterRelationship == null ) {
            Object[] msgArgs = { pCostCenterRelationshipId };
            throw new RelationshipNotFoundException(
                ResourceUtils.getMsgResource(
                    "CostCenterRelationshipNotFound",
                    MY_RESOURCE_NAME,
                    sResourceBundle,
                    msgArgs
                    )
                );
        }

        // Otherwise remove it from the array also
        Iterator iter = mArray.iterator();
        // Linear scan by id equality. With list [A, B, C] and B's id, the map returns B, the scan
        // removes index 1 to leave [A, C], and the loop stops at the first match.
        while (iter.hasNext())
        {
            CostCenterRelationship rel = (CostCenterRelationship) iter.next();
            if ( pCostCenterRelationshipId.equals(rel.getId()) ) {
                iter.remove();
                break;
            }
        }
        // Returns the object held in the map, which is the same object removed from the list
        // because both were stored together on add.
        return( returnedCostCenterRelationship );
      }
   }

  /**
   * Removes all the relationships in the list.
   */
   public void removeAllCostCenterRelationships()
   {
      synchronized(this) {
          // Both structures are emptied together; calling this on an empty container raises no
          // error.
          mHashmap.clear();
          mArray.clear();
      }
   }

  /**
   * Returns an relationship object (doesn't remove it).
   */
  public CostCenterRelationship getCostCenterRelationship( String pCostCenterRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
    if (pCostCenterRelationshipId == null)
    {
        throw new InvalidParameterException(
            ResourceUtils.getMsgResource(
                "InvalidCostCenterRelationshipId",
                MY_RESOURCE_NAME,
                sResourceBundle
                )
            );
    }
    CostCenterRelationship returnedCostCenterRelationship;
    // Only the map read is locked; the not-found check and the exception work on the local result.
    synchronized(this) {
      returnedCostCenterRelationship = (CostCenterRelationship) mHashmap.get(pCostCenterRelationshipId);
    }
    if (returnedCostCenterRelationship == null)
    {
        Object[] msgArgs = { pCostCenterRelationshipId };
        throw new RelationshipNotFoundException(
            ResourceUtils.getMsgResource(
                "CostCenterRelationshipNotFound",
                MY_RESOURCE_NAME,
                sResourceBundle,
                msgArgs
                )
            );
    }
    return( returnedCostCenterRelationship );
 }

  /**
   * Returns the number of relationships in this list.
   */
 public int getCostCenterRelationshipCount()
 {
   // Counts the list, which matches the number of map entries because every add and remove changes
   // both.
   return mArray.size();
 }
}
