package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;
import atg.commerce.order.ShippingGroupImpl;

import java.util.List;

/**
 * B2B Shipping Group.
 */
public class B2BShippingGroupImpl extends ShippingGroupImpl implements B2BShippingGroup {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BShippingGroupImpl.java#2 $$Change: 651448 $";

  //----------------------------------------------------------------------------------------------
  // Member variables
  //----------------------------------------------------------------------------------------------
  /** The CostCenter&lt;-&gt;ShippingGroup container. */
  private CostCenterRelationshipContainerImpl mCostCenterRelationshipContainer = new CostCenterRelationshipContainerImpl();

  //----------------------------------------------------------------------------------------------
  // Methods
  //----------------------------------------------------------------------------------------------

  /**
   * <p>
   * Get the List of CostCenterRelationship objects.
   *
   * @return costCenterRelationships    The List of CostCenterShippingGroupRelationships.
   */
  public List getCostCenterRelationships() {
    // Reading the list does not mark the group changed.
    return mCostCenterRelationshipContainer.getCostCenterRelationships();
  }

  /**
   * <p>
   * Add a CostCenterRelationship.
   *
   * @param pCostCenterRelationship  A CostCenterShippingGroupRelationship.
   */
  public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship) 
      throws DuplicateRelationshipException, InvalidParameterException {
    // The changed flag is set only after the container accepts the relationship; a duplicate or
    // invalid one throws first and leaves the flag as it was.
    mCostCenterRelationshipContainer.addCostCenterRelationship(pCostCenterRelationship);
    setChanged(true);
  }

  /**
   * <p>
   * Add a CostCenterRelationship.
   *
   * @param pCostCenterRelationship  A CostCenterShippingGroupRelationship.
   * @param pIndex  An index where the CostCenterRelationship should be placed.
   */
  public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship, int pIndex) 
      throws DuplicateRelationshipException, InvalidParameterException {
    // Same rule as above; what counts as a valid index is decided by the container.
    mCostCenterRelationshipContainer.addCostCenterRelationship(pCostCenterRelationship, pIndex);
    setChanged(true);
  }

  /**
   * <p>
   * Remove the CostCenterRelationship with the specified id.
   *
   * @param pCostCenterRelationshipId  The ID of the CostCenterRelationship to remove.
   *
   * @return relationship The relationship that was removed.
   */
  public CostCenterRelationship removeCostCenterRelationship(String pCostCenterRelationshipId)
      throws RelationshipNotFoundException, InvalidParameterException {
    CostCenterRelationship ccr = mCostCenterRelationshipContainer.removeCostCenterRelationship(pCostCenterRelationshipId);
    // Marked changed only when the removal succeeds; an unknown id throws before this line.
    setChanged(true);
    return ccr;
  }

  /**
   * <p>
   * Remove all the CostCenterRelationships this shipping group contains.
   */
  public void removeAllCostCenterRelationships() {
    mCostCenterRelationshipContainer.removeAllCostCenterRelationships();
    // Marked changed even when there was nothing to remove.
    setChanged(true);
  }

  /**
   * <p>
   * Get the CostCenterRelationship with the specified id.
   *
   * @param pCostCenterRelationshipId  The ID of the CostCenterRelationship to lookup.
   * 
   * @return The CostCenterRelationship.
   */
  public CostCenterRelationship getCostCenterRelationship(String pCostCenterRelationshipId) 
      throws RelationshipNotFoundException, InvalidParameterException {
    // Lookups leave the changed flag untouched.
    return mCostCenterRelationshipContainer.getCostCenterRelationship(pCostCenterRelationshipId);
  }

  /**
   * <p>
   * How many CostCenterRelationships are in this shipping group?
   */
  public int getCostCenterRelationshipCount() {
    return mCostCenterRelationshipContainer.getCostCenterRelationshipCount();
  }
}
