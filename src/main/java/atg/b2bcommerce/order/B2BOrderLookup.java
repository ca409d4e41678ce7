package atg.b2bcommerce.order;

import atg.commerce.CommerceException;
import atg.commerce.order.OrderLookup;
import atg.commerce.order.OrderUserMessage;
import atg.nucleus.naming.ParameterName;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;

/**
 *  A component for handling HTTP requests to
 *  look up B2BOrders by order id, user id or cost center id.
 *
 *
 * @beaninfo
 *  description:  A component for reporting B2BOrders with various search  
 */

public class B2BOrderLookup
extends OrderLookup
{
  //-------------------------------------
  // class version string
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderLookup.java#2 $$Change: 651448 $";

  //-------------------------------------

  /**
   *  Parameter name for the cost center id.
   */
  public static final ParameterName COSTCENTERID = ParameterName.getParameterName("costCenterId");

  //-------------------------------------

  /**
   * Key used to retrieve a particular message from the resource bundle.
   */
  protected static final String MSG_NO_B2B_PARAM_SPECIFIED =  "NoB2BParamSpecified";

  //-------------------------------------
  // Property: CostCenterManager
  //-------------------------------------

  CostCenterManager mCostCenterManager;
  
  /**
   * The CostCenterManager we use to retrieve orders for a given
   * costCenterId.
   * 
   * @param pCostCenterManager
   *          the CostCenterManager to use to retrieve the CostCenter's orders
   * @see #getCostCenterManager
   * attribute: bound
   * description: The CostCenterManager we use to 
   *   retrieve orders for a given costCenterId.
   **/
  public void setCostCenterManager(CostCenterManager pCostCenterManager){
    mCostCenterManager=pCostCenterManager;
  }
  public CostCenterManager getCostCenterManager(){
    return mCostCenterManager;
  }
 
  //-------------------------------------
  // Property: SearchByCostCenterId
  //-------------------------------------

  boolean mSearchByCostCenterId = true;
  /**
   * Return true if the CostCenterId property should be used in searching for
   * the orders of a CostCenter. Return false if the costCenterId property 
   * should NOT be used for searching for the orders for the CostCenter.
   * Default is true.
   *
   * @return true if the costCenterId property should be used in
   * searching for orders for the CostCenter, false otherwise.
   * @beaninfo
   * description: This property flag determines whether or not orders for a 
   * CostCenter are searched using the costCenterId property.
   */
  public boolean isSearchByCostCenterId() {
    return mSearchByCostCenterId;
  }
  /**
   * Set the property that controls whether or not orders for a CostCenter are
   * searched using the costCenterId property.
   *
   * @param pSearchByCostCenterId the new boolean costCenterId propery.
   *
   * @see #isSearchByCostCenterId
   * @beaninfo
   * description: This property flag determines whether or not orders for a 
   * CostCenter are searched using the costCenterId property.
   */
  public void setSearchByCostCenterId(boolean pSearchByCostCenterId) {
    mSearchByCostCenterId = pSearchByCostCenterId;
  }


  //-------------------------------------
  // Overrides
  //-------------------------------------

  /**
   * Look up the orderId if specified as a request parameter.  If orderId is not
   * specified, then look up the userId if specified. If userId is not specified, 
   * look up the costCenterId if specified. If orderId, userId, and costCenterId
   * are not specified, the error parameter is rendered.
   * @param pReq servlet request
   * @param pRes servlet response
   */
  public void service(DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes)
       throws ServletException, IOException
  {
     if( isLoggingDebug() )                           // debug
       logDebug( "in service.  looking for orderId, or userId, or costCenterId" );

     String orderId = (String) pReq.getLocalParameter( ORDERID );
     if( isLoggingDebug() )                           // debug
       logDebug( "orderId =  " + orderId );
     
     if( isSearchByOrderId() && (orderId != null) ) {
       if( isLoggingDebug() )                           // debug
         logDebug( "about to search by orderId" );
       searchByOrderId( pReq, pRes, orderId );
       return;
     }

     String userId = (String) pReq.getLocalParameter( USERID );
     if( isLoggingDebug() )                           // debug
       logDebug( "userId =  " + userId );

     if( isSearchByUserId() && (userId != null) ) {
       if( isLoggingDebug() )                           // debug
         logDebug( "about to search by userId" );
       searchByUserId( pReq, pRes, userId );
       return;
     } 
     
     // The following lines are added for B2B.
     String costCenterId = (String) pReq.getLocalParameter(COSTCENTERID);
     
     if( isLoggingDebug() )                           // debug
       logDebug( "costCenterId  = " + costCenterId );
     
     if( isSearchByCostCenterId() && (costCenterId != null) ) {
       SearchByCostCenterId( pReq, pRes, costCenterId );
       return;
     }
     

     // neither userId nor orderId nor costCenterId was specified
     if( (userId == null) && (orderId == null) && (costCenterId == null) ) {

      String errMsg = OrderUserMessage.
        format( B2BOrderLookup.MSG_NO_B2B_PARAM_SPECIFIED, 
                getUserLocale( pReq, pRes ) );

      pReq.setParameter( "errorMsg", errMsg );
      pReq.serviceLocalParameter( "error", pReq, pRes );
      return;
    }

  } // service() method
  
    /**
   *  Look up orders for cost center id specified.
   *  @param pReq servlet request
   *  @param pRes servlet response
   *  @param pCostCenterId cost center id
  */
  public void SearchByCostCenterId( DynamoHttpServletRequest pReq, 
                             DynamoHttpServletResponse pRes,
                             String pCostCenterId )
         throws ServletException, IOException
  {
    try {
      // retrieve list of orders 
      List orders = null;
      // We want to include the ability to page through the list of orders, based on the
      // startIndex and numOrders values.
      String startIndex = pReq.getParameter( STARTINDEX );
      String numOrders = pReq.getParameter( NUMORDERS );

      int startIndexInt;
      int numOrdersInt;
      /*
       *  Handle these choices:
       *    1) startIndex or numOrders is null or empty string
       *    2) both are specified as integers 
       *       (or we get a runtime exception from the parse)
       */
      if (!(startIndex == null || startIndex.equals("")) ) {
        startIndexInt = Integer.parseInt(startIndex);
      }
      else {
        startIndexInt = 0;
      }

      if (!(numOrders == null || numOrders.equals("")) ) {
        numOrdersInt = Integer.parseInt(numOrders);
      }
      else {
        numOrdersInt = getDefaultNumOrders();
      }

      /**
       *  This is where the subclass differentiates itself.  This
       *  calls the manager to get a list of orders for a cost center.
       */
      orders = getCostCenterManager().getOrdersForCostCenter(pCostCenterId, startIndexInt, numOrdersInt);

      // Set the next index parameter   
      pReq.setParameter("nextIndex", new Integer( startIndexInt + numOrdersInt ));

      if( startIndexInt - numOrdersInt > 0 ) { 
        pReq.setParameter("previousIndex", new Integer( startIndexInt - numOrdersInt ));
      }
      else {
          pReq.setParameter("previousIndex", new Integer(0));
      }

      pReq.setParameter("result", orders);
      pReq.serviceLocalParameter("output", pReq, pRes);
    }
      
    catch( CommerceException e ) {
      if( isLoggingError() )
        logError( e);

      String errMsg = OrderUserMessage.
        format( "GeneralError", getUserLocale( pReq, pRes ) );

      pReq.setParameter( "errorMsg", errMsg );
      pReq.serviceLocalParameter( "error", pReq, pRes );
    }

  } // searchByCostCenterId()

}  // class B2BOrderLookup
