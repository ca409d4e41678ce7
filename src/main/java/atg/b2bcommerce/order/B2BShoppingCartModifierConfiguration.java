package atg.b2bcommerce.order;

import atg.commerce.order.ShoppingCartModifierConfiguration;

/**
 * The configuration of the B2B shopping cart: the platform's cart configuration, and the cost
 * center manager that assigns the added items to cost centers.
 */
public class B2BShoppingCartModifierConfiguration
  extends ShoppingCartModifierConfiguration
{
  CostCenterManager mCostCenterManager;

  /**
   * Sets the CostCenterManager property.
   */
  public void setCostCenterManager(CostCenterManager pCostCenterManager) {
    mCostCenterManager = pCostCenterManager;
  }

  /**
   * Returns the CostCenterManager property.
   */
  public CostCenterManager getCostCenterManager() {
    return mCostCenterManager;
  }
}
