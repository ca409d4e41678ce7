/*
 * Stores B2B commerce item relationships in two structures kept in step: an ordered list and a map
 * keyed by relationship id. Adds write to both, removal takes from the map and then scans the
 * list, and clearing empties both. Failures are reported as checked exceptions whose messages come
 * from the order resource bundle.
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

public class B2BCommerceItemRelationshipContainerImpl implements
		B2BCommerceItemRelationshipContainer {

	public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BCommerceItemRelationshipContainerImpl.java#2 $$Change: 651448 $";

	final static String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";

	/**
	 * Loaded once when the class is initialized, for the locale returned by
	 * LangLicense.getLicensedDefault(). Every error message below is looked up in it by key.
	 */
	private static ResourceBundle sResourceBundle = ResourceBundle
			.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

	/**
	 * Id-to-relationship index used for lookups and duplicate checks; it must hold exactly the
	 * same entries as mArray.
	 */
	private HashMap mHashmap = new HashMap(7);

	/**
	 * Keeps relationships in the order they were added or placed by index, which is the order
	 * callers see.
	 */
	private ArrayList mArray = new ArrayList(5);

	public B2BCommerceItemRelationshipContainerImpl() {
	}

	@Override
	public List getCommerceItemRelationships() {
		// A read-only view over the live list, so it reflects later adds and removes, and its
		// mutators throw UnsupportedOperationException.
		return Collections.unmodifiableList(mArray);
	}

	@Override
	public synchronized void addCommerceItemRelationship(
			B2BCommerceItemRelationship pCommerceItemRelationship)
			throws DuplicateRelationshipException, InvalidParameterException {

		if (pCommerceItemRelationship == null) {
			throw new InvalidParameterException(ResourceUtils.getMsgResource(
					"InvalidCommerceItemRelationship", MY_RESOURCE_NAME,
					sResourceBundle));
		}

		// Duplicates are judged by id alone: a different object whose id is already present is
		// rejected, and nothing is changed.
		if (mHashmap.containsKey(pCommerceItemRelationship.getId())) {
			Object[] msgArgs = { (pCommerceItemRelationship.getId()) };
			throw new DuplicateRelationshipException(
					ResourceUtils.getMsgResource(
							"DuplicateCommerceItemRelationship", MY_RESOURCE_NAME,
							sResourceBundle, msgArgs));
		}

		synchronized (this) {
			mArray.add(pCommerceItemRelationship);
			mHashmap.put(pCommerceItemRelationship.getId(),
					pCommerceItemRelationship);
		}
	}

	@Override
	public synchronized void addCommerceItemRelationship(
			B2BCommerceItemRelationship pCommerceItemRelationship,
			int pRelationshipIndex) throws DuplicateRelationshipException,
			InvalidParameterException {

		if (pCommerceItemRelationship == null) {
			throw new InvalidParameterException(ResourceUtils.getMsgResource(
					"InvalidCommerceItemRelationship", MY_RESOURCE_NAME,
					sResourceBundle));
		}

		// The current size is an allowed index and appends. With three entries, index 3 adds at
		// the end, while 4 or -1 is rejected before any change.
		if ((pRelationshipIndex < 0)
				|| (pRelationshipIndex > mArray.size())) {
			throw new InvalidParameterException(ResourceUtils.getMsgResource(
					"InvalidIndexParameter", MY_RESOURCE_NAME, sResourceBundle));
		}

		// The index is validated before the duplicate check, so a bad index on a duplicate reports
		// the index error.
		if (mHashmap.containsKey(pCommerceItemRelationship.getId())) {
			Object[] msgArgs = { (pCommerceItemRelationship.getId()) };
			throw new DuplicateRelationshipException(
					ResourceUtils.getMsgResource(
							"DuplicateCommerceItemRelationship", MY_RESOURCE_NAME,
							sResourceBundle, msgArgs));
		}

		synchronized (this) {
			mArray.add(pRelationshipIndex, pCommerceItemRelationship);
			mHashmap.put(pCommerceItemRelationship.getId(),
					pCommerceItemRelationship);
		}
	}

	@Override
	public B2BCommerceItemRelationship removeCommerceItemRelationship(
			String pCommerceItemRelationshipId)
			throws RelationshipNotFoundException,
			InvalidParameterException {
		if (pCommerceItemRelationshipId == null) {
			throw new InvalidParameterException(ResourceUtils.getMsgResource(
					"InvalidCommerceItemRelationshipId", MY_RESOURCE_NAME,
					sResourceBundle));
		}

		B2BCommerceItemRelationship returnedCommerceItemRelationship;

		synchronized (this) {
			// Removing from the map first both finds the relationship and drops its id. If the id
			// was absent, the list is left untouched and the not-found exception is thrown.
			returnedCommerceItemRelationship = (B2BCommerceItemRelationship) mHashmap
					.remove(pCommerceItemRelationshipId);

			if (returnedCommerceItemRelationship == null) {
				Object[] msgArgs = { pCommerceItemRelationshipId };
				throw new RelationshipNotFoundException(
						ResourceUtils.getMsgResource("CommerceItemRelationshipNotFound",
								MY_RESOURCE_NAME, sResourceBundle, msgArgs));
			}

			B2BCommerceItemRelationship rel = null;
			// Linear scan of the list for the first entry with an equal id. Stopping after one
			// removal is enough because the add methods allow each id only once.
			Iterator iter = mArray.iterator();

			while (iter.hasNext()) {
				rel = (B2BCommerceItemRelationship) iter.next();

				if (pCommerceItemRelationshipId.equals(rel.getId())) {
					iter.remove();
					break;
				}
			}
		}

		return returnedCommerceItemRelationship;
	}

	@Override
	public void removeAllCommerceItemRelationships() {
		synchronized(this) {
			mHashmap.clear();
			mArray.clear();
		}
	}

	@Override
	public B2BCommerceItemRelationship getCommerceItemRelationship(
			String pCommerceItemRelationshipId)
			throws RelationshipNotFoundException,
			InvalidParameterException {

		if (pCommerceItemRelationshipId == null) {
			throw new InvalidParameterException(ResourceUtils.getMsgResource(
					"InvalidCommerceItemRelationshipId", MY_RESOURCE_NAME,
					sResourceBundle));
		}

		B2BCommerceItemRelationship returnedCommerceItemRelationship;

		synchronized (this) {
			returnedCommerceItemRelationship = (B2BCommerceItemRelationship) mHashmap
					.get(pCommerceItemRelationshipId);
		}

		// The null check runs after the lock is released; only the map lookup itself is guarded.
		if (returnedCommerceItemRelationship == null) {
			Object[] msgArgs = { (pCommerceItemRelationshipId) };
			throw new RelationshipNotFoundException(ResourceUtils.getMsgResource(
					"CommerceItemRelationshipNotFound", MY_RESOURCE_NAME,
					sResourceBundle, msgArgs));
		}

		return returnedCommerceItemRelationship;
	}

	@Override
	public int getCommerceItemRelationshipCount() {
		return mArray.size();
	}
}
