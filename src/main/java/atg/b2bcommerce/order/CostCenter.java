package atg.b2bcommerce.order;

import atg.commerce.order.CommerceIdentifier;

import java.io.Serializable;

/**
 * CostCenter is a collection of items and quantities.
 */
public interface CostCenter extends B2BCommerceItemRelationshipContainer,
B2BShippingGroupRelationshipContainer,B2BOrderRelationshipContainer,CommerceIdentifier, Serializable
{
	/**
	* Class version string
	*/
	public static String CLASS_VERSION =
	  "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenter.java#2 $$Change: 651448 $";

	//---------------------------------------
	/**
	 * Get Type of CostCenter 
	 * @return A string type of CostCenter
	 */
	public String getCostCenterClassType();

	//---------------------------------------
	/**
	 * Set Type of CostCenter
	 * @param pCostCenterClassType type of CostCenter
	 */
	public void setCostCenterClassType(String pCostCenterClassType);

	//---------------------------------------
	/**
	 * Get  identifier of costcenter, which can be used to construct id of costcenter
	 * @return string identifier of costcenter
	 */
	public String getIdentifier();
	
	//---------------------------------------
	/**
	 * Set identifier of costcenter that can be used to construct the id
	 * @param pIdentifier identifier of costcenter
	 */
	public void setIdentifier(String pIdentifier);

	//---------------------------------------
	/**
	 * Get description CostCenter 
	 * @return description of CostCenter
	 */
	public String getDescription();

	//---------------------------------------
	/**
	 * Set  description to be associated with costcenter
	 * @param pDescription description of costcenter
	 */
	public void setDescription(String pDescription);

	//---------------------------------------
	/**
	 * Get Amount CostCenter 
	 * @return A Amount of CostCenter
	 */
	public double getAmount();

	//---------------------------------------
	/**
	 * Sets amount for this costcenter
	 * @param pAmount Amount to set for this costcenter
	 */
	public void setAmount(double pAmount);

	//---------------------------------------
}//end of interface CostCenter
