package atg.b2bcommerce.example;

import atg.b2bcommerce.invoice.InvoiceManager;
import atg.b2bcommerce.invoice.InvoiceTools;
import atg.b2bcommerce.invoice.PropertyTools;
import atg.b2bcommerce.invoice.messaging.InvoiceMessage;
import atg.b2bcommerce.invoice.messaging.SimpleInvoiceMessageSink;
import atg.b2bcommerce.invoice.pipeline.CopyInvoiceRequestProperties;
import atg.b2bcommerce.invoice.pipeline.GenerateInvoiceMessage;
import atg.b2bcommerce.invoice.pipeline.SetPaymentDueDate;
import atg.b2bcommerce.order.B2BCommerceItem;
import atg.b2bcommerce.order.B2BCommerceItemImpl;
import atg.b2bcommerce.order.B2BConfigurableCommerceItem;
import atg.b2bcommerce.order.B2BElectronicShippingGroup;
import atg.b2bcommerce.order.B2BHardgoodShippingGroup;
import atg.b2bcommerce.order.B2BOrder;
import atg.b2bcommerce.order.B2BOrderImpl;
import atg.b2bcommerce.order.B2BOrderManager;
import atg.b2bcommerce.order.B2BOrderTools;
import atg.b2bcommerce.order.B2BRelationshipTypes;
import atg.b2bcommerce.order.B2BShippingGroup;
import atg.b2bcommerce.order.CostCenter;
import atg.b2bcommerce.order.CostCenterCommerceItemRelationship;
import atg.b2bcommerce.order.CostCenterImpl;
import atg.b2bcommerce.order.CostCenterManager;
import atg.b2bcommerce.order.CostCenterOrderRelationship;
import atg.b2bcommerce.order.CostCenterShippingGroupRelationship;
import atg.b2bcommerce.order.RecalculateCostCenterAmounts;
import atg.b2bcommerce.payment.invoicerequest.InvoiceRequest;
import atg.b2bcommerce.payment.invoicerequest.InvoiceRequestProcessorImpl;
import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.CommerceItemImpl;
import atg.commerce.order.CommerceItemManager;
import atg.commerce.order.Order;
import atg.commerce.order.OrderImpl;
import atg.commerce.order.ShippingGroupImpl;
import atg.commerce.pricing.ItemPriceInfo;
import atg.commerce.pricing.OrderPriceInfo;
import atg.commerce.pricing.ShippingPriceInfo;
import atg.commerce.profile.CommerceProfileTools;
import atg.dms.patchbay.MessageSourceContext;
import atg.payment.PaymentStatus;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.payment.invoicerequest.InvoiceRequestInfoImpl;
import atg.repository.MemoryRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.idgen.IdGenerator;
import atg.service.pipeline.PipelineManager;
import atg.service.util.CurrentDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Does the commerce platform's part: creates the stand-in services and the module's components,
 * configures them as the platform's configuration would, and makes one pass over each part.
 */
public class Example {
  public final MemoryRepository orderRepository =
    new MemoryRepository("atg/b2bcommerce/order/orderRepository.properties");
  public final PipelineManager pipelineManager = new PipelineManager();
  public final B2BOrderTools orderTools = new B2BOrderTools();
  public final CommerceItemManager commerceItemManager = new CommerceItemManager();
  public final B2BOrderManager orderManager = new B2BOrderManager();
  public final CostCenterManager costCenterManager = new CostCenterManager();
  public final MemoryRepository profileRepository =
    new MemoryRepository("atg/userprofiling/profileRepository.properties");
  public final CommerceProfileTools profileTools = new CommerceProfileTools();
  public final MemoryRepository invoiceRepository =
    new MemoryRepository("atg/b2bcommerce/invoice/invoiceRepository.properties");
  public final IdGenerator idGenerator = new IdGenerator();
  public final PropertyTools propertyTools = new PropertyTools();
  public final InvoiceTools invoiceTools = new InvoiceTools();
  public final InvoiceManager invoiceManager = new InvoiceManager();
  public final MessageSourceContext invoiceMessageContext = new MessageSourceContext();
  public final GenerateInvoiceMessage generateInvoiceMessage = new GenerateInvoiceMessage();
  /** The invoice messages the sink received, as a site's subclass of the sink would act on them. */
  public final List<InvoiceMessage> receivedInvoiceMessages = new ArrayList<>();
  public final SimpleInvoiceMessageSink invoiceMessageSink = new SimpleInvoiceMessageSink() {
    @Override
    public void handleMessage(String pPortName, String pMessageType, InvoiceMessage pInvoiceMsg) {
      super.handleMessage(pPortName, pMessageType, pInvoiceMsg);
      receivedInvoiceMessages.add(pInvoiceMsg);
    }
  };
  public final InvoiceRequestProcessorImpl invoiceRequestProcessor = new InvoiceRequestProcessorImpl();

  public Example() {
    orderTools.setOrderRepository(orderRepository);
    orderTools.setPipelineManager(pipelineManager);
    orderTools.setOrderTypeClassMap(map("b2bOrder", B2BOrderImpl.class));
    orderTools.setDefaultOrderType("b2bOrder");
    orderTools.setCommerceItemTypeClassMap(map("b2bCommerceItem", B2BCommerceItemImpl.class,
                                               "b2bConfigurableCommerceItem", B2BConfigurableCommerceItem.class));
    orderTools.setDefaultCommerceItemType("b2bCommerceItem");
    orderTools.setShippingTypeClassMap(map("b2bHardgoodShippingGroup", B2BHardgoodShippingGroup.class,
                                           "b2bElectronicShippingGroup", B2BElectronicShippingGroup.class));
    orderTools.setDefaultShippingGroupType("b2bHardgoodShippingGroup");
    orderTools.setCostCenterTypeClassMap(map("costCenter", CostCenterImpl.class));
    orderTools.setDefaultCostCenterType("costCenter");
    orderTools.setRelationshipTypeClassMap(map("costCenterCommerceItem", CostCenterCommerceItemRelationship.class,
                                               "costCenterShippingGroup", CostCenterShippingGroupRelationship.class,
                                               "costCenterOrder", CostCenterOrderRelationship.class));
    Properties descriptors = map(B2BOrderImpl.class, "order", B2BCommerceItemImpl.class, "commerceItem",
                                 B2BConfigurableCommerceItem.class, "commerceItem",
                                 B2BHardgoodShippingGroup.class, "shippingGroup",
                                 B2BElectronicShippingGroup.class, "shippingGroup", CostCenterImpl.class, "costCenter",
                                 CostCenterCommerceItemRelationship.class, "costCenterCommerceItem",
                                 CostCenterShippingGroupRelationship.class, "costCenterShippingGroup",
                                 CostCenterOrderRelationship.class, "costCenterOrder",
                                 InvoiceRequest.class, "paymentGroup");
    orderTools.setBeanNameToItemDescriptorMap(descriptors);

    commerceItemManager.setOrderTools(orderTools);
    orderManager.setOrderTools(orderTools);
    orderManager.setCommerceItemManager(commerceItemManager);
    costCenterManager.setOrderManager(orderManager);
    costCenterManager.setOrderTools(orderTools);
    pipelineManager.addChain("recalcCostCenterAmounts", new RecalculateCostCenterAmounts());

    orderTools.setPaymentTypeClassMap(map("invoiceRequest", InvoiceRequest.class));
    profileTools.setProfileRepository(profileRepository);
    profileTools.setOrderManager(orderManager);
    invoiceTools.setInvoiceRepository(invoiceRepository);
    invoiceTools.setPropertyTools(propertyTools);
    invoiceTools.setProfileTools(profileTools);
    invoiceTools.setInvoiceRequestPropertyMap(map("PONumber", "poNumber", "orderId", "orderId",
                                                  "paymentGroup.id", "paymentGroupId",
                                                  "paymentGroup.amount", "balanceDue"));
    invoiceTools.setDefaultInvoiceMessageClass(InvoiceMessage.class.getName());
    invoiceTools.setDefaultInvoiceMessageMap(map("id", "invoiceRepositoryId", "invoiceNumber", "invoiceNumber",
                                                 "poNumber", "PONumber", "orderId", "orderId",
                                                 "paymentGroupId", "paymentGroupId", "balanceDue", "balanceDue",
                                                 "paymentDueDate", "paymentDueDate"));
    invoiceManager.setInvoiceTools(invoiceTools);
    invoiceManager.setIdGenerator(idGenerator);
    invoiceManager.setInvoiceNumberIdSpace("invoiceNumber");
    invoiceManager.setPipelineManager(pipelineManager);
    generateInvoiceMessage.setInvoiceTools(invoiceTools);
    generateInvoiceMessage.setMessageType("atg.b2bcommerce.invoice.InvoiceCreated");
    generateInvoiceMessage.setMessageSourceContext(invoiceMessageContext);
    invoiceMessageContext.connect(generateInvoiceMessage.getMessagePort(), invoiceMessageSink);
    generateInvoiceMessage.startMessageSource();
    pipelineManager.addChain("initializeInvoice", new CopyInvoiceRequestProperties(), new SetPaymentDueDate());
    pipelineManager.addChain("addInvoice", generateInvoiceMessage);
    invoiceRequestProcessor.setInvoiceManager(invoiceManager);
    invoiceRequestProcessor.setClock(new CurrentDate());
  }

  /** A property map; classes stand for their names. */
  static Properties map(Object... pKeysAndValues) {
    Properties map = new Properties();
    for (int i = 0; i < pKeysAndValues.length; i += 2)
      map.setProperty(name(pKeysAndValues[i]), name(pKeysAndValues[i + 1]));
    return map;
  }

  private static String name(Object pValue) {
    return pValue instanceof Class ? ((Class<?>) pValue).getName() : String.valueOf(pValue);
  }

  /** Adds an item of the sku to the order and prices it as the platform's pricing would. */
  public B2BCommerceItem addItem(B2BOrder pOrder, String pSku, long pQuantity, double pAmount)
    throws CommerceException {
    B2BCommerceItem item = (B2BCommerceItem) commerceItemManager.addItemToOrder(
      pOrder, commerceItemManager.createCommerceItem(pSku, "prod-" + pSku, pQuantity, null));
    ItemPriceInfo price = new ItemPriceInfo();
    price.setAmount(pAmount);
    ((CommerceItemImpl) item).setPriceInfo(price);
    return item;
  }

  /** Prices the shipping group and the order as the platform's pricing would. */
  public void priceOrder(B2BOrder pOrder, double pShipping, double pTax) {
    ShippingPriceInfo shipping = new ShippingPriceInfo();
    shipping.setAmount(pShipping);
    ((ShippingGroupImpl) pOrder.getShippingGroups().get(0)).setPriceInfo(shipping);
    OrderPriceInfo price = new OrderPriceInfo();
    for (Object item : pOrder.getCommerceItems())
      price.setAmount(price.getAmount() + ((CommerceItem) item).getPriceInfo().getAmount());
    price.setShipping(pShipping);
    price.setTax(pTax);
    ((OrderImpl) pOrder).setPriceInfo(price);
  }

  /** A priced order of a new buyer, with an InvoiceRequest payment group for its total. */
  public B2BOrder orderPaidByInvoice(String pPONumber, Integer pNetDays) throws Exception {
    MutableRepositoryItem buyer = profileRepository.createItem("user");
    profileRepository.addItem(buyer);
    B2BOrder order = (B2BOrder) orderManager.createOrder(buyer.getRepositoryId());
    addItem(order, "sku-paper", 10, 50.0);
    priceOrder(order, 15.0, 40.0);
    InvoiceRequest request = (InvoiceRequest) orderTools.createPaymentGroup("invoiceRequest");
    request.setPONumber(pPONumber);
    request.setPaymentNetDays(pNetDays);
    request.setAmount(order.getPriceInfo().getTotal());
    order.addPaymentGroup(request);
    return order;
  }

  /** The request info the platform's payment code hands to the processor for the order's InvoiceRequest. */
  public InvoiceRequestInfo invoiceRequestInfo(Order pOrder) {
    InvoiceRequest request = (InvoiceRequest) pOrder.getPaymentGroups().get(0);
    InvoiceRequestInfoImpl info = new InvoiceRequestInfoImpl();
    info.setOrderId(pOrder.getId());
    info.setPaymentGroup(request);
    info.setPONumber(request.getPONumber());
    info.setPaymentNetDays(request.getPaymentNetDays());
    return info;
  }

  public static void main(String[] pArgs) throws Exception {
    Example example = new Example();
    example.savedOrder(example.costCenters());
    example.invoices();
  }

  /** An order split between two cost centers by quantity, amount, shipping and tax. */
  B2BOrder costCenters() throws CommerceException {
    B2BOrder order = (B2BOrder) orderManager.createOrder("buyer-1");
    B2BCommerceItem paper = addItem(order, "sku-paper", 10, 50.0);
    B2BCommerceItem toner = addItem(order, "sku-toner", 2, 120.0);
    priceOrder(order, 15.0, 40.0);
    B2BShippingGroup shipping = (B2BShippingGroup) order.getShippingGroups().get(0);
    CostCenter marketing = costCenterManager.addCostCenterToOrder(order,
      costCenterManager.createCostCenter("costCenter", "MKT"));
    CostCenter engineering = costCenterManager.addCostCenterToOrder(order,
      costCenterManager.createCostCenter("ENG"));

    costCenterManager.addItemQuantityToCostCenter(order, paper.getId(), marketing.getId(), 6);
    costCenterManager.addRemainingItemQuantityToCostCenter(order, paper.getId(), engineering.getId());
    costCenterManager.addItemAmountToCostCenter(order, toner.getId(), marketing.getId(), 80.0);
    costCenterManager.addRemainingItemAmountToCostCenter(order, toner.getId(), engineering.getId());
    costCenterManager.addShippingCostAmountToCostCenter(order, shipping.getId(), marketing.getId(), 7.5);
    costCenterManager.addRemainingShippingCostToCostCenter(order, shipping.getId(), engineering.getId());
    costCenterManager.addTaxAmountToCostCenter(order, marketing.getId(), 12.0);
    costCenterManager.addRemainingTaxAmountToCostCenter(order, engineering.getId());

    System.out.println("Order " + order.getId() + " of " + order.getProfileId());
    for (Object element : order.getCostCenters()) {
      CostCenter costCenter = (CostCenter) element;
      System.out.println("  cost center " + costCenter.getIdentifier() + " (" + costCenter.getId() + ")");
      for (Object rel : costCenter.getCommerceItemRelationships()) {
        CostCenterCommerceItemRelationship itemRel = (CostCenterCommerceItemRelationship) rel;
        System.out.println("    " + itemRel.getRelationshipTypeAsString() + " " + itemRel.getCommerceItem().getCatalogRefId()
                           + " quantity " + itemRel.getQuantity() + " amount " + itemRel.getAmount());
      }
      for (Object rel : costCenter.getShippingGroupRelationships()) {
        CostCenterShippingGroupRelationship shippingRel = (CostCenterShippingGroupRelationship) rel;
        System.out.println("    " + shippingRel.getRelationshipTypeAsString() + " " + shippingRel.getShippingGroup().getId()
                           + " amount " + shippingRel.getAmount());
      }
      if (costCenter.getOrderRelationshipCount() > 0)
        System.out.println("    " + B2BRelationshipTypes.typeToString(costCenter.getOrderRelationship().getRelationshipType())
                           + " amount " + costCenter.getOrderRelationship().getAmount());
    }
    for (B2BCommerceItem item : new B2BCommerceItem[] {paper, toner})
      System.out.println("  " + item.getCatalogRefId() + ": unassigned quantity "
                         + costCenterManager.getUnassignedQuantityForCommerceItem(item)
                         + ", remaining quantity " + costCenterManager.getRemainingQuantityForCostCenter(item)
                         + ", unassigned amount " + costCenterManager.getUnassignedAmountForCommerceItem(item)
                         + ", remaining amount " + costCenterManager.getRemainingAmountForCostCenter(item));
    System.out.println("  found by identifier ENG: "
                       + costCenterManager.getCostCenterByIdentifier(order.getCostCenters(), "ENG").getId());
    return order;
  }

  /** Saves the order, finds it through its cost centers, recalculates their amounts, removes it. */
  void savedOrder(B2BOrder pOrder) throws Exception {
    orderManager.updateOrder(pOrder);
    costCenterManager.recalculateCostCenterAmounts(pOrder);
    System.out.println("Saved order " + pOrder.getId());
    for (Object element : pOrder.getCostCenters()) {
      CostCenter costCenter = (CostCenter) element;
      System.out.println("  " + costCenter.getIdentifier() + ": orders "
                         + costCenterManager.getOrderIdsForCostCenter(costCenter.getId(), 0, -1)
                         + ", order of the cost center " + orderManager.getOrderForCostCenter(costCenter).getId()
                         + ", recalculated amount " + costCenter.getAmount());
    }
    orderManager.removeOrder(pOrder.getId());
    String first = ((CostCenter) pOrder.getCostCenters().get(0)).getId();
    System.out.println("Removed order " + pOrder.getId() + ": orders of " + first + " now "
                       + costCenterManager.getOrderIdsForCostCenter(first, 0, -1));
  }

  /** Pays an order by invoice through the processor; prints the invoice made and the message the sink got. */
  void invoices() throws Exception {
    InvoiceRequestInfo info = invoiceRequestInfo(orderPaidByInvoice("PO-4711", 30));
    PaymentStatus status = invoiceRequestProcessor.debit(info, invoiceRequestProcessor.authorize(info));
    System.out.println("Debit by invoice request " + info.getPONumber() + ": success " + status.getTransactionSuccess()
                       + ", amount " + status.getAmount() + ", transaction " + status.getTransactionId()
                       + " at " + status.getTransactionTimestamp());
    InvoiceMessage message = receivedInvoiceMessages.get(receivedInvoiceMessages.size() - 1);
    for (RepositoryItem invoice : invoiceManager.getInvoicesForInvoiceNumber(message.getInvoiceNumber()))
      System.out.println("  invoice " + invoice.getPropertyValue("invoiceNumber") + " (" + invoice.getRepositoryId()
                         + ") of order " + invoice.getPropertyValue("orderId") + ": PO " + invoice.getPropertyValue("poNumber")
                         + ", balance due " + invoice.getPropertyValue("balanceDue")
                         + ", due " + invoice.getPropertyValue("paymentDueDate"));
    System.out.println("  the sink received invoice " + message.getInvoiceNumber() + " (" + message.getInvoiceRepositoryId()
                       + ") of order " + message.getOrderId() + " for profile " + message.getProfile().getRepositoryId()
                       + ": PO " + message.getPONumber() + ", balance due " + message.getBalanceDue()
                       + ", due " + message.getPaymentDueDate());
  }
}
