/*
 * Adds B2B cost-center relationship operations to the hardgood shipping group by forwarding them
 * to an embedded B2BShippingGroupImpl. Each mutating call also invokes setChanged(true) once the
 * delegate returns, while the getters and the count only read. The inherited changed state is
 * therefore set after every edit made through these methods.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.HardgoodShippingGroup;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.util.List;

public class B2BHardgoodShippingGroup extends HardgoodShippingGroup implements
		B2BShippingGroup {

	public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BHardgoodShippingGroup.java#2 $$Change: 651448 $";

	/**
	 * Created inline with the group, so it exists before any method here can run.
	 */
	private B2BShippingGroupImpl mB2BShippingGroupImpl = new B2BShippingGroupImpl();

	@Override
	public List getCostCenterRelationships() {
		return mB2BShippingGroupImpl.getCostCenterRelationships();
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship)
			throws DuplicateRelationshipException,
			InvalidParameterException {
		mB2BShippingGroupImpl.addCostCenterRelationship(pCostCenterRelationship);
		// Runs only if the add did not throw, so a rejected duplicate or invalid relationship
		// leaves the changed state as it was.
		setChanged(true);
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship,
			int pRelationshipIndex) throws DuplicateRelationshipException,
			InvalidParameterException {
		mB2BShippingGroupImpl.addCostCenterRelationship(pCostCenterRelationship,
				pRelationshipIndex);
		setChanged(true);
	}

	@Override
	public CostCenterRelationship removeCostCenterRelationship(String pCostCenterRelationshipId)
			throws RelationshipNotFoundException, InvalidParameterException {
		// The removed relationship is kept so it can be returned after the flag is set.
		CostCenterRelationship ccr = mB2BShippingGroupImpl.removeCostCenterRelationship(pCostCenterRelationshipId);
		setChanged(true);
		return ccr;
	}

	@Override
	public void removeAllCostCenterRelationships() {
		mB2BShippingGroupImpl.removeAllCostCenterRelationships();
		setChanged(true);
	}

	@Override
	public CostCenterRelationship getCostCenterRelationship(String pCostCenterRelationshipId)
			throws RelationshipNotFoundException, InvalidParameterException {
		return mB2BShippingGroupImpl.getCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public int getCostCenterRelationshipCount() {
		return mB2BShippingGroupImpl.getCostCenterRelationshipCount();
	}
}
