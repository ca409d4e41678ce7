/*
 * Adds cost-center relationship support to the standard commerce item by forwarding every
 * container operation to a private CostCenterRelationshipContainerImpl created with the item. The
 * item keeps no relationship state of its own. List contents, duplicate checks, index validation
 * and exceptions therefore all come from that delegate, and callers see its results unchanged.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.CommerceItemImpl;
import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.util.List;

public class B2BCommerceItemImpl extends CommerceItemImpl implements
		B2BCommerceItem {

	public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BCommerceItemImpl.java#2 $$Change: 651448 $";

	/**
	 * Each item gets its own container instance at construction, so relationships are never shared
	 * between items. The field is not exposed, so all access goes through the methods below.
	 */
	private CostCenterRelationshipContainerImpl mCostCenterRelationshipContainer = new CostCenterRelationshipContainerImpl();

	public B2BCommerceItemImpl() {
	}

	@Override
	public List getCostCenterRelationships() {
		return mCostCenterRelationshipContainer.getCostCenterRelationships();
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship)
			throws DuplicateRelationshipException, InvalidParameterException {
		mCostCenterRelationshipContainer
				.addCostCenterRelationship(pCostCenterRelationship);
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship,
			int pIndex) throws DuplicateRelationshipException,
			InvalidParameterException {
		// The index is passed through without checks here; any range rule belongs to the delegate.
		mCostCenterRelationshipContainer.addCostCenterRelationship(
				pCostCenterRelationship, pIndex);
	}

	@Override
	public CostCenterRelationship removeCostCenterRelationship(
			String pCostCenterRelationshipId) throws RelationshipNotFoundException,
			InvalidParameterException {
		return mCostCenterRelationshipContainer
				.removeCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public void removeAllCostCenterRelationships() {
		mCostCenterRelationshipContainer.removeAllCostCenterRelationships();
	}

	@Override
	public CostCenterRelationship getCostCenterRelationship(
			String pCostCenterRelationshipId) throws RelationshipNotFoundException,
			InvalidParameterException {
		return mCostCenterRelationshipContainer
				.getCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public int getCostCenterRelationshipCount() {
		return mCostCenterRelationshipContainer.getCostCenterRelationshipCount();
	}
}
