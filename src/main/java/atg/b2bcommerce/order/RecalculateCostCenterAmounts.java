package atg.b2bcommerce.order;

import atg.nucleus.GenericService;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The processor of the recalcCostCenterAmounts chain. It sets each cost center of the order to
 * the sum of what its relationships give it: a share of an item by quantity or amount, a
 * shipping cost, the tax or the order total, or what is left of one of these once the other
 * cost centers have their part.
 **/
public class RecalculateCostCenterAmounts
  extends GenericService
  implements PipelineProcessor
{
  public static final int SUCCESS = 1;
  public static final int[] RETCODES = new int[] { SUCCESS };

  public int runProcess(Object pParam, PipelineResult pResult) {
    Map params = (Map) pParam;
    B2BOrder order = (B2BOrder) params.get(B2BPipelineConstants.ORDER);
    CostCenterManager manager = (CostCenterManager) params.get(B2BPipelineConstants.COSTCENTERMANAGER);

    Iterator costCenters = order.getCostCenters().iterator();
    while (costCenters.hasNext()) {
      CostCenter costCenter = (CostCenter) costCenters.next();
      double amount = 0.0;
      Iterator rels = costCenter.getCommerceItemRelationships().iterator();
      while (rels.hasNext())
        amount += getItemAmount((CostCenterCommerceItemRelationship) rels.next(), manager);
      rels = costCenter.getShippingGroupRelationships().iterator();
      while (rels.hasNext())
        amount += getShippingAmount((CostCenterShippingGroupRelationship) rels.next());
      rels = order.getCostCenterRelationships().iterator();
      while (rels.hasNext()) {
        CostCenterOrderRelationship rel = (CostCenterOrderRelationship) rels.next();
        if (rel.getCostCenter() == costCenter)
          amount += getOrderAmount(rel, order);
      }
      if (isLoggingDebug())
        logDebug("Cost center " + costCenter.getId() + " amounts to " + amount);
      costCenter.setAmount(amount);
    }
    return SUCCESS;
  }

  /** A quantity is priced at the item's unit price. */
  protected double getItemAmount(CostCenterCommerceItemRelationship pRel, CostCenterManager pManager) {
    B2BCommerceItem item = pRel.getB2BCommerceItem();
    double unitPrice = item.getPriceInfo().getAmount() / item.getQuantity();
    switch (pRel.getRelationshipType()) {
      case B2BRelationshipTypes.CCQUANTITY:
        return pRel.getQuantity() * unitPrice;
      case B2BRelationshipTypes.CCQUANTITYREMAINING:
        return pManager.getRemainingQuantityForCostCenter(item) * unitPrice;
      case B2BRelationshipTypes.CCAMOUNT:
        return pRel.getAmount();
      default:
        return pManager.getRemainingAmountForCostCenter(item);
    }
  }

  protected double getShippingAmount(CostCenterShippingGroupRelationship pRel) {
    if (pRel.getRelationshipType() == B2BRelationshipTypes.CCSHIPPINGAMOUNT)
      return pRel.getAmount();
    B2BShippingGroup group = pRel.getShippingGroup();
    return group.getPriceInfo().getAmount()
      - getAssigned(group.getCostCenterRelationships(), B2BRelationshipTypes.CCSHIPPINGAMOUNT);
  }

  protected double getOrderAmount(CostCenterOrderRelationship pRel, B2BOrder pOrder) {
    switch (pRel.getRelationshipType()) {
      case B2BRelationshipTypes.CCTAXAMOUNTREMAINING:
        return pOrder.getPriceInfo().getTax()
          - getAssigned(pOrder.getCostCenterRelationships(), B2BRelationshipTypes.CCTAXAMOUNT);
      case B2BRelationshipTypes.CCORDERAMOUNTREMAINING:
        return pOrder.getPriceInfo().getTotal()
          - getAssigned(pOrder.getCostCenterRelationships(), B2BRelationshipTypes.CCORDERAMOUNT);
      default:
        return pRel.getAmount();
    }
  }

  /** The sum of the amounts of the relationships of the given type. */
  protected double getAssigned(List pRelationships, int pType) {
    double assigned = 0.0;
    Iterator rels = pRelationships.iterator();
    while (rels.hasNext()) {
      CostCenterRelationship rel = (CostCenterRelationship) rels.next();
      if (rel.getRelationshipType() == pType)
        assigned += rel.getAmount();
    }
    return assigned;
  }

  public int[] getRetCodes() {
    return RETCODES;
  }
}
