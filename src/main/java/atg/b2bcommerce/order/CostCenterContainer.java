package atg.b2bcommerce.order;

import atg.commerce.order.InvalidParameterException;

import java.io.Serializable;
import java.util.List;

/**
 * This interface represents a container for cost center objects.
 *
 */
public interface CostCenterContainer 
  extends Serializable {
    
  /**
   * Cost centers are identified by id: adding a second one with the same id is rejected, and
   * lookup and removal go by id. An index equal to the current count is valid and appends at the
   * end. Because the interface extends Serializable, implementations must keep serializable state.
   */
  public static final String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/CostCenterContainer.java#2 $$Change: 651448 $";
  
  /**
   * Returns the list of this container's cost centers.
   */
  public List getCostCenters();
  
  /**
   * Adds a cost center to this container.
   * 
   * @param pCostCenter - cost center to add
   * 
   * @exception DuplicateCostCenterException if container already has a cost center with the same id
   * @exception InvalidParameterException if pCostCenter is null
   */
  public void addCostCenter(CostCenter pCostCenter)
    throws DuplicateCostCenterException, 
      InvalidParameterException;
    
  /**
   * Adds a cost center to this container at the given index.
   * 
   * @param pCostCenter - cost center to add
   * @param pIndex - index at which cost center should be added
   * 
   * @exception DuplicateCostCenterException if container already has a cost center with the same id
   * @exception InvalidParameterException if pCostCenter is null  or pIndex < 0 or pIndex > size
   */
  public void addCostCenter(CostCenter pCostCenter, int pIndex)
    throws DuplicateCostCenterException, 
      InvalidParameterException;

  /**
   * Removes, if possible, the cost center from this container with the given id.
   * @param pCostCenterId - id of cost center to remove
   * @exception CostCenterNotFoundException if no cost center in the container has the given id
   * @exception InvalidParameterException if pCostCenterId is null
   */
  public CostCenter removeCostCenter(String pCostCenterId)
      throws CostCenterNotFoundException, InvalidParameterException;

  /**
   * Removes all cost centers from the container.
   */
  public void removeAllCostCenters();
 

  /**
   * Returns the cost center from this container with the given id
   * @exception CostCenterNotFoundException if no cost center in the container has the given id
   * @exception InvalidParameterException if pCostCenterId is null
   */
  public CostCenter getCostCenter(String pCostCenterId)
      throws CostCenterNotFoundException, InvalidParameterException;
  
  /**
   * Returns the number of cost centers in container
   */
   public int getCostCenterCount();

}
