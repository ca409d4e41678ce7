/*
 * Gives the configurable commerce item the B2B cost-center relationship operations by delegating
 * each one to a CostCenterRelationshipContainerImpl that the item owns. Nothing is added around
 * the calls: results and exceptions from the delegate reach the caller unchanged, and this class
 * sets no changed flag of its own.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.ConfigurableCommerceItem;
import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.util.List;

public class B2BConfigurableCommerceItem extends ConfigurableCommerceItem
		implements B2BCommerceItem {

	public static String CLASS_VERSION =
			"$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BConfigurableCommerceItem.java#2 $$Change: 651448 $";

	/**
	 * Created with the item and never replaced or exposed, so every item has its own relationships
	 * and the methods below are the only path to them.
	 */
	private CostCenterRelationshipContainerImpl mCostCenterRelationshipContainer = new CostCenterRelationshipContainerImpl();

	public B2BConfigurableCommerceItem() {
	}

	@Override
	public List getCostCenterRelationships() {
		return mCostCenterRelationshipContainer.getCostCenterRelationships();
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship)
			throws DuplicateRelationshipException, InvalidParameterException {
		mCostCenterRelationshipContainer.addCostCenterRelationship(pCostCenterRelationship);
	}

	@Override
	public void addCostCenterRelationship(CostCenterRelationship pCostCenterRelationship,
			int pIndex)
			throws DuplicateRelationshipException, InvalidParameterException {
		// The index goes to the delegate unchecked; range rules live there.
		mCostCenterRelationshipContainer.addCostCenterRelationship(pCostCenterRelationship,
				pIndex);
	}

	@Override
	public CostCenterRelationship removeCostCenterRelationship(String pCostCenterRelationshipId)
			throws RelationshipNotFoundException, InvalidParameterException {
		return mCostCenterRelationshipContainer.removeCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public void removeAllCostCenterRelationships() {
		mCostCenterRelationshipContainer.removeAllCostCenterRelationships();
	}

	@Override
	public CostCenterRelationship getCostCenterRelationship(String pCostCenterRelationshipId)
			throws RelationshipNotFoundException, InvalidParameterException {
		return mCostCenterRelationshipContainer.getCostCenterRelationship(pCostCenterRelationshipId);
	}

	@Override
	public int getCostCenterRelationshipCount() {
		return mCostCenterRelationshipContainer.getCostCenterRelationshipCount();
	}
}
