package atg.b2bcommerce.approval;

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
import java.util.Locale;

import javax.servlet.ServletException;

/**
 * This servlet looks for a list of orders which have been approved or rejected
 * @beaninfo
 *      description: This servlet looks for a list of Orders which have been 
 *                   approved or rejected by the given approverId.
 *       attribute: displayName "ApprovedDroplet"
 **/
public class ApprovedDroplet extends DynamoServlet
{
  //-------------------------------------
  // Class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/ApprovedDroplet.java#2 $$Change: 651448 $";

  /** Resource bundle name */
  public static String RESOURCE_BUNDLE = "atg.b2bcommerce.approval.UserMessages";
  /** This is the <code>ParameterName</code> representing a string
   * to be used to pass a preferred locale to the droplet. */
  static final ParameterName LOCALE_PARAM = ParameterName.getParameterName("locale");
  /** Defines the id of the Approver for whom we want to fetch approved orders */
  public static final ParameterName APPROVERID = ParameterName.getParameterName("approverid");
  /** The index of the first order in the result set that is returned */
  public static final ParameterName STARTINDEX = ParameterName.getParameterName("startIndex");
    /** The maximum number of orders to return*/
  public static final ParameterName NUMORDERS = ParameterName.getParameterName("numOrders");
  
  /** Set to the array of orders retrieved which were approved */
  static final String RESULT = "result";
  /** Set to the number of orders returned */
  static final String COUNT = "count";
  /** Set to the first index of the next set of orders */
  static final String NEXTINDEX = "nextIndex";
  /** Set to the first index of the previous set of orders */
  static final String PREVIOUSINDEX = "previousIndex";
  /** Rendered if an error occurred */
  static final String ERROR = "error";
  /** Set to the error message to display if the error occurred. */
  static final String ERRORMESSAGE = "errorMessage";
    /** empty to be rendered if no orders were found */
  static final String EMPTY = "empty";
    /** Rendered if orders were found */
  static final String OUTPUT = "output";
  /** Set to the total number of orders approved by the approver */
  static final String TOTAL_COUNT = "totalCount";
  /** The 1-based index of the first order in the result */
  static final String STARTRANGE = "startRange";
  /** The 1-based index of the last order in the result */
  static final String ENDRANGE = "endRange";

  /** Resource name for the message that is rendered if an error occurred */
  protected static final String MSG_GENERAL_ERROR = "GeneralError";
  /** Resource name for the message that is rendered if the caller does
   * not have the right profile id to ask for the orders  */
  protected static final String MSG_NO_PERMISSION_FOR_ORDERS = "NoPermissionForOrders";

  /** The default number of recs matched if numOrders is passed in is empty */
  protected static int DEFAULT_NUM_ORDERS = 10;
  private int mDefaultNumOrders = DEFAULT_NUM_ORDERS;

  /** Default number of orders */
  public void setDefaultNumOrders(int pDefaultNumOrders) { mDefaultNumOrders = pDefaultNumOrders; }
  public int getDefaultNumOrders() { return mDefaultNumOrders; }

  /**
   * Default locale of the droplet
   */
  java.util.Locale mDefaultLocale;

  private Repository mOrderRepository;

  /**
   * Repository used for orders
   */
  public Repository getOrderRepository() { return mOrderRepository; }
  public void setOrderRepository(Repository pOrderRepository) {
    mOrderRepository = pOrderRepository;
  }

  private String mOrderRepositoryItemName = "order";

  /**
   * Name of the item type in the order repository used for orders
   */
  public String getOrderRepositoryItemName() { return mOrderRepositoryItemName; }
  public void setOrderRepositoryItemName(String pOrderRepositoryItemName) {
    mOrderRepositoryItemName = pOrderRepositoryItemName;
  }

  private String mApproverIdsPropertyName = "approverIds";

  /**
   * Name of the Order property which contains the IDs of the approvers.
   */
  public String getApproverIdsPropertyName() { return mApproverIdsPropertyName; }
  public void setApproverIdsPropertyName(String pApproverIdsPropertyName) {
    mApproverIdsPropertyName = pApproverIdsPropertyName;
   }

  /**
   * Path to profile component
   */
  protected ComponentName mProfilePath;
  public void setProfilePath (String pProfilePath)
  {
    if (pProfilePath!= null)
      mProfilePath =  ComponentName.getComponentName(pProfilePath);
    else
      mProfilePath = null;
  }
  /**
   * Path to profile component
   */
  public String getProfilePath ()
  {
    if ( mProfilePath != null )
      return mProfilePath.getName();
    else
      return null;
  }

  /**
   * Control flag that enforces that caller can only view their own orders:
   * the error is rendered if the ID that is passed in does not match their profile ID
   */
  private boolean mEnableSecurity = false;
  public boolean isEnableSecurity() { return mEnableSecurity; }
  public void setEnableSecurity(boolean pEnableSecurity) {
    mEnableSecurity = pEnableSecurity;
  }

  /**
   * Name of the Order property through which to order the results
   */
  private String mOrderByProperty = "submittedDate";
  public String getOrderByProperty() { return mOrderByProperty; }
  public void setOrderByProperty(String pOrderByProperty) {
    mOrderByProperty = pOrderByProperty;
  }

  /**
   * If true sort in ascending order by the property specified by the OrderByProperty
   * variable.
   */
  private boolean mSortAscending = true;
  public boolean getSortAscending() { return mSortAscending; }
  public void setSortAscending(boolean pSortAscending) {
    mSortAscending = pSortAscending;
  }

  /**
   * Flag indicating whether or not the total number of approved orders
   * should be queried and set. Default is true.
   */
  private boolean mQueryTotal = true;
  public boolean isQueryTotal() { return mQueryTotal; }
  public void setQueryTotal(boolean pQueryTotal) {
    mQueryTotal = pQueryTotal;
  }

  /**
   * Service method that queries the order info from repository and renders the
   * page.
   */
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // get the approverId
    String approverId = pRequest.getParameter(APPROVERID);

    // If enablesecurity flag is set, validate that profile id = approverId
    if ( isEnableSecurity() && !( getCurrentProfileId(pRequest).equals( approverId ) ) )
    {
      String errMsg = ApprovalUserMessages.format( MSG_NO_PERMISSION_FOR_ORDERS, getUserLocale(pRequest,pResponse));
      pRequest.setParameter( ERRORMESSAGE, errMsg );
      pRequest.serviceLocalParameter( ERROR, pRequest, pResponse );
      return;
    }

    // read startIndex and numOrders parameters
    String startIndex = pRequest.getParameter(STARTINDEX);
    String numOrders = pRequest.getParameter(NUMORDERS);

    
    int startIndexInt;
    if ( ( startIndex == null ) || (startIndex.equals(""))) {
      startIndexInt = 0;
    }
    else {
    startIndexInt = Integer.parseInt(startIndex);
    }

    int numOrdersRequested;
    if ( ( numOrders == null ) || (numOrders.equals(""))) {
      numOrdersRequested = getDefaultNumOrders();
    }
    else numOrdersRequested = Integer.parseInt(numOrders);    
    
    // increment numOrdersRequested by one, in order to determine if there are
    // more records to fetch
    int numOrdersInt = numOrdersRequested + 1;

    RepositoryItem[] orders = null;
    int totalCount = 0;

    try
    {
      orders = getApprovedOrders(approverId, startIndexInt, numOrdersInt, pRequest, pResponse );
      if ( isQueryTotal() ) totalCount = getApprovedOrderCount( approverId );
    } catch (RepositoryException e)
    {
      if (isLoggingError()) logError(e);
      String errMsg = ApprovalUserMessages.format( MSG_GENERAL_ERROR, getUserLocale(pRequest,pResponse));
      pRequest.setParameter( ERRORMESSAGE, errMsg );
      pRequest.serviceLocalParameter( ERROR, pRequest, pResponse );
      return;
    } catch (ServletException e)
    {
      if (isLoggingError()) logError(e);
      String errMsg = ApprovalUserMessages.format( MSG_GENERAL_ERROR, getUserLocale(pRequest,pResponse));
      pRequest.setParameter( ERRORMESSAGE, errMsg );
      pRequest.serviceLocalParameter( ERROR, pRequest, pResponse );
      return;
    } catch (IOException e)
    {
      if (isLoggingError()) logError(e);
      String errMsg = ApprovalUserMessages.format( MSG_GENERAL_ERROR, getUserLocale(pRequest,pResponse));
      pRequest.setParameter( ERRORMESSAGE, errMsg );
      pRequest.serviceLocalParameter( ERROR, pRequest, pResponse );
      return;
    }
    boolean gotAllOrdersRequested = false;
    if ( (orders != null) && (orders.length > 0) )
    {
        
      int startRange = startIndexInt + numOrdersRequested;
      if ( orders.length > numOrdersRequested ) // Got extra rec
      {
        gotAllOrdersRequested = true;

        pRequest.setParameter(NEXTINDEX, new Integer( startRange ) );
        pRequest.setParameter(ENDRANGE, new Integer( startRange) );

      }
      else //did not get numOrders, use length of items
      {
        pRequest.setParameter(ENDRANGE, new Integer( startIndexInt + orders.length ) );
        //no next index
      }
      pRequest.setParameter(STARTRANGE, new Integer( startIndexInt + 1) );
      int endLastRange = startIndexInt - numOrdersRequested;
      if (endLastRange > -1)
      {
        pRequest.setParameter(PREVIOUSINDEX, new Integer( endLastRange ));
      }

      // now set the parameters
      if ( gotAllOrdersRequested )
      {
        pRequest.setParameter(COUNT, new Integer( numOrdersRequested ) );
        RepositoryItem[] norders = new RepositoryItem[numOrdersRequested];
        System.arraycopy(orders,0,norders,0,numOrdersRequested);
        pRequest.setParameter(RESULT, norders);
      }
      else
      {
        pRequest.setParameter(COUNT, new Integer( orders.length ) );
        pRequest.setParameter(RESULT, orders);
      }
      if ( isQueryTotal() ) pRequest.setParameter(TOTAL_COUNT, new Integer( totalCount ) );

      pRequest.serviceLocalParameter(OUTPUT, pRequest, pResponse);
    }
    else {
      pRequest.serviceLocalParameter(EMPTY, pRequest, pResponse);
    }
  }

  /**
   * Query repository and return orders which have been approved by the approverID
   */
  protected RepositoryItem[] getApprovedOrders(String pApproverId, int pStartIndex, int pNumOrders,
                                               DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse )
    throws RepositoryException, ServletException, IOException 
  {
    RepositoryView rv = getOrderRepository().getView(getOrderRepositoryItemName());
    QueryBuilder qb = rv.getQueryBuilder();

    // Query orders whose approver IDs include the given approver ID
    QueryExpression approverIdsExpr = qb.createPropertyQueryExpression(getApproverIdsPropertyName());
    QueryExpression approverIdExpr = qb.createConstantQueryExpression(pApproverId);
    Query approverQuery = qb.createIncludesQuery(approverIdsExpr, approverIdExpr);

    String orderByProperty = getOrderByProperty();
    SortDirectives sds = null;
    if (orderByProperty != null){
      sds = new SortDirectives();
      sds.addDirective(new SortDirective(orderByProperty, (getSortAscending() ? SortDirective.DIR_ASCENDING : SortDirective.DIR_DESCENDING)));
    }
         
    // Execute query
    RepositoryItem[] orders;
    if (sds != null) {    
        if (pNumOrders < 0) orders = rv.executeQuery(approverQuery, pStartIndex, sds);
          else
        orders = rv.executeQuery(approverQuery, pStartIndex,
                                 pStartIndex + pNumOrders, sds);

        } else if (pNumOrders < 0) orders = rv.executeQuery(approverQuery, pStartIndex);
        else  orders = rv.executeQuery(approverQuery, pStartIndex, pStartIndex + pNumOrders);

    return orders;
  }

  /**
   * Query total number of orders which have been approved by the approver
   */
  protected int getApprovedOrderCount(String pApproverId)
    throws RepositoryException, ServletException, IOException 
  {
    RepositoryView rv = getOrderRepository().getView(getOrderRepositoryItemName());
    QueryBuilder qb = rv.getQueryBuilder();

    // Query orders whose approver IDs include the given approver ID
    QueryExpression approverIdsExpr = qb.createPropertyQueryExpression(getApproverIdsPropertyName());
    QueryExpression approverIdExpr = qb.createConstantQueryExpression(pApproverId);
    Query approverQuery = qb.createIncludesQuery(approverIdsExpr, approverIdExpr);

    // Execute count query
    return rv.executeCountQuery(approverQuery);
  }

  /**
   * Return profile ID in the current session.
   */
  protected String getCurrentProfileId(DynamoHttpServletRequest pRequest) {

    RepositoryItem profile = (RepositoryItem) pRequest.resolveName(mProfilePath);
    if (profile != null){
      return profile.getRepositoryId();
    }
    else{
      return "-1";
    }
  }

  //-------------------------------------
  /**
   * Sets a default Locale for the droplet
   **/
  public void setDefaultLocale( java.util.Locale pDefaultLocale )
  {
    mDefaultLocale = pDefaultLocale;
  }

  //-------------------------------------
  /**
   * Gets the default locale property.
   **/
  public java.util.Locale getDefaultLocale( )
  {
    if ( mDefaultLocale != null )
      return mDefaultLocale;
    else
      return java.util.Locale.getDefault();
  }
  boolean mUseRequestLocale = true;


  /**
   * Use locale found in request object if true (default)
   **/
  public void setUseRequestLocale( boolean pUseRequestLocale )
  {
    mUseRequestLocale = pUseRequestLocale;
  }

  /**
   * Gets the UseRequestLocale property.
   **/
 public boolean isUseRequestLocale( )
  {
    return mUseRequestLocale;
  }

    //-------------------------------------
  /**
   * Method fetches the users locale and returns it.
   * First check if a locale was passed in - return it if so.
   * Second, check if we want to use the RequestLocale in the request object.
   *   Return it if so.
   * Else, return the defaultLocale.
   **/
  public java.util.Locale getUserLocale ( DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse )
    throws ServletException, IOException
  {
    // is the locale set as a parameter?
    Object obj = pRequest.getObjectParameter(LOCALE_PARAM);
    if ( obj instanceof java.util.Locale )
      return (java.util.Locale)obj;
    if ( obj instanceof String )
      return RequestLocale.getCachedLocale((String)obj);
    if ( isUseRequestLocale() )
    {
      RequestLocale requestLocale = pRequest.getRequestLocale();
      if ( requestLocale != null )
        return requestLocale.getLocale();
    }
    return getDefaultLocale();
  }


} // end of class
