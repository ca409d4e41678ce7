/*
 * Tests the approval droplets, the approval form handler and the approval message pipeline against
 * an Example fixture. setUp makes a buyer, an approver and three orders awaiting that approver,
 * one on each of the sites "a", "b" and "c", with fixed submitted dates so that every listing has
 * a known order. The helper awaiting renders the approval-required droplet as the approver for the
 * approver's own orders, and ids turns order indexes into the id lists the droplets return.
 * Recorder stands in for chains of the message pipeline and keeps each parameter map it is handed,
 * so a test can count runs and read what the mapper passed.
 */
package atg.b2bcommerce.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import atg.b2bcommerce.example.Example;
import atg.b2bcommerce.order.B2BOrder;
import atg.multisite.SiteContextManager;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;
import atg.servlet.DynamoHttpServletResponse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import org.junit.Before;
import org.junit.Test;

public class ApprovalTest {
  private Example example;
  private String buyer;
  private String approver;
  /**
   * Orders 0, 1 and 2 lie on sites a, b and c; the site tests rely on that, as siteIds a and c
   * yield indexes 0 and 2.
   */
  private B2BOrder[] orders;

  @Before
  public void setUp() throws Exception {
    example = new Example();
    buyer = example.newProfile("buyer");
    approver = example.newProfile("approver");
    orders = new B2BOrder[] {example.awaitingApproval(buyer, approver, "a"), example.awaitingApproval(buyer, approver, "b"),
                             example.awaitingApproval(buyer, approver, "c")};
    for (int i = 0; i < orders.length; i++) {
      // Submitted dates of 0, 1000 and 2000 ms make ascending order equal to index order. The
      // update saves each date, because the droplets read orders from the repository.
      orders[i].setSubmittedDate(new java.util.Date(1000L * i));
      example.orderManager.updateOrder(orders[i]);
    }
  }

  private Map<String, Object> awaiting(Object... pParameters) throws Exception {
    // approverid comes first so every call asks for the approver's orders; the caller's arguments
    // follow as further name and value pairs.
    List<Object> parameters = new ArrayList<>(Arrays.asList("approverid", approver));
    parameters.addAll(Arrays.asList(pParameters));
    return example.render(example.approvalRequiredDroplet, approver, parameters.toArray());
  }

  private List<String> ids(int... pIndexes) {
    List<String> ids = new ArrayList<>();
    for (int index : pIndexes)
      ids.add(orders[index].getId());
    return ids;
  }

  /** A processor that records the parameters of the chains it is in. */
  static class Recorder implements PipelineProcessor {
    final List<Map> mParams = new ArrayList<>();
    /**
     * Returns 1, its only return code, so the chain goes on normally after the map is recorded.
     */
    public int runProcess(Object pParam, PipelineResult pResult) { mParams.add((Map) pParam); return 1; }
    public int[] getRetCodes() { return new int[] {1}; }
  }

  @Test
  public void ordersAwaitingTheApproverAreListedInTheirStatesOnly() throws Exception {
    // Adds an order for another approver, and an order that lists the approver as authorized but
    // was never submitted for approval; neither may show up in the approver's listing.
    String otherApprover = example.newProfile("other");
    B2BOrder other = example.awaitingApproval(buyer, otherApprover, "a");
    B2BOrder incomplete = (B2BOrder) example.orderManager.createOrder(buyer);
    incomplete.setAuthorizedApproverIds(Collections.singletonList(approver));
    example.orderManager.updateOrder(incomplete);
    Map<String, Object> rendered = awaiting();
    assertEquals("output", rendered.get("rendered"));
    assertEquals(ids(0, 1, 2), rendered.get("result"));
    // totalCount counts only the three awaiting orders, not the incomplete one.
    assertEquals(3, rendered.get("totalCount"));
    assertEquals(Collections.singletonList(other.getId()),
                 example.render(example.approvalRequiredDroplet, otherApprover, "approverid", otherApprover).get("result"));
  }

  @Test
  public void pagesCarryTheirRangeAndTheNextAndPreviousIndexes() throws Exception {
    // A page of 2 from the start shows orders 0 and 1; nextIndex is 0 + 2 = 2, there is no
    // previous page, and endRange is 2.
    Map<String, Object> first = awaiting("numOrders", "2");
    assertEquals(ids(0, 1), first.get("result"));
    assertEquals(2, first.get("nextIndex"));
    assertNull(first.get("previousIndex"));
    assertEquals(2, first.get("endRange"));
    // From index 2 only order 2 remains. previousIndex is 2 - 2 = 0, there is no next page because
    // 2 + 2 passes the total of 3, and startRange and endRange are both 3, the one-based position
    // of that order.
    Map<String, Object> last = awaiting("numOrders", "2", "startIndex", "2");
    assertEquals(ids(2), last.get("result"));
    assertEquals(0, last.get("previousIndex"));
    assertNull(last.get("nextIndex"));
    assertEquals(3, last.get("startRange"));
    assertEquals(3, last.get("endRange"));
    assertEquals(3, last.get("totalCount"));
    example.approvalRequiredDroplet.setSortAscending(false);
    assertEquals(ids(2, 1, 0), awaiting().get("result"));
  }

  @Test
  public void siteIdsWinOverTheSiteScope() throws Exception {
    // siteIds a and c pick orders 0 and 2 even though siteScope is also given.
    assertEquals(ids(0, 2), awaiting("siteIds", Arrays.asList("a", "c"), "siteScope", "current").get("result"));
    SiteContextManager.setCurrentSiteId("b");
    assertEquals(ids(1), awaiting("siteScope", "current").get("result"));
    // A sharing group of sites a and b makes the "cart" scope return the orders of both sites.
    example.siteGroupManager.addSharingGroup("cart", "a", "b");
    assertEquals(ids(0, 1), awaiting("siteScope", "cart").get("result"));
    assertEquals(ids(0, 1, 2), awaiting("siteScope", "all").get("result"));
    // Clears the current site again so that later tests are not filtered by site b.
    SiteContextManager.setCurrentSiteId(null);
  }

  @Test
  public void anotherUsersOrdersAnErrorAndNoOrdersRenderTheirOpenParameters() throws Exception {
    String intruder = example.newProfile("intruder");
    // A user asking for another approver's orders gets the error open parameter and the localized
    // NoPermissionForOrders message.
    Map<String, Object> denied = example.render(example.approvalRequiredDroplet, intruder, "approverid", approver);
    assertEquals("error", denied.get("rendered"));
    assertEquals(ApprovalUserMessages.format("NoPermissionForOrders", java.util.Locale.getDefault()), denied.get("errorMessage"));
    assertEquals("error", example.render(example.approvedDroplet, intruder, "approverid", approver).get("rendered"));
    assertEquals("error", example.render(example.approvedDroplet, approver).get("rendered"));
    // Asking for one's own orders when there are none renders empty, not error; the approved
    // droplet is empty here because nothing has been decided yet.
    assertEquals("empty", example.render(example.approvalRequiredDroplet, intruder, "approverid", intruder).get("rendered"));
    assertEquals("empty", example.render(example.approvedDroplet, approver, "approverid", approver).get("rendered"));
    // With an item name the repository doesn't know, the query fails and the droplet renders
    // error.
    example.approvalRequiredDroplet.setOrderRepositoryItemName("noSuchItem");
    assertEquals("error", awaiting().get("rendered"));
  }

  @Test
  public void theFormApprovesAndRejectsOrdersWhichTheApprovedDropletThenLists() throws Exception {
    ApprovalFormHandler form = example.approvalFormHandler;
    form.setOrderId(orders[0].getId());
    form.setApproverMessage("ok");
    DynamoHttpServletResponse response = new DynamoHttpServletResponse();
    // handleApproveOrder returns false because it redirects. The decision is saved as APPROVED,
    // with the approver's id and message appended to the order.
    assertFalse(form.handleApproveOrder(example.request(approver), response));
    assertEquals("approved.jsp", response.getRedirect());
    assertEquals("APPROVED", example.orderRepository.getItem(orders[0].getId(), "order").getPropertyValue("state"));
    assertEquals(Collections.singletonList(approver), orders[0].getApproverIds());
    assertEquals(Collections.singletonList("ok"), orders[0].getApproverMessages());

    form.setOrderId(orders[1].getId());
    // With a null message the rejection adds no approver message.
    form.setApproverMessage(null);
    form.handleRejectOrder(example.request(approver), response);
    assertEquals("rejected.jsp", response.getRedirect());
    assertEquals("FAILED_APPROVAL", example.orderRepository.getItem(orders[1].getId(), "order").getPropertyValue("state"));

    // The approved droplet lists both the approved and the rejected order: totalCount is 2, and a
    // page of 1 shows order 0 first, with nextIndex 1.
    Map<String, Object> approved = example.render(example.approvedDroplet, approver, "approverid", approver, "numOrders", "1");
    assertEquals(ids(0), approved.get("result"));
    assertEquals(1, approved.get("nextIndex"));
    assertEquals(2, approved.get("totalCount"));
    assertEquals(ids(2), awaiting().get("result"));
  }

  @Test
  public void aFailingApprovalSendsToTheErrorUrlWithAFormError() throws Exception {
    ApprovalFormHandler form = example.approvalFormHandler;
    // An unknown order makes each handler redirect to its error URL and record a form exception.
    form.setOrderId("noSuchOrder");
    DynamoHttpServletResponse response = new DynamoHttpServletResponse();
    assertFalse(form.handleApproveOrder(example.request(approver), response));
    assertEquals("approve.jsp", response.getRedirect());
    assertEquals("unableToApproveOrder", form.getFormExceptions().get(0).getErrorCode());
    assertFalse(form.handleRejectOrder(example.request(approver), response));
    assertEquals("reject.jsp", response.getRedirect());
  }

  @Test
  public void messagesRunTheChainOfTheirTypeOrTheErrorChain() throws Exception {
    // A REJECTED decision sent as a message takes the order to FAILED_APPROVAL, the same state the
    // form gives.
    example.sendDecision(orders[0], approver, ApprovalMessage.REJECTED);
    assertEquals("FAILED_APPROVAL", example.orderRepository.getItem(orders[0].getId(), "order").getPropertyValue("state"));
    assertEquals(Collections.singletonList(approver), orders[0].getApproverIds());

    Recorder required = new Recorder();
    Recorder errors = new Recorder();
    example.approvalPipelineManager.addChain("approvalRequired", required);
    example.approvalPipelineManager.addChain("approvalMessageError", errors);
    // Maps the approval-required message type to the recording chain, so the test can see what the
    // mapper passes for it.
    example.messagePipelineMapper.getMessageTypeToChainNameMap().setProperty(ApprovalRequiredMessage.TYPE, "approvalRequired");
    ObjectMessage message = example.messageSourceContext.createObjectMessage(Example.APPROVAL_PORT);
    message.setObject(new ApprovalRequiredMessage());
    message.setJMSType(ApprovalRequiredMessage.TYPE);
    example.messageSourceContext.sendMessage(Example.APPROVAL_PORT, message);
    assertEquals(1, required.mParams.size());
    // The mapper passes the JMS message itself and the name of the port it came in on.
    assertEquals(message, required.mParams.get(0).get(ApprovalConstants.OBJECT_MESSAGE));
    assertEquals(Example.APPROVAL_PORT, required.mParams.get(0).get(ApprovalConstants.PORT_NAME));

    // An unknown status is refused: the test expects the error chain to run once and the order to
    // stay pending.
    example.sendDecision(orders[1], approver, "maybe");
    assertEquals(1, errors.mParams.size());
    assertEquals("PENDING_APPROVAL", example.orderRepository.getItem(orders[1].getId(), "order").getPropertyValue("state"));
    // With no chain mapped for the decision type, even an APPROVED decision goes to the error
    // chain and records no approver.
    example.messagePipelineMapper.getMessageTypeToChainNameMap().remove(ApprovalMessage.TYPE);
    example.sendDecision(orders[1], approver, ApprovalMessage.APPROVED);
    assertEquals(2, errors.mParams.size());
    assertTrue(orders[1].getApproverIds().isEmpty());
    // A text message whose methods all return null; the test expects the mapper to run no chain
    // for it, so the error count stays at 2.
    example.messagePipelineMapper.receiveMessage(Example.APPROVAL_PORT, (Message) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {TextMessage.class}, (proxy, method, args) -> null));
    assertEquals(2, errors.mParams.size());
  }
}
