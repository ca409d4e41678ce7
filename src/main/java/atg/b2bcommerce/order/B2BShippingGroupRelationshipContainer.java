package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.io.Serializable;
import java.util.List;

/**
 * This interface represents a container of B2BShippingGroupRelationship objects.
 *
 */
public interface B2BShippingGroupRelationshipContainer extends Serializable {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BShippingGroupRelationshipContainer.java#2 $$Change: 651448 $";

  /**
   * <p>
   * Get the List of B2BShippingGroupRelationship objects.
   *
   * @return shippingGroupRelationships    The List of B2BShippingGroupRelationships.
   */
  public abstract List getShippingGroupRelationships();

  /**
   * <p>
   * Add a B2BShippingGroupRelationship.
   *
   * @param pRelationship  A B2BShippingGroupRelationship.
   */
  public abstract void addShippingGroupRelationship(B2BShippingGroupRelationship pRelationship) 
      throws DuplicateRelationshipException, InvalidParameterException;

  /**
   * <p>
   * Add a B2BShippingGroupRelationship.
   *
   * @param pRelationship  A B2BShippingGroupRelationship.
   * @param pIndex  An index where the B2BShippingGroupRelationship should be placed.
   */
  public abstract void addShippingGroupRelationship(B2BShippingGroupRelationship pRelationship, int pIndex) 
      throws DuplicateRelationshipException, InvalidParameterException;

  /**
   * <p>
   * Remove the B2BShippingGroupRelationship with the specified id.
   *
   * @param pRelationshipId  The ID of the B2BShippingGroupRelationship to remove.
   *
   * @return relationship The relationship that was removed.
   */
  public abstract B2BShippingGroupRelationship removeShippingGroupRelationship(String pRelationshipId)
      throws RelationshipNotFoundException, InvalidParameterException;

  /**
   * <p>
   * Remove all the B2BShippingGroupRelationships this container holds.
   */
  public abstract void removeAllShippingGroupRelationships();

  /**
   * <p>
   * Get the B2BShippingGroupRelationship with the specified id.
   *
   * @param pRelationshipId  The ID of the B2BShippingGroupRelationship to lookup.
   * 
   * @return The B2BShippingGroupRelationship.
   */
  public abstract B2BShippingGroupRelationship getShippingGroupRelationship(String pRelationshipId) 
      throws RelationshipNotFoundException, InvalidParameterException;

  /**
   * <p>
   * How many B2BShippingGroupRelationships are in this container?
   */
  public abstract int getShippingGroupRelationshipCount();

}
