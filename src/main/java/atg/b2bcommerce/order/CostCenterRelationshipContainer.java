package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.io.Serializable;
import java.util.List;

/**
 * This interface specifies the interface for a class that contains CostCenterRelationship
 * relationships.
 *
 */
public interface CostCenterRelationshipContainer extends Serializable
{
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterRelationshipContainer.java#2 $$Change: 651448 $";

 /**
  * Returns the list of CostCenter Relationship objects.
  */
  public List getCostCenterRelationships();

  /**
   * Adds a relationship
   */
  public void addCostCenterRelationship( CostCenterRelationship pCostCenterRelationship )
    throws DuplicateRelationshipException, InvalidParameterException;

  /**
   * Adds a relationship at the specified position in the list, shifting other
   * relationships over if necessary.
   */
  public void addCostCenterRelationship( CostCenterRelationship pCostCenterRelationship,
                                         int pIndex )
    throws DuplicateRelationshipException, InvalidParameterException;

  /**
   * Removes a relationship. Returns the removed relationship.
   */
   public CostCenterRelationship removeCostCenterRelationship( String pCostCenterRelationshipId )
     throws RelationshipNotFoundException, InvalidParameterException;

  /**
   * Removes all the relationships in the list.
   */
   public void removeAllCostCenterRelationships();


  /**
   * Gets the specified relationship.
   */
  public CostCenterRelationship getCostCenterRelationship( String pCostCenterRelationshipId )
    throws RelationshipNotFoundException, InvalidParameterException;

  /**
   * Returns the number of relationships in this container.
   */
 public int getCostCenterRelationshipCount();
}
