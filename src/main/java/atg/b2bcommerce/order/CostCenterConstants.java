package atg.b2bcommerce.order;

import atg.nucleus.naming.ParameterName;

/**
  * This interface provides constants used by CostCenter classes.
  *
  */
public interface CostCenterConstants {
  
  public static final String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterConstants.java#2 $$Change: 651448 $";
  
  /**
   * These are key and property names. Code that stores or reads under them must use the same
   * spelling.
   */
  public static final String COST_CENTERS = "costCenters";
  public static final String CICC_MAP = "ciccMap";
  
  /**
   * The key under which the order is passed.
   */
  public static final String ORDER = "order";
  
  //This is the parameter used to initialize the commerce item cost centers
  public static final ParameterName INIT_ITEM_COSTCENTERS = ParameterName
      .getParameterName("initItemCostCenters");
  public static final ParameterName LOAD_COSTCENTERS = ParameterName
      .getParameterName("loadCostCenters"); //$NON-NLS-1$

  //This is the parameter used to initialize the shipping groups cost centers
  public static final ParameterName INIT_SHIPPING_COSTCENTERS = ParameterName
      .getParameterName("initShippingCostCenters"); //$NON-NLS-1$

  //This is the parameter used to initialize the order cost centers
  public static final ParameterName INIT_ORDER_COSTCENTERS = ParameterName
      .getParameterName("initOrderCostCenters"); //$NON-NLS-1$

  //This is the parameter used to initialize the tax cost centers
  public static final ParameterName INIT_TAX_COSTCENTERS = ParameterName
      .getParameterName("initTaxCostCenters"); //$NON-NLS-1$
      
  public static final ParameterName INIT_CC = ParameterName.getParameterName("initCostCenters"); //$NON-NLS-1$

  /**
   * Parameter names match by exact string. Renaming one breaks any caller that still passes the
   * old name.
   */
  public static final ParameterName USE_AMOUNT = ParameterName
      .getParameterName("useAmount"); //$NON-NLS-1$

  public static final ParameterName CLEAR_ALL = ParameterName
      .getParameterName("clear"); //$NON-NLS-1$

  public static final ParameterName CLEAR_COST_CENTER_CONTAINER = ParameterName
      .getParameterName("clearCostCenterContainer"); //$NON-NLS-1$

  public static final ParameterName CLEAR_COST_CENTER_MAP = ParameterName
      .getParameterName("clearCostCenterMap"); //$NON-NLS-1$

  public static final ParameterName OUTPUT = ParameterName
      .getParameterName("output"); //$NON-NLS-1$

  public static final ParameterName ONE_COST_CENTER = ParameterName
      .getParameterName("oneCostCenter"); //$NON-NLS-1$


  // error messages
  public static final String MSG_INVALID_SPLIT_QUANTITY = "invalidSplitQuantity"; //$NON-NLS-1$
}
