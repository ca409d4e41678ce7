/*
 * Adds B2B cost-center relationship operations to the electronic shipping group by forwarding each
 * call to an embedded B2BShippingGroupImpl. Reads and writes alike pass straight through. The
 * delegate's return values and checked exceptions are returned or propagated as they are, and no
 * change flag is set here.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.ElectronicShippingGroup;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.util.List;

public class B2BElectronicShippingGroup extends ElectronicShippingGroup
		implements B2BShippingGroup {

	public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BElectronicShippingGroup.java#2 $$Change: 651448 $";

	/**
	 * Holds all of this group's cost-center relationships; this class keeps no copy of its own.
	 */
	private B2BShippingGroupImpl mB2BShippingGroupImpl;

	public B2BElectronicShippingGroup() {
		super();
		// Assigned only after super() returns, so the forwarding methods depend on construction
		// having finished before they are called.
		mB2BShippingGroupImpl = new B2BShippingGroupImpl();
	}

    @Override
	public List getCostCenterRelationships() {
		return mB2BShippingGroupImpl.getCostCenterRelationships();
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship)
			throws DuplicateRelationshipException,
			InvalidParameterException {
		mB2BShippingGroupImpl.addCostCenterRelationship(pCostCenterRelationship);
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship,
			int pRelationshipIndex)
			throws DuplicateRelationshipException,
			InvalidParameterException {
		// Index checks, if any, belong to the delegate; the index is passed on as received.
		mB2BShippingGroupImpl.addCostCenterRelationship(pCostCenterRelationship,
				pRelationshipIndex);
	}

	@Override
	public CostCenterRelationship removeCostCenterRelationship(String pCostCenterRelationshipId)
			throws RelationshipNotFoundException,
			InvalidParameterException {
		return mB2BShippingGroupImpl.removeCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public void removeAllCostCenterRelationships() {
		mB2BShippingGroupImpl.removeAllCostCenterRelationships();
	}

	@Override
	public CostCenterRelationship getCostCenterRelationship(String pCostCenterRelationshipId)
			throws RelationshipNotFoundException,
			InvalidParameterException {
		return mB2BShippingGroupImpl.getCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public int getCostCenterRelationshipCount() {
		return mB2BShippingGroupImpl.getCostCenterRelationshipCount();
	}
}
