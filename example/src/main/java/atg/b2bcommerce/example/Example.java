/*
 * Wires the B2B commerce module's order, cost center, approval, profile, cart and invoice
 * components to in-memory repositories and pipeline managers, then runs one scenario for each area
 * against a single shared instance. All wiring happens in the constructor, so any scenario method
 * needs a constructed instance. The scenarios share the repositories, so profiles and orders made
 * by one stay visible to the ones after it. Helpers build priced orders, profiles, requests and
 * approval messages. render drives a droplet through open parameters that record what it rendered,
 * and ids turns items and orders into their ids for printing. Invoice messages from the order
 * pipeline reach an anonymous sink that keeps them in a list, which the invoice scenario reads
 * last.
 */
package atg.b2bcommerce.example;

import atg.b2bcommerce.approval.ApprovalFormHandler;
import atg.b2bcommerce.approval.ApprovalMessage;
import atg.b2bcommerce.approval.ApprovalRequiredDroplet;
import atg.b2bcommerce.approval.ApprovedDroplet;
import atg.b2bcommerce.approval.MessagePipelineMapper;
import atg.b2bcommerce.approval.RecordApprovalDecision;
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
import atg.b2bcommerce.order.B2BCommerceTools;
import atg.b2bcommerce.order.B2BConfigurableCommerceItem;
import atg.b2bcommerce.order.B2BElectronicShippingGroup;
import atg.b2bcommerce.order.B2BHardgoodShippingGroup;
import atg.b2bcommerce.order.B2BOrder;
import atg.b2bcommerce.order.B2BOrderImpl;
import atg.b2bcommerce.order.B2BOrderLookup;
import atg.b2bcommerce.order.B2BOrderManager;
import atg.b2bcommerce.order.B2BOrderTools;
import atg.b2bcommerce.order.B2BRelationshipTypes;
import atg.b2bcommerce.order.B2BShippingGroup;
import atg.b2bcommerce.order.B2BShoppingCartFormHandler;
import atg.b2bcommerce.order.B2BShoppingCartModifierConfiguration;
import atg.b2bcommerce.order.CostCenter;
import atg.b2bcommerce.order.CostCenterCommerceItemRelationship;
import atg.b2bcommerce.order.CostCenterImpl;
import atg.b2bcommerce.order.CostCenterManager;
import atg.b2bcommerce.order.CostCenterOrderRelationship;
import atg.b2bcommerce.order.CostCenterRelationship;
import atg.b2bcommerce.order.CostCenterShippingGroupRelationship;
import atg.b2bcommerce.order.RecalculateCostCenterAmounts;
import atg.b2bcommerce.payment.invoicerequest.InvoiceRequest;
import atg.b2bcommerce.payment.invoicerequest.InvoiceRequestProcessorImpl;
import atg.b2bcommerce.profile.B2BCommerceProfileFormHandler;
import atg.b2bcommerce.profile.B2BCommerceProfileTools;
import atg.b2bcommerce.profile.B2BCommercePropertyManager;
import atg.beans.LocalePropertyEditorManager;
import atg.commerce.CommerceException;
import atg.commerce.gifts.GiftlistManager;
import atg.commerce.order.CommerceIdentifier;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.CommerceItemImpl;
import atg.commerce.order.CommerceItemManager;
import atg.commerce.order.Order;
import atg.commerce.order.OrderHolder;
import atg.commerce.order.OrderImpl;
import atg.commerce.order.PaymentGroupManager;
import atg.commerce.order.ShippingGroupImpl;
import atg.commerce.pricing.ItemPriceInfo;
import atg.commerce.pricing.OrderPriceInfo;
import atg.commerce.pricing.ShippingPriceInfo;
import atg.commerce.states.OrderStates;
import atg.dms.patchbay.MessageSourceContext;
import atg.multisite.SiteGroupManager;
import atg.nucleus.naming.ParameterName;
import atg.payment.PaymentStatus;
import atg.payment.invoicerequest.InvoiceRequestInfo;
import atg.payment.invoicerequest.InvoiceRequestInfoImpl;
import atg.repository.MemoryRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.idgen.IdGenerator;
import atg.service.pipeline.PipelineManager;
import atg.service.util.CurrentDate;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.servlet.ServletUtil;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyEditorManager;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.jms.ObjectMessage;
import javax.servlet.GenericServlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Does the commerce platform's part: creates the stand-in services and the module's components,
 * configures them as the platform's configuration would, and makes one pass over each part.
 */
public class Example {
  /**
   * Orders are saved here through orderTools. The approval droplets and form handler read the same
   * repository, and the approval scenario reads each order's state back from it.
   */
  public final MemoryRepository orderRepository =
    new MemoryRepository("atg/b2bcommerce/order/orderRepository.properties");
  /**
   * Order-side pipeline manager shared by orderTools and invoiceManager. The constructor registers
   * the recalcCostCenterAmounts, initializeInvoice and addInvoice chains on it.
   */
  public final PipelineManager pipelineManager = new PipelineManager();
  public final B2BOrderTools orderTools = new B2BOrderTools();
  public final CommerceItemManager commerceItemManager = new CommerceItemManager();
  public final B2BOrderManager orderManager = new B2BOrderManager();
  public final CostCenterManager costCenterManager = new CostCenterManager();
  public final MemoryRepository invoiceRepository =
    new MemoryRepository("atg/b2bcommerce/invoice/invoiceRepository.properties");
  /**
   * Source of invoice numbers, drawn from the "invoiceNumber" id space set on invoiceManager.
   */
  public final IdGenerator idGenerator = new IdGenerator();
  public final PropertyTools propertyTools = new PropertyTools();
  public final InvoiceTools invoiceTools = new InvoiceTools();
  public final InvoiceManager invoiceManager = new InvoiceManager();
  public final GenerateInvoiceMessage generateInvoiceMessage = new GenerateInvoiceMessage();
  /** The invoice messages the sink received, as a site's subclass of the sink would act on them. */
  public final List<InvoiceMessage> receivedInvoiceMessages = new ArrayList<>();
  /**
   * The superclass handling runs first and the message is recorded after it, so the list keeps
   * arrival order and invoices() can take its last element as the newest message.
   */
  public final SimpleInvoiceMessageSink invoiceMessageSink = new SimpleInvoiceMessageSink() {
    @Override
    public void handleMessage(String pPortName, String pMessageType, InvoiceMessage pInvoiceMsg) {
      super.handleMessage(pPortName, pMessageType, pInvoiceMsg);
      receivedInvoiceMessages.add(pInvoiceMsg);
    }
  };
  public final InvoiceRequestProcessorImpl invoiceRequestProcessor = new InvoiceRequestProcessorImpl();

  /**
   * The mapper is connected under this port name and sendDecision sends on it, so both must use
   * the same name for a decision to reach the approval chains.
   */
  public static final String APPROVAL_PORT = "approval";
  public final MemoryRepository profileRepository =
    new MemoryRepository("atg/b2bcommerce/profile/profileRepository.properties");
  /**
   * State names are given once in the constructor and turned into values with getStateValue, so
   * every state name used elsewhere must be one of the four listed there.
   */
  public final OrderStates orderStates = new OrderStates();
  public final MessageSourceContext messageSourceContext = new MessageSourceContext();
  public final SiteGroupManager siteGroupManager = new SiteGroupManager();
  /**
   * Kept apart from pipelineManager so the approval chains share no names with the order and
   * invoice chains.
   */
  public final PipelineManager approvalPipelineManager = new PipelineManager();
  public final RecordApprovalDecision recordApprovalDecision = new RecordApprovalDecision();
  public final ApprovalRequiredDroplet approvalRequiredDroplet = new ApprovalRequiredDroplet();
  public final ApprovedDroplet approvedDroplet = new ApprovedDroplet();
  public final ApprovalFormHandler approvalFormHandler = new ApprovalFormHandler();
  public final MessagePipelineMapper messagePipelineMapper = new MessagePipelineMapper();
  public final B2BCommercePropertyManager propertyManager = new B2BCommercePropertyManager();
  public final B2BCommerceProfileTools profileTools = new B2BCommerceProfileTools();
  public final B2BCommerceProfileFormHandler profileFormHandler = new B2BCommerceProfileFormHandler();
  public final B2BOrderLookup orderLookup = new B2BOrderLookup();
  public final B2BCommerceTools commerceTools = new B2BCommerceTools();
  public final PaymentGroupManager paymentGroupManager = new PaymentGroupManager();
  public final B2BShoppingCartModifierConfiguration cartConfiguration = new B2BShoppingCartModifierConfiguration();
  /**
   * Holds the shopper's current order. cartOrder sets it before the cart form handler acts on it.
   */
  public final OrderHolder shoppingCart = new OrderHolder();
  public final B2BShoppingCartFormHandler cart = new B2BShoppingCartFormHandler();

  /**
   * The setters are called before any scenario runs. Each type map gives short type names that the
   * default types and the create calls refer to, so a default type name has to be a key of its
   * map.
   */
  public Example() {
    orderTools.setOrderRepository(orderRepository);
    orderTools.setPipelineManager(pipelineManager);
    // map turns the class into its name, giving b2bOrder=atg.b2bcommerce.order.B2BOrderImpl, the
    // form orderTools receives it in.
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
    // Keys are bean class names and values are repository item descriptors. Both commerce item
    // classes share commerceItem, both shipping group classes share shippingGroup, and
    // InvoiceRequest is stored as a paymentGroup.
    Properties descriptors = map(B2BOrderImpl.class, "order", B2BCommerceItemImpl.class, "commerceItem",
                                 B2BConfigurableCommerceItem.class, "commerceItem",
                                 B2BHardgoodShippingGroup.class, "shippingGroup",
                                 B2BElectronicShippingGroup.class, "shippingGroup", CostCenterImpl.class, "costCenter",
                                 CostCenterCommerceItemRelationship.class, "costCenterCommerceItem",
                                 CostCenterShippingGroupRelationship.class, "costCenterShippingGroup",
                                 CostCenterOrderRelationship.class, "costCenterOrder",
                                 InvoiceRequest.class, "paymentGroup");
    orderTools.setBeanNameToItemDescriptorMap(descriptors);

    // The managers get their tools before anything creates orders, because createOrder and the
    // item and cost center calls in the scenarios go through these references.
    commerceItemManager.setOrderTools(orderTools);
    orderManager.setOrderTools(orderTools);
    orderManager.setCommerceItemManager(commerceItemManager);
    costCenterManager.setOrderManager(orderManager);
    costCenterManager.setOrderTools(orderTools);
    // Registers the cost center recalculation processor as a chain on the pipeline manager that
    // orderTools uses.
    pipelineManager.addChain("recalcCostCenterAmounts", new RecalculateCostCenterAmounts());

    // PENDING_APPROVAL is the state awaitingApproval sets and the one the droplet treats as
    // needing approval. APPROVED and FAILED_APPROVAL are the two outcomes recordApprovalDecision
    // is given.
    orderStates.setStateNames(new String[] {"INCOMPLETE", "PENDING_APPROVAL", "APPROVED", "FAILED_APPROVAL"});
    orderManager.setOrderStates(orderStates);
    orderTools.setProfileRepository(profileRepository);
    orderTools.setDefaultProfileType("user");
    recordApprovalDecision.setOrderManager(orderManager);
    recordApprovalDecision.setApprovedOrderState("APPROVED");
    recordApprovalDecision.setRejectedOrderState("FAILED_APPROVAL");
    // All three chain names run the same processor, so an approval through the form and a decision
    // arriving as a message are recorded the same way.
    approvalPipelineManager.addChain("orderApproved", recordApprovalDecision);
    approvalPipelineManager.addChain("orderRejected", recordApprovalDecision);
    approvalPipelineManager.addChain("approvalMessage", recordApprovalDecision);
    // The droplets search the same order repository the orders are saved to. They find the viewing
    // user at PROFILE_PATH, where request() stores the profile.
    approvalRequiredDroplet.setOrderRepository(orderRepository);
    approvalRequiredDroplet.setOrderStatesRequiringApproval(new String[] {"PENDING_APPROVAL"});
    approvalRequiredDroplet.setProfilePath(ServletUtil.PROFILE_PATH);
    approvalRequiredDroplet.setEnableSecurity(true);
    approvalRequiredDroplet.setSiteGroupManager(siteGroupManager);
    approvedDroplet.setOrderRepository(orderRepository);
    approvedDroplet.setProfilePath(ServletUtil.PROFILE_PATH);
    approvedDroplet.setEnableSecurity(true);
    approvalFormHandler.setApprovalPipelineManager(approvalPipelineManager);
    approvalFormHandler.setOrderManager(orderManager);
    approvalFormHandler.setOrderStates(orderStates);
    approvalFormHandler.setOrderRepository(orderRepository);
    approvalFormHandler.setApproveOrderSuccessURL("approved.jsp");
    approvalFormHandler.setApproveOrderErrorURL("approve.jsp");
    approvalFormHandler.setRejectOrderSuccessURL("rejected.jsp");
    approvalFormHandler.setRejectOrderErrorURL("reject.jsp");
    // An ApprovalMessage's type selects the approvalMessage chain. That name is one of the chains
    // registered above on approvalPipelineManager.
    messagePipelineMapper.setApprovalPipelineManager(approvalPipelineManager);
    messagePipelineMapper.setMessageTypeToChainNameMap(map(ApprovalMessage.TYPE, "approvalMessage"));
    messagePipelineMapper.setMessageTypeToErrorChainNameMap(map(ApprovalMessage.TYPE, "approvalMessageError"));
    // From here on, messages sent on the approval port are handed to the mapper, which is how
    // sendDecision's rejection reaches recordApprovalDecision.
    messageSourceContext.connect(APPROVAL_PORT, messagePipelineMapper);

    // The profile form handler reads cost center property names through these tools. The success
    // and error URLs set next are where its handle methods redirect.
    profileTools.setPropertyManager(propertyManager);
    profileFormHandler.setProfileTools(profileTools);
    profileFormHandler.setAddCostCenterSuccessURL("costCenters.jsp");
    profileFormHandler.setAddCostCenterErrorURL("addCostCenter.jsp");
    profileFormHandler.setEditCostCenterSuccessURL("costCenters.jsp");
    profileFormHandler.setEditCostCenterErrorURL("editCostCenter.jsp");
    profileFormHandler.setRemoveCostCenterSuccessURL("costCenters.jsp");
    profileFormHandler.setRemoveCostCenterErrorURL("costCenters.jsp");

    orderLookup.setOrderManager(orderManager);
    orderLookup.setCostCenterManager(costCenterManager);

    // The payment group manager gets the same orderTools, so payment groups are made from the same
    // type maps as orders.
    paymentGroupManager.setOrderTools(orderTools);
    orderManager.setPaymentGroupManager(paymentGroupManager);
    cartConfiguration.setOrderManager(orderManager);
    cartConfiguration.setCommerceProfileTools(profileTools);
    cartConfiguration.setCostCenterManager(costCenterManager);
    // The cart form handler gets its managers through the configuration and the holder. Its URLs
    // decide where each handle method redirects; shoppingCart prints two of these redirects.
    shoppingCart.setOrderManager(orderManager);
    cart.setConfiguration(cartConfiguration);
    cart.setShoppingCart(shoppingCart);
    cart.setGiftlistManager(new GiftlistManager());
    cart.setAddItemToOrderSuccessURL("cart.jsp");
    cart.setAddItemToOrderErrorURL("cart.jsp");
    cart.setMoveToConfirmationSuccessURL("confirm.jsp");
    cart.setMoveToConfirmationErrorURL("billing.jsp");
    cart.setCancelOrderSuccessURL("orders.jsp");
    cart.setCancelOrderErrorURL("orders.jsp");

    // Lets createPaymentGroup("invoiceRequest") build an InvoiceRequest, and lets the cart's
    // invoice path create the same type.
    orderTools.setPaymentTypeClassMap(map("invoiceRequest", InvoiceRequest.class));
    profileTools.setProfileRepository(profileRepository);
    profileTools.setOrderManager(orderManager);
    invoiceTools.setInvoiceRepository(invoiceRepository);
    invoiceTools.setPropertyTools(propertyTools);
    invoiceTools.setProfileTools(profileTools);
    // Keys are request-side names and values are invoice properties. Dotted keys such as
    // paymentGroup.amount reach into the payment group, so the invoice's balanceDue takes the
    // payment group's amount.
    invoiceTools.setInvoiceRequestPropertyMap(map("PONumber", "poNumber", "orderId", "orderId",
                                                  "paymentGroup.id", "paymentGroupId",
                                                  "paymentGroup.amount", "balanceDue"));
    invoiceTools.setDefaultInvoiceMessageClass(InvoiceMessage.class.getName());
    // Keys are invoice properties and values are message properties. For example, the invoice's
    // poNumber goes into the message's PONumber, and its id into invoiceRepositoryId.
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
    generateInvoiceMessage.setMessageSourceContext(messageSourceContext);
    // The sink is connected to whichever port the generator reports, and only then is the source
    // started, so the first invoice message already has a receiver.
    messageSourceContext.connect(generateInvoiceMessage.getMessagePort(), invoiceMessageSink);
    generateInvoiceMessage.startMessageSource();
    // initializeInvoice runs two processors in this order. The request's properties are copied
    // first, and the payment due date is set on the invoice they start.
    pipelineManager.addChain("initializeInvoice", new CopyInvoiceRequestProperties(), new SetPaymentDueDate());
    // addInvoice sends the invoice message through the connected sink, which is what fills
    // receivedInvoiceMessages.
    pipelineManager.addChain("addInvoice", generateInvoiceMessage);
    invoiceRequestProcessor.setInvoiceManager(invoiceManager);
    // The processor reads the current time from this clock.
    invoiceRequestProcessor.setClock(new CurrentDate());
  }

  /** A property map; classes stand for their names. */
  static Properties map(Object... pKeysAndValues) {
    // Arguments are taken as key, value pairs, so an odd count overruns the array on the last key.
    // A repeated key keeps its last value, because setProperty replaces the entry.
    Properties map = new Properties();
    for (int i = 0; i < pKeysAndValues.length; i += 2)
      map.setProperty(name(pKeysAndValues[i]), name(pKeysAndValues[i + 1]));
    return map;
  }

  private static String name(Object pValue) {
    // A class gives its fully qualified name. Anything else goes through String.valueOf, so null
    // becomes the text "null".
    return pValue instanceof Class ? ((Class<?>) pValue).getName() : String.valueOf(pValue);
  }

  /** Adds an item of the sku to the order and prices it as the platform's pricing would. */
  public B2BCommerceItem addItem(B2BOrder pOrder, String pSku, long pQuantity, double pAmount)
    throws CommerceException {
    // The product id is the sku prefixed with "prod-". The cast to B2BCommerceItem holds because
    // the default commerce item type is b2bCommerceItem.
    B2BCommerceItem item = (B2BCommerceItem) commerceItemManager.addItemToOrder(
      pOrder, commerceItemManager.createCommerceItem(pSku, "prod-" + pSku, pQuantity, null));
    ItemPriceInfo price = new ItemPriceInfo();
    // priceOrder adds these amounts up as they are, so the amount is the item's whole price rather
    // than a unit price. Ten units of paper at 50.0 add 50.0 to the order.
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
    // Every item must already carry a price info, as addItem gives it, or the sum fails on null.
    // Paper at 50.0 and toner at 120.0 give an order amount of 170.0.
    for (Object item : pOrder.getCommerceItems())
      price.setAmount(price.getAmount() + ((CommerceItem) item).getPriceInfo().getAmount());
    // Shipping and tax sit beside the summed amount: 15.0 and 40.0 in both scenarios that call
    // this.
    price.setShipping(pShipping);
    price.setTax(pTax);
    ((OrderImpl) pOrder).setPriceInfo(price);
  }

  /** A user profile with the login; returns its id. */
  public String newProfile(String pLogin) throws RepositoryException {
    // The item gets its id from the repository, and only after addItem can getItem(id, "user")
    // find it.
    MutableRepositoryItem profile = profileRepository.createItem("user");
    profile.setPropertyValue("login", pLogin);
    profileRepository.addItem(profile);
    return profile.getRepositoryId();
  }

  /** A saved order of the buyer on the site that awaits the approver, as the platform's checkout leaves it. */
  public B2BOrder awaitingApproval(String pBuyerId, String pApproverId, String pSiteId) throws CommerceException {
    B2BOrder order = (B2BOrder) orderManager.createOrder(pBuyerId);
    // The singleton is copied into an ArrayList so that the approver list on the order can still
    // be changed later.
    order.setAuthorizedApproverIds(new ArrayList(Collections.singletonList(pApproverId)));
    // The state is set by name through orderStates, so it matches the value recordApprovalDecision
    // and the droplet work with.
    order.setState(orderStates.getStateValue("PENDING_APPROVAL"));
    order.setSubmittedDate(new Date());
    order.setSiteId(pSiteId);
    // Saves the order, so the approval droplets, which read the order repository, can find it.
    orderManager.updateOrder(order);
    return order;
  }

  /** A request of a page for the user with this profile, kept where the page keeps the profile. */
  public DynamoHttpServletRequest request(String pProfileId) throws RepositoryException {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest();
    // Stores the profile item at the same path the approval droplets are configured with, so they
    // see this user as the viewer.
    request.setComponent(ServletUtil.PROFILE_PATH, profileRepository.getItem(pProfileId, "user"));
    // Makes this the current request for code that asks ServletUtil for it. Each call replaces the
    // previous one, which is why the scenarios build a fresh request for every action.
    ServletUtil.setCurrentRequest(request);
    return request;
  }

  /**
   * After an open parameter renders, each of these names is read from the request, and only the
   * ones with a value are recorded.
   */
  static final String[] OUTPUT_PARAMETERS = {"result", "count", "startRange", "endRange", "previousIndex",
                                             "nextIndex", "totalCount", "errorMessage", "errorMsg"};

  /**
   * Serves the droplet to the user's page with the given parameters. Returns which of its open
   * parameters output, empty and error the droplet rendered ("rendered") and the output
   * parameters it handed it.
   */
  public Map<String, Object> render(DynamoServlet pDroplet, String pProfileId, Object... pParameters)
    throws RepositoryException, ServletException, IOException {
    DynamoHttpServletRequest request = request(pProfileId);
    // Arguments come as name, value pairs. Each name must be a String, and an odd count overruns
    // the array.
    for (int i = 0; i < pParameters.length; i += 2)
      request.setParameter((String) pParameters[i], pParameters[i + 1]);
    Map<String, Object> rendered = new LinkedHashMap<>();
    // Each open parameter becomes a servlet that records its own name when the droplet renders it.
    // If more than one renders, "rendered" holds the last, later values overwrite earlier ones,
    // and the map keeps the order keys were first added.
    for (String open : new String[] {"output", "empty", "error"})
      request.setParameter(open, new GenericServlet() {
        @Override
        public void service(ServletRequest pRequest, ServletResponse pResponse) {
          rendered.put("rendered", open);
          for (String name : OUTPUT_PARAMETERS) {
            // Values are read when the open parameter renders, which is when the droplet has set
            // its output parameters on the request.
            Object value = request.getObjectParameter(ParameterName.getParameterName(name));
            if (value != null)
              rendered.put(name, ids(value));
          }
        }
      });
    // If the droplet renders no open parameter, the returned map stays empty.
    pDroplet.service(request, new DynamoHttpServletResponse());
    return rendered;
  }

  /** Items and orders show as their ids. */
  static Object ids(Object pValue) {
    // Repository items are checked before commerce identifiers, so an object that is both shows
    // its repository id.
    if (pValue instanceof RepositoryItem)
      return ((RepositoryItem) pValue).getRepositoryId();
    if (pValue instanceof CommerceIdentifier)
      return ((CommerceIdentifier) pValue).getId();
    // Of the array types, only RepositoryItem[] is unpacked; any other array or plain value comes
    // back unchanged. A collection of two orders becomes a list of their two id strings, each
    // element handled again by this method.
    if (!(pValue instanceof RepositoryItem[] || pValue instanceof Collection))
      return pValue;
    List<Object> ids = new ArrayList<>();
    for (Object element : pValue instanceof Collection ? (Collection<?>) pValue : List.of((Object[]) pValue))
      ids.add(ids(element));
    return ids;
  }

  /** Sends an approver's decision on the order as an ApprovalMessage on the approval port. */
  public void sendDecision(B2BOrder pOrder, String pApproverId, String pStatus) throws Exception {
    // The decision carries the order, the approver's profile item and the status. It is the
    // payload the approval chain receives.
    ApprovalMessage decision = new ApprovalMessage();
    decision.setOrder(pOrder);
    decision.setProfile(profileRepository.getItem(pApproverId, "user"));
    decision.setApprovalStatus(pStatus);
    ObjectMessage message = messageSourceContext.createObjectMessage(APPROVAL_PORT);
    message.setObject(decision);
    // Sets the JMS type from the decision, because the mapper's chain and error-chain maps are
    // keyed by message type.
    message.setJMSType(decision.getType());
    // Sending on the approval port hands the message to the connected mapper, which runs the chain
    // mapped to its type.
    messageSourceContext.sendMessage(APPROVAL_PORT, message);
  }

  /** A priced order of a new buyer, with an InvoiceRequest payment group for its total. */
  public B2BOrder orderPaidByInvoice(String pPONumber, Integer pNetDays) throws Exception {
    // Each call creates a new buyer profile with the login "invoiced", so orders made by repeated
    // calls belong to different buyers.
    B2BOrder order = (B2BOrder) orderManager.createOrder(newProfile("invoiced"));
    addItem(order, "sku-paper", 10, 50.0);
    priceOrder(order, 15.0, 40.0);
    // The cast holds because invoiceRequest is mapped to InvoiceRequest in the payment type map.
    InvoiceRequest request = (InvoiceRequest) orderTools.createPaymentGroup("invoiceRequest");
    request.setPONumber(pPONumber);
    request.setPaymentNetDays(pNetDays);
    // The invoice request covers the whole order total, which includes the 15.0 shipping and 40.0
    // tax set by priceOrder.
    request.setAmount(order.getPriceInfo().getTotal());
    order.addPaymentGroup(request);
    return order;
  }

  /** The request info the platform's payment code hands to the processor for the order's InvoiceRequest. */
  public InvoiceRequestInfo invoiceRequestInfo(Order pOrder) {
    // The first payment group must be an InvoiceRequest, as orderPaidByInvoice adds it, or the
    // cast fails.
    InvoiceRequest request = (InvoiceRequest) pOrder.getPaymentGroups().get(0);
    InvoiceRequestInfoImpl info = new InvoiceRequestInfoImpl();
    info.setOrderId(pOrder.getId());
    info.setPaymentGroup(request);
    // The PO number and net days are copied from the request into the info the processor reads.
    info.setPONumber(request.getPONumber());
    info.setPaymentNetDays(request.getPaymentNetDays());
    return info;
  }

  /**
   * Each scenario runs once, in this order, on one instance. costCenters' order is passed straight
   * to savedOrder, which saves it and then removes it.
   */
  public static void main(String[] pArgs) throws Exception {
    Example example = new Example();
    example.savedOrder(example.costCenters());
    example.approval();
    example.profileCostCenters();
    example.shoppingCart();
    example.invoices();
    example.beanInfo();
  }

  /** The module's components that describe themselves to the platform's tools by their bean info. */
  public static final Class<?>[] DESCRIBED_COMPONENTS = {
    InvoiceTools.class, B2BOrderImpl.class, B2BShoppingCartFormHandler.class, B2BCommerceProfileFormHandler.class,
    B2BCommercePropertyManager.class, ApprovalRequiredDroplet.class, ApprovedDroplet.class};

  /** What the Introspector reports of each described component. */
  void beanInfo() throws IntrospectionException {
    System.out.println("Bean info");
    for (Class<?> component : DESCRIBED_COMPONENTS) {
      // The Introspector uses a bean info class for the component where one exists, and otherwise
      // builds one by reflection. Without a set short description, the bean descriptor reports its
      // display name.
      BeanInfo info = Introspector.getBeanInfo(component);
      System.out.println("  " + info.getBeanDescriptor().getBeanClass().getName() + ": "
                         + info.getBeanDescriptor().getShortDescription() + "; " + info.getPropertyDescriptors().length
                         + " properties, " + info.getMethodDescriptors().length + " methods");
    }
  }

  /** An order split between two cost centers by quantity, amount, shipping and tax. */
  B2BOrder costCenters() throws CommerceException {
    // The buyer id is a plain string with no profile behind it, which is enough for this order, as
    // it is never approved or invoiced.
    B2BOrder order = (B2BOrder) orderManager.createOrder("buyer-1");
    B2BCommerceItem paper = addItem(order, "sku-paper", 10, 50.0);
    B2BCommerceItem toner = addItem(order, "sku-toner", 2, 120.0);
    priceOrder(order, 15.0, 40.0);
    B2BShippingGroup shipping = (B2BShippingGroup) order.getShippingGroups().get(0);
    // The two calls show both ways to create a cost center: with the type named, costCenter, and
    // with only the identifier, which uses the default type.
    CostCenter marketing = costCenterManager.addCostCenterToOrder(order,
      costCenterManager.createCostCenter("costCenter", "MKT"));
    CostCenter engineering = costCenterManager.addCostCenterToOrder(order,
      costCenterManager.createCostCenter("ENG"));

    // Paper has 10 units: 6 go to MKT, and the remaining call gives what is left, 4, to ENG.
    costCenterManager.addItemQuantityToCostCenter(order, paper.getId(), marketing.getId(), 6);
    costCenterManager.addRemainingItemQuantityToCostCenter(order, paper.getId(), engineering.getId());
    // Toner is priced at 120.0: 80.0 goes to MKT and the remaining 40.0 to ENG. Shipping of 15.0
    // splits 7.5 and 7.5. Tax of 40.0 splits 12.0 to MKT and 28.0 to ENG.
    costCenterManager.addItemAmountToCostCenter(order, toner.getId(), marketing.getId(), 80.0);
    costCenterManager.addRemainingItemAmountToCostCenter(order, toner.getId(), engineering.getId());
    costCenterManager.addShippingCostAmountToCostCenter(order, shipping.getId(), marketing.getId(), 7.5);
    costCenterManager.addRemainingShippingCostToCostCenter(order, shipping.getId(), engineering.getId());
    costCenterManager.addTaxAmountToCostCenter(order, marketing.getId(), 12.0);
    costCenterManager.addRemainingTaxAmountToCostCenter(order, engineering.getId());

    String split = "";
    for (Object element : order.getCostCenters()) {
      CostCenter costCenter = (CostCenter) element;
      // Item relationships, then shipping group relationships, then the single order relationship
      // are gathered, so each cost center's types print in that order.
      List<Object> relationships = new ArrayList<>(costCenter.getCommerceItemRelationships());
      relationships.addAll(costCenter.getShippingGroupRelationships());
      relationships.add(costCenter.getOrderRelationship());
      List<String> types = new ArrayList<>();
      for (Object relationship : relationships)
        types.add(B2BRelationshipTypes.typeToString(((CostCenterRelationship) relationship).getRelationshipType()));
      split += " " + costCenter.getIdentifier() + " " + types;
    }
    // The unassigned and remaining figures are read after the full split, and the identifier
    // lookup searches the order's cost centers for ENG.
    System.out.println("Order " + order.getId() + " split:" + split + "; sku-paper unassigned/remaining quantity "
                       + costCenterManager.getUnassignedQuantityForCommerceItem(paper) + "/"
                       + costCenterManager.getRemainingQuantityForCostCenter(paper) + ", sku-toner unassigned/remaining amount "
                       + costCenterManager.getUnassignedAmountForCommerceItem(toner) + "/"
                       + costCenterManager.getRemainingAmountForCostCenter(toner) + "; ENG found as "
                       + costCenterManager.getCostCenterByIdentifier(order.getCostCenters(), "ENG").getId());
    return order;
  }

  /** Saves the order, finds it through its cost centers, recalculates their amounts, removes it. */
  void savedOrder(B2BOrder pOrder) throws Exception {
    // The order is saved before anything is looked up by cost center, because those lookups go to
    // stored orders.
    orderManager.updateOrder(pOrder);
    costCenterManager.recalculateCostCenterAmounts(pOrder);
    System.out.println("Saved order " + pOrder.getId());
    for (Object element : pOrder.getCostCenters()) {
      CostCenter costCenter = (CostCenter) element;
      // The lookup by cost center id is printed next to the reverse lookup from the cost center to
      // its order, along with the amount after the recalculation above.
      System.out.println("  " + costCenter.getIdentifier() + ": orders "
                         + costCenterManager.getOrderIdsForCostCenter(costCenter.getId(), 0, -1)
                         + ", order of the cost center " + orderManager.getOrderForCostCenter(costCenter).getId()
                         + ", recalculated amount " + costCenter.getAmount());
    }
    // After removal, the in-memory order still holds its cost centers, so the first one's id can
    // still be read and looked up again.
    orderManager.removeOrder(pOrder.getId());
    String first = ((CostCenter) pOrder.getCostCenters().get(0)).getId();
    System.out.println("Removed order " + pOrder.getId() + ": orders of " + first + " now "
                       + costCenterManager.getOrderIdsForCostCenter(first, 0, -1));
  }

  /** The cost centers on a user's profile and its default one, as "identifier: description". */
  public String costCenters(RepositoryItem pProfile) {
    List<String> costCenters = new ArrayList<>();
    // Every element returned from the profile tools is treated as a repository item with
    // identifier and description properties.
    for (Object costCenter : profileTools.getUsersCostCenterList(pProfile))
      costCenters.add(describe((RepositoryItem) costCenter));
    // The default cost center is read straight from the profile's defaultCostCenter property. When
    // it is unset, describe gives null, which prints as "null".
    return costCenters + ", default " + describe((RepositoryItem) pProfile.getPropertyValue("defaultCostCenter"));
  }

  private static String describe(RepositoryItem pCostCenter) {
    // Returns null for a missing item instead of failing, so a profile with no default cost center
    // can still be printed.
    return pCostCenter == null ? null
      : pCostCenter.getPropertyValue("identifier") + ": " + pCostCenter.getPropertyValue("description");
  }

  /** A user adds two cost centers to the profile, edits one and removes the other. */
  void profileCostCenters() throws Exception {
    RepositoryItem profile = profileRepository.getItem(newProfile("purchaser"), "user");
    profileFormHandler.setProfile(profile);
    DynamoHttpServletResponse response = new DynamoHttpServletResponse();
    System.out.println("Cost centers of the profile of " + profile.getPropertyValue("login"));
    // Each row gives an identifier, a description and a default flag. LAB is added as the default,
    // which shows in the printout until LAB is removed.
    for (String[] costCenter : new String[][] {{"OPS", "Operations", "false"}, {"LAB", "Laboratory", "true"}}) {
      profileFormHandler.setAddCostCenterIdentifier(costCenter[0]);
      profileFormHandler.setAddCostCenterDescription(costCenter[1]);
      profileFormHandler.setDefaultCostCenter(Boolean.parseBoolean(costCenter[2]));
      // A fresh request is built for each action, so the current request always carries this
      // profile.
      profileFormHandler.handleAddCostCenter(request(profile.getRepositoryId()), response);
      System.out.println("  added " + costCenter[0] + ": " + costCenters(profile));
    }
    // The edit keeps the OPS identifier, changes its description and passes false for the default
    // flag.
    profileFormHandler.setEditCostCenterIdentifier("OPS");
    profileFormHandler.setEditCostCenterDescription("Operations and logistics");
    profileFormHandler.setDefaultCostCenter(false);
    profileFormHandler.handleEditCostCenter(request(profile.getRepositoryId()), response);
    System.out.println("  edited OPS: " + costCenters(profile));
    profileFormHandler.setRemoveCostCenterIdentifier("LAB");
    profileFormHandler.handleRemoveCostCenter(request(profile.getRepositoryId()), response);
    System.out.println("  removed LAB: " + costCenters(profile));
  }

  /** An address item of a user's profile, as the profile's address book keeps it; returns its id. */
  public String newAddress(String pName, String pAddress, String pCity) throws RepositoryException {
    // The address is stored as a contactInfo item in the profile repository, and its id is what
    // the cart's billing address id refers to.
    MutableRepositoryItem address = profileRepository.createItem("contactInfo");
    address.setPropertyValue("lastName", pName);
    address.setPropertyValue("address1", pAddress);
    address.setPropertyValue("city", pCity);
    profileRepository.addItem(address);
    return address.getRepositoryId();
  }

  /** A new order of the buyer as the shopper's current order in the cart, with a cost center chosen. */
  public B2BOrder cartOrder(String pBuyerId, String pCostCenterIdentifier) throws Exception {
    B2BOrder order = (B2BOrder) orderManager.createOrder(pBuyerId);
    // The cart works on the holder's current order, so this order receives the items the cart adds
    // next.
    shoppingCart.setCurrent(order);
    cart.setProfile(profileRepository.getItem(pBuyerId, "user"));
    // The new cost center is added to the order and also selected on the cart, which assigns the
    // items it adds to that cost center.
    cart.setCostCenter(costCenterManager.addCostCenterToOrder(order, costCenterManager.createCostCenter(pCostCenterIdentifier)));
    return order;
  }

  /**
   * A buyer adds two skus to the cart with a cost center chosen and pays by invoice; the order is
   * looked up by that cost center and another order is cancelled.
   */
  void shoppingCart() throws Exception {
    String buyer = newProfile("shopper");
    B2BOrder order = cartOrder(buyer, "DEPT");
    DynamoHttpServletResponse response = new DynamoHttpServletResponse();
    DynamoHttpServletRequest request = request(buyer);
    // Each sku named in catalogRefIds gets its quantity from the request parameter of the same
    // name: 5 pens and 3 pads.
    request.setParameter("sku-pen", "5");
    request.setParameter("sku-pad", "3");
    cart.setCatalogRefIds(new String[] {"sku-pen", "sku-pad"});
    cart.handleAddItemToOrder(request, response);
    // Items are added in the order of catalogRefIds, so the first commerce item is the pen.
    B2BCommerceItem pen = (B2BCommerceItem) order.getCommerceItems().get(0);
    System.out.println("Cart order " + order.getId() + ": " + order.getCommerceItems().size() + " items, sku-pen x"
                       + costCenterManager.getCostCenterCommerceItemRelationship(order, pen.getId(),
                                                                                 cart.getCostCenter().getId()).getQuantity()
                       + " assigned to " + cart.getCostCenter().getIdentifier());

    // Choosing the invoice name as the credit card name makes the move to confirmation pay by
    // invoice request. The PO number and billing address set next fill that request.
    cart.setSelectedCreditCardName(cart.getGenerateInvoiceCCName());
    cart.setPONumber("PO-2026-17");
    cart.setBillingAddressId(newAddress("Buyer Ltd", "1 Market Street", "Springfield"));
    cart.handleMoveToConfirmation(request(buyer), response);
    // The invoice payment group is expected first in the order's payment groups, as the cast
    // relies on.
    InvoiceRequest invoice = (InvoiceRequest) order.getPaymentGroups().get(0);
    System.out.println("  paid by invoice request " + invoice.getId() + ": PO " + invoice.getPONumber() + ", bill to "
                       + invoice.getBillingAddress().getAddress1() + "; sent to " + response.getRedirect());
    // The order lookup gets the chosen cost center's id as costCenterId, and the printout shows
    // the orders it finds.
    System.out.println("  orders of cost center " + cart.getCostCenter().getId() + ": "
                       + render(orderLookup, buyer, "costCenterId", cart.getCostCenter().getId()));

    // A second order of the same buyer, made only to be cancelled through the cart.
    String other = orderManager.createOrder(buyer).getId();
    cart.setOrderIdToCancel(other);
    cart.handleCancelOrder(request(buyer), response);
    System.out.println("Cancelled order " + other + ", sent to " + response.getRedirect() + "; its orders now: "
                       + render(orderLookup, buyer, "userId", buyer).get("result"));
    Class<?> action = atg.b2bcommerce.order.scheduled.ScheduledOrderAction.class;
    // The global property editor registry and the locale-aware one are each asked for an editor
    // for the same class.
    System.out.println("Editors of " + action.getName() + ": " + PropertyEditorManager.findEditor(action).getClass().getName()
                       + ", " + LocalePropertyEditorManager.findEditor(action, Locale.getDefault()).getClass().getName());
  }

  /** Two orders await an approver: one is approved through the form, one rejected by a message. */
  void approval() throws Exception {
    String buyer = newProfile("buyer");
    String approver = newProfile("approver");
    // Both orders name the same approver and site, so one droplet query by that approver covers
    // both.
    B2BOrder first = awaitingApproval(buyer, approver, "site-a");
    B2BOrder second = awaitingApproval(buyer, approver, "site-a");
    System.out.println("Awaiting approval by " + approver + ": "
                       + render(approvalRequiredDroplet, approver, "approverid", approver));

    // The first order is approved through the form handler, with a message from the approver
    // attached.
    approvalFormHandler.setOrderId(first.getId());
    approvalFormHandler.setApproverMessage("Within budget");
    DynamoHttpServletResponse response = new DynamoHttpServletResponse();
    approvalFormHandler.handleApproveOrder(request(approver), response);
    System.out.println("Approved " + first.getId() + " through the form, sent to " + response.getRedirect());
    // The second order is rejected without the form handler: the decision is sent as a message and
    // reaches recordApprovalDecision through the mapper.
    sendDecision(second, approver, ApprovalMessage.REJECTED);
    System.out.println("Rejected " + second.getId() + " by a message on the " + APPROVAL_PORT + " port");
    for (B2BOrder order : new B2BOrder[] {first, second})
      System.out.println("  " + order.getId() + ": " + orderRepository.getItem(order.getId(), "order").getPropertyValue("state")
                         + ", approvers " + order.getApproverIds() + ", messages " + order.getApproverMessages());
    // Rendered again after both decisions, so the two results can be compared with the first
    // query.
    System.out.println("Awaiting approval now: " + render(approvalRequiredDroplet, approver, "approverid", approver));
    System.out.println("Decided by " + approver + ": " + render(approvedDroplet, approver, "approverid", approver));
  }

  /** Pays an order by invoice through the processor; prints the invoice made and the message the sink got. */
  void invoices() throws Exception {
    InvoiceRequestInfo info = invoiceRequestInfo(orderPaidByInvoice("PO-4711", 30));
    // The authorization's status is passed into debit. The debit runs the invoice chains, and the
    // sink receives the message during that debit.
    PaymentStatus status = invoiceRequestProcessor.debit(info, invoiceRequestProcessor.authorize(info));
    System.out.println("Debit by invoice request " + info.getPONumber() + ": success " + status.getTransactionSuccess()
                       + ", amount " + status.getAmount() + ", transaction " + status.getTransactionId()
                       + " at " + status.getTransactionTimestamp());
    // Takes the newest message received. If the debit produced no message, the list is empty and
    // get fails.
    InvoiceMessage message = receivedInvoiceMessages.get(receivedInvoiceMessages.size() - 1);
    // Looks the invoice up by the number carried in the message and takes the first invoice with
    // that number.
    RepositoryItem invoice = invoiceManager.getInvoicesForInvoiceNumber(message.getInvoiceNumber())[0];
    System.out.println("  invoice " + invoice.getRepositoryId() + " due " + invoice.getPropertyValue("paymentDueDate")
                       + "; the sink received it for profile " + message.getProfile().getRepositoryId());
  }
}
