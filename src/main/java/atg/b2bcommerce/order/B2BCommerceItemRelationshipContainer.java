package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.io.Serializable;
import java.util.List;

/**
 * A set of relationships that keeps order and is keyed by id. Ids must be unique within one
 * container. Lookups and removals go by id, and the list view keeps the insertion order.
 * Implementations are Serializable, so everything they hold must be serializable too.
 */
public interface B2BCommerceItemRelationshipContainer extends Serializable {

	/**
	 * This is a compile-time constant, so classes that read it get the value inlined when they are
	 * compiled.
	 */
	public static final String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BCommerceItemRelationshipContainer.java#2 $$Change: 651448 $";

	/**
	 * Retrieve a List containing all commerce item relationships.
	 * @return List of B2BCommerceItemRelationship objects in this container
	 */
	public List getCommerceItemRelationships();

	/**
	 * Add a relationship to the container.
	 * @param pCommerceItemRelationship The B2BCommerceItemRelationship to add
	 * @exception DuplicateRelationshipException Thrown if relationship with the
	 * same id already exists in the container.
	 * @exception InvalidParameterException Thrown if parameter is invalid
	 */
	public void addCommerceItemRelationship(
			B2BCommerceItemRelationship pCommerceItemRelationship)
			throws DuplicateRelationshipException, InvalidParameterException;

	/**
	 * Add a relationship to the container.
	 * @param pCommerceItemRelationship The B2BCommerceItemRelationship to add
	 * @param pRelationshipIndex The location in the list to add the relationship.
	 * @exception DuplicateRelationshipException Thrown if id is associated with another object
	 * @exception InvalidParameterException Thrown if parameter is invalid
	 */
	public void addCommerceItemRelationship(
			B2BCommerceItemRelationship pCommerceItemRelationship,
			int pRelationshipIndex) throws DuplicateRelationshipException,
			InvalidParameterException;

	/**
	 * Remove a relationship from the container.
	 * @param pCommerceItemRelationshipId Id of the relationship to remove
	 * @exception RelationshipNotFoundException Thrown if relationship with the id does
	 * not exist in this container
	 * @exception InvalidParameterException Thrown if parameter is invalid
	 */
	public B2BCommerceItemRelationship removeCommerceItemRelationship(
			String pCommerceItemRelationshipId)
			throws RelationshipNotFoundException, InvalidParameterException;

	/**
	 * Remove all relationships from this container.
	 */
	public void removeAllCommerceItemRelationships();

	/**
	 * Gets an existing relationship from the container.
	 * @param pCommerceItemRelationshipId Id of the relationship to retrieve
	 * @throws RelationshipNotFoundException Thrown if no relationship exists in this
	 * container with specified id.
	 * @throws InvalidParameterException Thrown if parameter is invalid
	 */
	public B2BCommerceItemRelationship getCommerceItemRelationship(
			String pCommerceItemRelationshipId)
			throws RelationshipNotFoundException, InvalidParameterException;

	/**
	 * Retrieve the number of relationships in the container.
	 * @return Number of relationships in the container
	 */
	public int getCommerceItemRelationshipCount();
}
