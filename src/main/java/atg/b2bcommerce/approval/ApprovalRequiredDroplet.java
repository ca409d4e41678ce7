package atg.b2bcommerce.approval;

import atg.core.util.StringUtils;
import atg.multisite.SiteContextManager;
import atg.multisite.SiteGroupManager;
import atg.nucleus.naming.ComponentName;
import atg.nucleus.naming.ParameterName;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.repository.SortDirective;
import atg.repository.SortDirectives;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.servlet.RequestLocale;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.servlet.ServletException;

/**
 * <p>
 * This servlet looks for a list of Orders which require the given approverId to approve it.   The only required parameter
 * is the approverId of the profile being rendered.
 *
 * <dl>
 * <dt>Input Parameters
 * <dd>
 * <ul>
 * <li>approverid - the approverId.
 * <li>startIndex - the 0-based index of the first order to query.  This defaults to 0 if not specified.  This parameter is
 * optional.
 * <li>numOrders - the number of orders to return.  This parameter is optional.  If it is not specified, the
 * defaultNumOrders property is used.
 * <li>siteIds (optional) - this parameter is an (unordered) collection of String siteIds.  If it is specified, only orders
 * associated with specified sites will be returned.  If this parameter is specified, "siteScope" is ignored.
 * <li>siteScope - this String parameter is used to specify the scope of sites for which orders are returned.  Valid values are
 * "all" (all sites global can access), "current" (only the current site is considered) or any string which represents a
 * share-able-type ID -- in this case, all sites which share the named share-able-type ID are considered.
 * If not specified, the siteScope property is used.
 * </ul>
 *
 * <dt>Paging Output Parameters</dt>
 * <dd>
 *  These parameters carry paging information for the output pages.  To retrieve the next page, the caller should specify
 *  startIndex == the value returned in "nextIndex" in the previous result set, and the same numOrders.
 *
 * <ul>
 * <li>ERRORMESSAGE - this parameter is set to the error message to display if the error was set
 * <li>STARTRANGE - this output parameter is the 1-based index of the first order in the result set.  To reiterate, this is a
 * 1-based index, not a 0-based index like "startIndex".
 * <li>ENDRANGE - this output parameter is the 1-based index of the last order in the result set.
 * <li>COUNT - this parameter is the number of orders returned.  It will be less than or equal to "numOrders".
 * <li>PREVIOUSINDEX - this parameter is a 0-based index meant to take the caller to the previous set of orders.  It is only
 * set if a previous set of orders exists).
 * <li>NEXTINDEX - this parameter is a 0-based index meant to take the caller to the next set of orders.  It is only set if a
 * next set of orders exists).
 * <li>TOTALCOUNT - this parameter is the total number of Orders which satisfy the order query, regardless of paging.  It is
 * only set if queryTotal is true.
 * </ul>
 *
 * <dt>Output Parameters</dt>
 * <dd>
 * <ul>
 * <li>result - this parameter is set to the array of orders retrieved.
 * <li>OUTPUT - a oparameter that is rendered if any orders were found which require approval by the given profile.  In
 * addition to the result parameter, the count, startRange, endRange and paging parameters are set.
 * <li>EMPTY - a oparameter that is rendered if no orders were found.
 * <li>ERROR - a oparameter that is rendered if any errors occurred.
 * </ul>
 *
 * @beaninfo
 *    description: > 
 * This servlet looks for a list of Orders which require the given approverId to approve it.   The only required parameter
 * is the approverId of the profile being rendered.
 * 
 */

public class ApprovalRequiredDroplet
  extends DynamoServlet
{
  //-------------------------------------
  // member variables
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovalRequiredDroplet.java#2 $$Change: 651448 $";
  
  /** The resource bundle for user messages */
  public static String RESOURCE_BUNDLE =
    "atg.b2bcommerce.approval.UserMessages";
  
  /** Locale keys */
  static final ParameterName LOCALE_PARAM = ParameterName.getParameterName("locale");
  
  /** Input Parameter. */
  public static final ParameterName APPROVERID = ParameterName.getParameterName("approverid");
  
  /** Optional Input Parameter specifying the siteIds to query for approved orders. */
  public static final ParameterName SITEIDS = ParameterName.getParameterName("siteIds");
  
  /** Optional Input Parameter specifying the site scope to query for approved orders; if SITEIDS is also specified, this
    * property is ignored. */
  public static final ParameterName SITESCOPE = ParameterName.getParameterName("siteScope");
  
  /** Optional input Parameter. */
  public static final ParameterName STARTINDEX = ParameterName.getParameterName("startIndex");
  
  /** Optional input Parameter. */
  public static final ParameterName NUMORDERS = ParameterName.getParameterName("numOrders");
  
  /** Output Parameters. */
  static final String RESULT = "result";
  static final String COUNT = "count";
  static final String NEXTINDEX = "nextIndex";
  static final String PREVIOUSINDEX = "previousIndex";
  
  /** Open param that is rendered if errors occurred */
  static final String ERROR = "error";
  static final String ERRORMESSAGE = "errorMessage";
  
  /** Open param that is rendered if nothing was found. */
  static final String EMPTY = "empty";
  
  /** Open param that is rendered if items were retrieved. */
  static final String OUTPUT = "output";
  
  /** This out parameter is the total number of orders which satisfy the order query, regardless of paging. */
  static final String TOTAL_COUNT = "totalCount";
  
  /** This out parameter is the 1-based index of the first order in the result set. */
  static final String STARTRANGE = "startRange";
  
  /** This out parameter is the 1-based index of the last order in the result set. */
  static final String ENDRANGE = "endRange";
  
  /** This value is the default siteScope.  It means 'all sites global can access' */
  public static final String ALL = "all";
  
  /** This siteScope value means 'only the current site is considered' */
  public static final String CURRENT = "current";

  /**
   * These are message keys passed to ApprovalUserMessages.format together with the user's locale.
   */
  protected static final String MSG_GENERAL_ERROR = "GeneralError";
  protected static final String MSG_NO_PERMISSION_FOR_ORDERS = "NoPermissionForOrders";
  
  //-------------------------------------
  // property: defaultNumOrders
  //-------------------------------------
  protected static int DEFAULT_NUM_ORDERS = 10;
  /**
   * This is used when the numOrders parameter is absent or empty.
   */
  private int mDefaultNumOrders = DEFAULT_NUM_ORDERS;
  public void setDefaultNumOrders(int pDefaultNumOrders) {
    mDefaultNumOrders = pDefaultNumOrders;
  }
  public int getDefaultNumOrders() {
    return mDefaultNumOrders;
  }
  
  
  //-------------------------------------
  // property: orderRepository
  //-------------------------------------
  private Repository mOrderRepository;
  public Repository getOrderRepository() {
    return mOrderRepository;
  }
  public void setOrderRepository(Repository pOrderRepository) {
    mOrderRepository = pOrderRepository;
  }
  
  //-------------------------------------
  // property: orderStatesRequiringApproval
  //-------------------------------------
  private String[] mOrderStatesRequiringApproval;
  public String[] getOrderStatesRequiringApproval() {
    return mOrderStatesRequiringApproval;
  }
  public void setOrderStatesRequiringApproval(String[] pOrderStatesRequiringApproval) {
    mOrderStatesRequiringApproval = pOrderStatesRequiringApproval;
  }
  
  //-------------------------------------
  // property: orderRepositoryItemName
  //-------------------------------------
  private String mOrderRepositoryItemName = "order";
  public String getOrderRepositoryItemName() {
    return mOrderRepositoryItemName;
  }
  public void setOrderRepositoryItemName(String pOrderRepositoryItemName) {
    mOrderRepositoryItemName = pOrderRepositoryItemName;
  }
  
  //-------------------------------------
  // property: orderStatePropertyName
  //-------------------------------------
  private String mOrderStatePropertyName = "state";
  public String getOrderStatePropertyName() {
    return mOrderStatePropertyName;
  }
  public void setOrderStatePropertyName(String pOrderStatePropertyName) {
    mOrderStatePropertyName = pOrderStatePropertyName;
  }
  
  //-------------------------------------
  // property: authorizedApproverIdsPropertyName
  //-------------------------------------
  private String mAuthorizedApproverIdsPropertyName = "authorizedApproverIds";
  public String getAuthorizedApproverIdsPropertyName() {
    return mAuthorizedApproverIdsPropertyName;
  }
  public void setAuthorizedApproverIdsPropertyName(String pAuthorizedApproverIdsPropertyName) {
    mAuthorizedApproverIdsPropertyName = pAuthorizedApproverIdsPropertyName;
  }
  
  //-------------------------------------
  // property: orderSiteIdPropertyName
  //-------------------------------------
  private String mOrderSiteIdPropertyName = "siteId";
  public String getOrderSiteIdPropertyName() {
    return mOrderSiteIdPropertyName;
  }
  public void setOrderSiteIdPropertyName(String pOrderSiteIdPropertyName) {
    mOrderSiteIdPropertyName = pOrderSiteIdPropertyName;
  }
  
  //-------------------------------------
  // property: siteGroupManager
  //-------------------------------------
  private SiteGroupManager mSiteGroupManager = null;
  public void setSiteGroupManager (SiteGroupManager pSiteGroupManager) {
    mSiteGroupManager = pSiteGroupManager;
  }
  public SiteGroupManager getSiteGroupManager () {
    return mSiteGroupManager;
  }
  
  /**
   * <p>
   * This Component name specifies the Component name of the logged-in user's Profile.
   * 
   *
   * @beaninfo
   *        description: The path of the Profile component.
   */
  protected ComponentName mProfilePath;
  /**
   * A null path clears the profile path.
   */
  public void setProfilePath(String pProfilePath) {
    if (pProfilePath != null)
      mProfilePath = ComponentName.getComponentName(pProfilePath);
    else mProfilePath = null;
  }
  public String getProfilePath() { 
    if (mProfilePath != null)
        return mProfilePath.getName();
    return null; 
  }
  
  //-------------------------------------
  // property: enableSecurity
  //-------------------------------------
  private boolean mEnableSecurity = false;
  public boolean isEnableSecurity() {
    return mEnableSecurity;
  }
  public void setEnableSecurity(boolean pEnableSecurity) {
    mEnableSecurity = pEnableSecurity;
  }
  
  //-------------------------------------
  // property: orderByProperty
  //-------------------------------------
  private String mOrderByProperty = "submittedDate";
  public String getOrderByProperty() {
    return mOrderByProperty;
  }
  public void setOrderByProperty(String pOrderByProperty) {
    mOrderByProperty = pOrderByProperty;
  }
  
  //-------------------------------------
  // property: sortAscending
  //-------------------------------------
  private boolean mSortAscending = true;
  public boolean getSortAscending() {
    return mSortAscending;
  }
  public void setSortAscending(boolean pSortAscending) {
    mSortAscending = pSortAscending;
  }
  
  //-------------------------------------
  // property: queryTotal
  //-------------------------------------
  private boolean mQueryTotal = true;
  public boolean isQueryTotal() {
    return mQueryTotal;
  }
  public void setQueryTotal(boolean pQueryTotal) {
    mQueryTotal = pQueryTotal;
  }
  
  //-------------------------------------
  // property: siteScope
  //-------------------------------------
  private String mSiteScope = ALL;
  /**
   * This is the fallback used only when both the siteIds and siteScope parameters are absent or
   * empty.
   */
  public void setSiteScope(String pSiteScope) {
    mSiteScope = pSiteScope;
  }
  public String getSiteScope() {
    return mSiteScope;
  }
  
  
  /**
   * This servlet looks for a list of Orders which require the given approverId to approve it.   The only required parameter
   * is the approverId of the profile being rendered.
   */
  public void service (DynamoHttpServletRequest pRequest,
                       DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {    
    // When enableSecurity is on, the approverId parameter must equal the repository id of the
    // profile at profilePath. A null approverId never matches, and neither does a page with no
    // resolvable profile, which compares against "-1". Either way ERROR is rendered and no query
    // runs.
    String approverId = pRequest.getParameter(APPROVERID);
    if (isEnableSecurity () &&
        !getCurrentProfileId(pRequest).equals(approverId)) {
      String errMsg =
          ApprovalUserMessages.format(
            MSG_NO_PERMISSION_FOR_ORDERS, getUserLocale(pRequest, pResponse));
      pRequest.setParameter (ERRORMESSAGE, errMsg);
      pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
      return;
    }
    // siteIds is read as an object because only a Collection value is honoured. A value of any
    // other type is ignored, and siteScope decides instead.
    Object siteIdsParam = pRequest.getObjectParameter(SITEIDS);
    String siteScope = pRequest.getParameter(SITESCOPE);
    String startIndex = pRequest.getParameter(STARTINDEX);
    String numOrders = pRequest.getParameter(NUMORDERS);
    
    if (isLoggingDebug()) {
      logDebug("In service. Param approverid = " + approverId);
      logDebug("In service. Param siteIds = " + siteIdsParam);
      logDebug("In service. Param siteScope = " + siteScope);
      logDebug("In service. Param startIndex = " + startIndex);
      logDebug("In service. Param numOrders = " + numOrders);
    }
    
    // Parse the paging parameters, applying defaults.
    int startIndexInt;
    // Missing or empty startIndex means the first page. A non-numeric value makes Integer.parseInt
    // throw NumberFormatException, which is not caught here.
    if ((startIndex == null) || (startIndex.equals(""))) {
      startIndexInt = 0;
    } else {
      startIndexInt = Integer.parseInt(startIndex);
    }
    
    int numOrdersRequested;
    // Missing or empty numOrders falls back to defaultNumOrders. As with startIndex, a non-numeric
    // value throws NumberFormatException.
    if ((numOrders == null) || (numOrders.equals(""))) {
      numOrdersRequested = getDefaultNumOrders();
    } else {
      numOrdersRequested = Integer.parseInt(numOrders);
    }
    // One extra order is fetched so the code can tell whether a next page exists without a count
    // query. For example, numOrders 10 asks the repository for 11.
    int numOrdersInt = numOrdersRequested + 1; // query 1 extra order
    

    // Determine the set of sites to be queried.
    Collection<String> siteIds = null;
    // An explicit siteIds collection wins over siteScope. An empty collection is passed through
    // and then adds no site restriction in getOrderQuery.
    if (siteIdsParam instanceof Collection) {
    	siteIds = (Collection<String>) siteIdsParam;
    } else {
      if (StringUtils.isEmpty(siteScope)) {
        siteScope = getSiteScope();
      }
      // A null scope or "all" leaves siteIds null, which means orders from every site are
      // returned. The comparison ignores case.
      if (siteScope != null && !siteScope.equalsIgnoreCase(ALL)) {
        if (siteScope.equalsIgnoreCase(CURRENT)) {
          // With "current" but no current site in context, siteIds stays null, so the query is not
          // restricted to any site.
          String siteId = SiteContextManager.getCurrentSiteId();
          if (siteId != null) {
            siteIds = new ArrayList<String>();
            siteIds.add(siteId);
          }
        } else {
          // Any other scope is treated as a share-able type ID. This requires the siteGroupManager
          // property to be configured.
          siteIds = getSiteGroupManager ().getSharingSiteIds (siteScope);
        }
      }
    }
    if (isLoggingDebug()) {
      logDebug("In service. Site IDs to get = " + siteIds);
    }

    RepositoryItem [] orders = null;
    int totalCount = 0;
    // The page query and the count query are built by the same getOrderQuery call. They run
    // separately, so totalCount can differ from the page if orders change in between.
    try {
      orders = 
        getOrdersToBeApproved(approverId, startIndexInt, numOrdersInt, siteIds, pRequest, pResponse);

      if (isQueryTotal()) {
	      totalCount = 
	       getOrderCountToBeApproved(approverId, siteIds);
	    }

    } catch (RepositoryException e) {
      // Each caught failure logs the exception, sets errorMessage and renders ERROR with the
      // general message. getUserLocale can itself throw, and that would escape service.
      if (isLoggingError()) {
        logError(e);
      }
      String errMsg = ApprovalUserMessages.format(MSG_GENERAL_ERROR, getUserLocale(pRequest, pResponse));
      pRequest.setParameter (ERRORMESSAGE, errMsg);
      pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
      return;

    } catch (ServletException e) {
      if (isLoggingError()) {
        logError(e);
      }
      String errMsg = ApprovalUserMessages.format(MSG_GENERAL_ERROR, getUserLocale(pRequest, pResponse));
      pRequest.setParameter (ERRORMESSAGE, errMsg);
      pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
      return;
      
    } catch (IOException e) {
      if (isLoggingError()) {
        logError(e);
      }
      String errMsg = ApprovalUserMessages.format(MSG_GENERAL_ERROR, getUserLocale(pRequest, pResponse));
      pRequest.setParameter (ERRORMESSAGE, errMsg);
      pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
      return;
    }

    // Take the resulting orders and do some scrubbing on them -- only return 
    // the number that were requested, and make sure the paging params have the right values.
    boolean gotAllOrdersRequested = false;
    // When there are no orders, for example when startIndex is past the last order, only EMPTY is
    // rendered. None of the paging, count or result parameters are set.
    if (orders != null && orders.length > 0) {
      // first handle next index and next/previous index paging params.
      int startRange = startIndexInt + numOrdersRequested;
      // Receiving the extra order means at least one more order follows this page, so nextIndex is
      // published.
      if (orders.length > numOrdersRequested) {
        gotAllOrdersRequested = true;
        pRequest.setParameter(NEXTINDEX, new Integer(startRange));
        pRequest.setParameter(ENDRANGE, new Integer(startRange));
      } else {
        // This is a short, final page. If 4 orders come back at startIndex 20, endRange is 24 and
        // nextIndex is not set.
        pRequest.setParameter(ENDRANGE, new Integer(startIndexInt + orders.length));
      }
      // startRange is 1-based: startIndex 20 gives 21.
      pRequest.setParameter(STARTRANGE, new Integer(startIndexInt + 1));

      // figure out previous index.
      int endLastRange = (startIndexInt - numOrdersRequested);
      // previousIndex is set only when a full page fits before this one. startIndex 20 gives 10
      // and startIndex 10 gives 0, but startIndex 5 gives -5, so previousIndex is left unset.
      if (endLastRange > -1) {
        pRequest.setParameter(PREVIOUSINDEX, new Integer(endLastRange));
      }
    
      // second, return just the number of orders requested -- get rid of the extra one we queried.
      if (gotAllOrdersRequested) {
        pRequest.setParameter (COUNT, new Integer(numOrdersRequested));
        // The extra look-ahead order is dropped so the caller receives exactly numOrders items.
        RepositoryItem norders[] = new RepositoryItem[numOrdersRequested];
        System.arraycopy(orders, 0, norders, 0, numOrdersRequested);
        pRequest.setParameter(RESULT, norders);
      } else {
        pRequest.setParameter (COUNT, new Integer(orders.length));
        pRequest.setParameter(RESULT, orders);
      }
      // return the total size as well
      if (isQueryTotal()) {
        // totalCount is published only together with OUTPUT, never for EMPTY.
        pRequest.setParameter(TOTAL_COUNT, new Integer(totalCount));
      }
      pRequest.serviceLocalParameter(OUTPUT, pRequest, pResponse);
    } else { 
      // empty.
      pRequest.serviceLocalParameter(EMPTY, pRequest, pResponse);
    }
  } // end of service method


  /**
   * @param pApproverId the approverId
   * @param pStartIndex the index of the first order to query; 0-based.
   * @param pNumOrders the number of orders to query.   The pStartIndex/pNumOrders parameters are a paging mechanism used to
   *        retrieve small sets of the total number of orders at a time.  
   * @param pRequest ATG dynamo request object.
   * @param pResponse ATG dynamo response object.
   *
   * @exception RepositoryException if an error occurs while querying orders
   * @exception ServletException if a servlet error occurs
   * @exception IOException if an I/O error occurs
   */
  protected RepositoryItem[] getOrdersToBeApproved(String pApproverId, 
      int pStartIndex, int pNumOrders,
      DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws RepositoryException, ServletException, IOException {
    return getOrdersToBeApproved(pApproverId, pStartIndex, pNumOrders, null, pRequest, pResponse);
  }
    
  
  /**
   * @param pApproverId the approverId.
   * @param pStartIndex the index of the first order to query; 0-based.
   * @param pNumOrders the number of orders to query.   The pStartIndex/pNumOrders parameters are a paging mechanism used to
   *        retrieve small sets of the total number of orders at a time.
   * @param pSiteIds if this collection of siteIds is non-null and non-empty, only return orders which have a siteId in this
   *  collection.
   * @param pRequest ATG dynamo request object.
   * @param pResponse ATG dynamo response object.
   *
   * @exception RepositoryException if an error occurs while querying orders
   * @exception ServletException if a servlet error occurs
   * @exception IOException if an I/O error occurs
   */
  protected RepositoryItem[] getOrdersToBeApproved(String pApproverId, 
      int pStartIndex, int pNumOrders, Collection<String> pSiteIds,
      DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws RepositoryException, ServletException, IOException {
    // A new view is fetched for each call, and its query builder is taken from that view.
    RepositoryView rv = 
      getOrderRepository().getView(getOrderRepositoryItemName());
    
    Query masterQuery = getOrderQuery(pApproverId, pSiteIds, rv);
    if (isLoggingDebug()) {
      logDebug("order query: " + masterQuery);
    }
    
    // create the sort directive
    String orderByProperty = getOrderByProperty();
    SortDirectives sds = null;
    // A null orderByProperty skips sorting, and the repository decides the order of results.
    if (orderByProperty != null) {
      sds = new SortDirectives();
      sds.addDirective(new SortDirective(orderByProperty, getSortAscending() ? 
                                                          SortDirective.DIR_ASCENDING : 
                                                          SortDirective.DIR_DESCENDING));
    }

    // Now query the appropriate set of orders.
    RepositoryItem [] orders;
    if (sds != null) { // includes sorting
      // A negative count means no upper bound: every order from pStartIndex to the end is
      // returned.
      if (pNumOrders < 0) { // until the end
        orders = rv.executeQuery(masterQuery, pStartIndex, sds);
      } else { 
        // The end index is exclusive, so this asks for pNumOrders orders starting at pStartIndex.
        orders = rv.executeQuery(masterQuery, pStartIndex,
                                        pStartIndex + pNumOrders, sds);
      } 
    } else { // no sorting
      if (pNumOrders < 0) { // until the end
        orders = rv.executeQuery(masterQuery, pStartIndex);
      } else { // only a few at a time.
        orders = rv.executeQuery(masterQuery, pStartIndex,
                                        pStartIndex + pNumOrders);
      }
    } // end if
    return orders;
  }
  

  /**
   * @param pApproverId the approverId.
   *
   * @return the count of orders which must be approved by pApproverId
   * @exception RepositoryException if an error occurs while querying orders 
   */
  protected int getOrderCountToBeApproved(String pApproverId)
    throws RepositoryException 
  {
    // Passing null siteIds means the count is not restricted by site.
    return getOrderCountToBeApproved(pApproverId, null);
  }
  
  /**
   * @param pApproverId the approverId of the User.
   * @param pSiteIds if non-null, this is a Collection of String siteIds used to further restrict the query.
   *
   * @return the count of orders which must be approved by pApproverId
   * @exception RepositoryException if an error occurs while querying orders 
   */
  protected int getOrderCountToBeApproved(String pApproverId, Collection<String> pSiteIds)
    throws RepositoryException 
  {
    RepositoryView rv = 
      getOrderRepository().getView(getOrderRepositoryItemName());

    Query query = getOrderQuery(pApproverId, pSiteIds, rv);
    // The count ignores paging and sort order; it covers every order matching the query.
    return rv.executeCountQuery(query);

  }

  
  /**
   * @param pApproverId the approverId.
   * @param pSiteIds a Collection of String siteIds used to restrict the query, or null.
   * @param pView the order view which is the context for the resulting repository query
   *
   * @return the query of orders which must be approved by pApproverId
   * @exception RepositoryException if an error occurs while querying orders 
   */
  protected Query getOrderQuery(String pApproverId, Collection<String> pSiteIds, RepositoryView pView)
    throws RepositoryException 
  {
    QueryBuilder qb = pView.getQueryBuilder();

    // Build the orderState query...
    String [] states = getOrderStatesRequiringApproval();
    // orderStatesRequiringApproval must be configured, because a null array fails here. Each state
    // becomes an equality test on the state property.
    Query[] subQueries = new Query[states.length];
    for (int i = 0; i < states.length; i++) {
      QueryExpression stateExpr =
        qb.createPropertyQueryExpression(getOrderStatePropertyName());
      QueryExpression valueExpr =
        qb.createConstantQueryExpression(states[i]);
      subQueries[i] = 
        qb.createComparisonQuery(stateExpr, valueExpr, QueryBuilder.EQUALS);
    }
    Query query ;
    
    // With a single state its comparison is used directly, without wrapping it in an OR query.
    if (states.length == 1) {
      query = subQueries[0];
    } else {
      query = qb.createOrQuery(subQueries);
    }
    
    // optional: handle siteIds if they're not empty/null.
    if (pSiteIds != null && pSiteIds.size () > 0) {
      // The order's site id must be one of pSiteIds. This restriction is added only when the
      // collection is non-null and non-empty.
      String siteProperty = getOrderSiteIdPropertyName(); 
      QueryExpression property =
        qb.createPropertyQueryExpression (siteProperty);
      QueryExpression valueExpr = 
        qb.createConstantQueryExpression(pSiteIds);
      Query siteQuery = 
        qb.createIncludesQuery (valueExpr, property);
      Query [] andQuery = { query, siteQuery };
      query = qb.createAndQuery (andQuery);
    } // end if
    
    // Now AND that sub-query to the approverId query.
    QueryExpression approverIdsExpr =
      qb.createPropertyQueryExpression(getAuthorizedApproverIdsPropertyName ());
    QueryExpression approverIdExpr =
      qb.createConstantQueryExpression(pApproverId);
    // The approverId must be among the order's authorized approver ids. This test is always ANDed
    // in, whatever the state and site filters are.
    Query approverQuery =
      qb.createIncludesQuery(approverIdsExpr, approverIdExpr);
    Query [] andQuery = { query, approverQuery };
    query = qb.createAndQuery(andQuery);
    
    return query;
  }


  /*
   * Retrieves and returns the current repository user's profile id.
   *
   */
  protected String getCurrentProfileId(DynamoHttpServletRequest pRequest){
    // The profile is resolved by name within the current request.
    RepositoryItem profile = (RepositoryItem)pRequest.resolveName(mProfilePath); 
    if (profile != null) {
      return profile.getRepositoryId();
    }
    else {
      // When no profile is found, "-1" is returned instead of null, so the security check in
      // service can call equals on it.
      return "-1";
    }
  }
  
  //======================================================================
  //                   Locale stuff
  //======================================================================
  
  //-------------------------------------
  // property: defaultLocale
  //-------------------------------------
  Locale mDefaultLocale;
  public void setDefaultLocale(Locale pDefaultLocale) { mDefaultLocale = pDefaultLocale; }
  public Locale getDefaultLocale() {
    if (mDefaultLocale != null) {
      return mDefaultLocale;
    }
    // Without a configured defaultLocale, the JVM default locale is used.
    return Locale.getDefault();
  }
  
  //-------------------------------------
  // property: useRequestLocale
  //-------------------------------------
  boolean mUseRequestLocale = true;
  public void setUseRequestLocale(boolean pUseRequestLocale) { mUseRequestLocale = pUseRequestLocale; }
  public boolean isUseRequestLocale() { return mUseRequestLocale; }
  
  /**
   * This function returns the Locale to use for user messages.  The Locale is
   * determined in the following order:
   * <ul>
   * <li>Return the Locale in the "locale" parameter, if a Locale or locale
   *     String can be found there.
   * <li>Return the Locale of the request's RequestLocale, if useRequestLocale
   *     is true and a RequestLocale can be found.
   * <li>Return the value returned by getDefaultLocale().
   * </ul>
   */
  public Locale getUserLocale(DynamoHttpServletRequest pRequest,DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // See if the Locale to use was passed in as a parameter.
    Object obj = pRequest.getObjectParameter(LOCALE_PARAM);
    // An explicit locale parameter overrides the request locale, whether it is a Locale or a
    // locale String.
    if (obj instanceof Locale) { return (Locale) obj; }
    if (obj instanceof String) {
      return RequestLocale.getCachedLocale((String) obj);
    }
    
    // If we're not configured to get the user's locale from the RequestLocale,
    // we don't need to attempt it.
    if (isUseRequestLocale()) {
      // Now see if the request Locale has a valid Locale in it
      RequestLocale requestLocale = pRequest.getRequestLocale();
      // When useRequestLocale is on but the request has no RequestLocale, the default locale is
      // used.
      if (requestLocale != null) { return requestLocale.getLocale(); }
    }

    // If we're still here, just return the default Locale.
    return getDefaultLocale();
  }
}
