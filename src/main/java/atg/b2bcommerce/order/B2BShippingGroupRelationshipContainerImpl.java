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
 * B2BShippingGroupRelationshipContainerImpl implements the B2BShippingGroupRelationshipContainer
 * interface by using a HashMap and a List of B2BShippingGroupRelationships. The HashMap is used
 * to retrieve B2BShippingGroupRelationships by Id
 */
public class B2BShippingGroupRelationshipContainerImpl
  implements B2BShippingGroupRelationshipContainer
{

  /** Class version string */
  public static String CLASS_VERSION =
 "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BShippingGroupRelationshipContainerImpl.java#2 $$Change: 651448 $";

  ////////////////////////////////////////////////////////////////////
  //
  //  Constants:
  //
  ////////////////////////////////////////////////////////////////////

  /** reference of resource that contains the error messages */
  static final String MY_RESOURCE_NAME = 
"atg.commerce.order.OrderResources";

  /** localized error display messages */
  private static ResourceBundle sResourceBundle =
    ResourceBundle.getBundle(MY_RESOURCE_NAME,LangLicense.getLicensedDefault());

  
  ///////////////////////////////////////////////
  //
  // Member Variables
  //
  ///////////////////////////////////////////////

  /** HashMap holding B2BShippingGroupRelationship objects */
  private HashMap mHashmap;
  /** Holds all B2BShippingGroupRelationship objects */
  private ArrayList mArray;
  
  ///////////////////////////////////////////////
  //
  //  Constructors
  //
  ///////////////////////////////////////////////

  /**
   * The B2BShippingGroupRelationshipContainerImpl constructor
   */
  public
  B2BShippingGroupRelationshipContainerImpl()
  {
    // mHashmap and mArray must always hold the same relationships. The map, keyed by getId(),
    // serves lookups by id, and the list keeps the order and backs the list and count getters. The
    // capacities are only starting sizes.
    mHashmap  = new HashMap(7);
    mArray = new ArrayList(5);
    
  }

  ///////////////////////////////////////////////
  //
  // Methods
  //
  ///////////////////////////////////////////////

  //-------------------
  // ShippingGroup Relationships
  //-------------------

  /**
   * This returns a List of all the ShippingGroupRelationships
   */
  public List getShippingGroupRelationships()
  {

    /* Unmodifiable readonly list */
    return Collections.unmodifiableList(mArray);
  }

  /**
   * This adds a B2BShippingGroupRelationship to this container.
   * @param pShippingGroupRelationship The B2BShippingGroupRelationship to be added.
   * @exception atg.commerce.order.DuplicateRelationshipException If that B2BShippingGroupRelationship
   * already exists.
   * @exception atg.commerce.order.InvalidParameterException If B2BShippingGroupRelationship is null
   */
  public void addShippingGroupRelationship( B2BShippingGroupRelationship pShippingGroupRelationship )
    throws DuplicateRelationshipException, InvalidParameterException
  {
    // Null is rejected before getId() is called on it, so a null argument gives an
    // InvalidParameterException rather than a NullPointerException.
    if( pShippingGroupRelationship == null )
      throw new InvalidParameterException( ResourceUtils.getMsgResource
						  ( "InvalidShippingGroupRelationship",
						    MY_RESOURCE_NAME,
						    sResourceBundle ) );


    // Ids are unique in this container. A second relationship with an id already present is
    // refused, and the id is passed into the message.
    if( mHashmap.containsKey( pShippingGroupRelationship.getId() ) )
    {
      Object params[] =
      {
	pShippingGroupRelationship.getId()
      };
      throw new DuplicateRelationshipException
                         ( ResourceUtils.getMsgResource( "DuplicateShippingGroupRelationship",
							 MY_RESOURCE_NAME,
							 sResourceBundle, params ) );

    } // if

    // Otherwise add the object
    synchronized( this )
    {
      // The list and the map are updated together under the same lock so that lookups by id and
      // the list never disagree.
      mArray.add( pShippingGroupRelationship );
      mHashmap.put( pShippingGroupRelationship.getId(), pShippingGroupRelationship );
    } // synchronized
  }

  /**
   * This adds the B2BShippingGroupRelationship at the specified index.
   * @param pShippingGroupRelationship The B2BShippingGroupRelationship to be added
   * @param pIndex The index to add the object at
   * @exception atg.commerce.order.DuplicateRelationshipException If that B2BShippingGroupRelationship
   * already exists.
   * @exception atg.commerce.order.InvalidParameterException If b2BShippingGroupRelationship is null
   * or if index is negative or beyond the current size of the List.
   */
  public void addShippingGroupRelationship( B2BShippingGroupRelationship pShippingGroupRelationship, int pIndex )
    throws DuplicateRelationshipException, InvalidParameterException
  {

    if( pShippingGroupRelationship == null )
      throw new InvalidParameterException( ResourceUtils.getMsgResource
						  ( "InvalidShippingGroupRelationship",
						    MY_RESOURCE_NAME,
						    sResourceBundle ) );


    // pIndex may equal the current size, which appends at the end. With 3 entries, 0 to 3 are
    // accepted and 4 or -1 are refused.
    if( ( pIndex < 0 ) || ( pIndex > mArray.size() ) )
      throw new InvalidParameterException( ResourceUtils.getMsgResource
					   ( "InvalidIndexParameter",MY_RESOURCE_NAME,sResourceBundle ) );

    if( mHashmap.containsKey( pShippingGroupRelationship.getId() ) )
    {
      Object params[] =
      {
	pShippingGroupRelationship.getId()
      };
      throw new DuplicateRelationshipException
                         ( ResourceUtils.getMsgResource( "DuplicateShippingGroupRelationship",
							 MY_RESOURCE_NAME,
							 sResourceBundle, params ) );

    } // if

    // Otherwise add the object
    synchronized( this )
    {
      // The entry at pIndex and all later entries shift one place to the right.
      mArray.add( pIndex, pShippingGroupRelationship );
      mHashmap.put( pShippingGroupRelationship.getId(), pShippingGroupRelationship );
    } // synchronized
  }


  /**
   * This removes the B2BShippingGroupRelationship with the specified id.
   * @param pShippingGroupRelationshipId the id of the B2BShippingGroupRelationship to remove
   * @exception atg.commerce.order.RelationshipNotFoundException If a B2BShippingGroupRelationship with
   * the given id cannot be found.
   * @exception atg.commerce.order.InvalidParameterException If the ID is null
   * @return B2BshippingGroupRelationship
   */
  public B2BShippingGroupRelationship removeShippingGroupRelationship( String pShippingGroupRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
    B2BShippingGroupRelationship returnedShippingGroupRelationship;

    if( pShippingGroupRelationshipId == null )
      throw new InvalidParameterException( ResourceUtils.getMsgResource
					   ( "InvalidShippingGroupRelationshipId",MY_RESOURCE_NAME,sResourceBundle ) );

    // Removing from the map first both fetches the object and detects an unknown id. When the id
    // is not found, the exception is thrown before the list is touched, so neither collection
    // changes.
    synchronized( this )
    {
      // Remove from the hash table, and get the object in the process
      returnedShippingGroupRelationship =
         (B2BShippingGroupRelationship) mHashmap.remove( pShippingGroupRelationshipId );

      if( returnedShippingGroupRelationship == null )
      {
	Object params[] =
	{
	  pShippingGroupRelationshipId
	};
	throw new RelationshipNotFoundException
                           ( ResourceUtils.getMsgResource( "ShippingGroupRelationshipNotFound",
							   MY_RESOURCE_NAME,
							   sResourceBundle, params ) );

      }
	// The list is scanned by id equality, which is linear in its size. The scan stops at the first
	// match because ids are unique here.
	Iterator iter = mArray.iterator();
	while(iter.hasNext()){
		B2BShippingGroupRelationship rel = (B2BShippingGroupRelationship) iter.next();
		if(pShippingGroupRelationshipId.equals(rel.getId())){
			iter.remove();
			break;
		}
	}
    } // synchronized

    return returnedShippingGroupRelationship;
  }

  /**
   * This removes all ShippingGroupRelationships.
   */
  public void removeAllShippingGroupRelationships()
  {
    // Both collections are cleared under one lock so no reader sees one empty and the other full.
    synchronized( this )
    {
      mHashmap.clear();
      mArray.clear();
    } // synchronized
  }

  /**
   * This returns the B2BShippingGroupRelationship with the specified id.
   * @param pShippingGroupRelationshipId the id of the B2BShippingGroupRelationship to retrieve
   * @exception atg.commerce.order.RelationshipNotFoundException If a B2BShippingGroupRelationship with
   * the given id cannot be found.
   * @exception atg.commerce.order.InvalidParameterException If the ID is null
   * @return B2BShippingGroupRelationship
   */
  public B2BShippingGroupRelationship getShippingGroupRelationship( String pShippingGroupRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException
  {
    B2BShippingGroupRelationship returnedShippingGroupRelationship;

    if( pShippingGroupRelationshipId == null )
      throw new InvalidParameterException( ResourceUtils.getMsgResource
					   ( "InvalidShippingGroupRelationshipId",MY_RESOURCE_NAME,sResourceBundle ) );

    // Only the map read is done under the lock. The not-found exception is built and thrown after
    // the lock is released.
    synchronized( this )
    {
      // Look up the object in the hash table
      returnedShippingGroupRelationship =
         (B2BShippingGroupRelationship) mHashmap.get( pShippingGroupRelationshipId );
    }
    if( returnedShippingGroupRelationship == null )
    {
      Object params[] =
      {
	pShippingGroupRelationshipId
      };
      throw new RelationshipNotFoundException
                         ( ResourceUtils.getMsgResource( "ShippingGroupRelationshipNotFound",
							 MY_RESOURCE_NAME,
							 sResourceBundle, params ) );

    }

    return returnedShippingGroupRelationship;
  }

  /**
   * Returns the count of B2BShippingGroupRelationship objects
   */
  public int getShippingGroupRelationshipCount()
  {
    // The list size equals the number of ids in the map because every add and remove changes both.
    return mArray.size();
  }

} // B2BShippingGroupRelationshipContainerImpl
