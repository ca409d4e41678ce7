package atg.b2bcommerce.order;

import atg.commerce.order.PipelineConstants;

/**
 * <p>
 * This interface is used to hold constants used in the B2BCommerce pipelines.
 * It extends {@link PipelineConstants} for inheriting commerce pipeline
 * constants and adds specific B2BCommerce pipeline constants.
 */
public interface B2BPipelineConstants 
extends PipelineConstants {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BPipelineConstants.java#2 $$Change: 651448 $";

  /**
   * Callers must use these exact strings; this value is lower camel case while the other three
   * begin with a capital letter.
   */
  public static final String RECALCCOSTCENTERAMOUNTS = "recalcCostCenterAmounts";
  public static final String COSTCENTERMANAGER = "CostCenterManager";
  public static final String VALIDATECOSTCENTERSFAILED = "ValidateCostCentersFailed";
  public static final String COST_CENTER = "CostCenter";

}
