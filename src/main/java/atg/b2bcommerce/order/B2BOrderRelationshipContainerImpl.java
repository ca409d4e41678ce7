package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;
import atg.core.util.ResourceUtils;
import atg.service.dynamo.LangLicense;

import java.util.ResourceBundle;

/**
 *  Simple implementation of a b2border relationship container,
 *  holding at most one relationship.
 */

public class B2BOrderRelationshipContainerImpl
  implements B2BOrderRelationshipContainer
{  

  //-------------------------------------
  // Class version string
    
  /** Class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderRelationshipContainerImpl.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Resources  
  //-------------------------------------
  static final String MY_RESOURCE_NAME = "atg.commerce.order.OrderResources";
  private static ResourceBundle sResourceBundle = 
    ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());


  //-------------------------------------
  // Properties
  //-------------------------------------

  // b2border relationship
  private B2BOrderRelationship mOrderRelationship = null;
  
  /**
   *  Create a new b2border relationship container
   */
  public B2BOrderRelationshipContainerImpl() {
  }  

  /**
   *  Add a b2border relationship to the b2border.
   *  @param pOrderRelationship the relationship to add
   *  @exception DuplicateRelationshipException if a relationship is already set
   *  @exception InvalidParameterException if the given relationship is null
   */
  public void addOrderRelationship(B2BOrderRelationship pOrderRelationship) 
                                    throws DuplicateRelationshipException,
                                          InvalidParameterException 
  {
    if (pOrderRelationship == null) {
      throw new InvalidParameterException( 
        ResourceUtils.getMsgResource( "InvalidOrderRelationship", MY_RESOURCE_NAME, 
                                      sResourceBundle));
    }    
    if (mOrderRelationship == null) {
      mOrderRelationship = pOrderRelationship;
    }
    else {
      Object[] msgArgs = { pOrderRelationship.getId() };
      throw new DuplicateRelationshipException( 
        ResourceUtils.getMsgResource( "DuplicateOrderRelationship", MY_RESOURCE_NAME, 
                                      sResourceBundle, msgArgs));
    }
  }


  /**
   *  Remove the b2border relationship from this b2borderRelationship
   *  container.
   *  @return the removed relationship
   *  @exception RelationshipNotFoundException if no relationship is set
   *  @exception InvalidParameterException if a parameter is invalid
   */
  public B2BOrderRelationship removeOrderRelationship() 
                                     throws RelationshipNotFoundException, 
                                            InvalidParameterException 
  {
    B2BOrderRelationship rel = getOrderRelationship();
    mOrderRelationship = null;
    return rel;
  }
  

  /**
   *  Return the b2border relationship from this b2border relationship container.
   *  @return the relationship
   *  @exception RelationshipNotFoundException if no relationship is set
   *  @exception InvalidParameterException if a parameter is invalid
   */
  public B2BOrderRelationship getOrderRelationship() 
                                     throws RelationshipNotFoundException, 
                                            InvalidParameterException 
  {
    if (mOrderRelationship != null) {
      return mOrderRelationship;
    }
    else {
      throw new RelationshipNotFoundException( 
        ResourceUtils.getMsgResource( "OrderRelationshipNotFound", MY_RESOURCE_NAME, 
                                      sResourceBundle));
    }
  }
  

  /**
   *  Returns the number of b2border relationships in this b2border
   *  relationship container.
   */
  public int getOrderRelationshipCount() {
    return (mOrderRelationship == null) ? 0 : 1;
  }

}  // class B2BOrderRelationshipContainerImpl
