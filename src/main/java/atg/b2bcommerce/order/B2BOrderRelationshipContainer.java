package atg.b2bcommerce.order;

import atg.commerce.order.DuplicateRelationshipException;
import atg.commerce.order.InvalidParameterException;
import atg.commerce.order.RelationshipNotFoundException;

import java.io.Serializable;

/**
 *  Interface criteria for contained B2BOrderRelationship objects.
 */

public interface B2BOrderRelationshipContainer
  extends Serializable
{  
  /** Class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BOrderRelationshipContainer.java#2 $$Change: 651448 $";

  /**
   *  Adds B2BOrderRelationship to order.
   *  @param pOrderRelationship b2border relationship to add to this b2border
   *  @exception DuplicateRelationshipException if a B2BOrderRelationship
   *             is already in this b2border
   *  @exception InvalidParameterException if the given relationship
   *             is null
   */
  public void addOrderRelationship
    (B2BOrderRelationship pOrderRelationship)
    throws DuplicateRelationshipException, InvalidParameterException;
  
  /**
   *  Removes the B2BOrderRelationship from this b2border.
   *  @return the b2border relationship removed from the b2border
   *  @exception RelationshipNotFoundException if the b2border relationship is not
   *             found in this b2border
   *  @exception InvalidParameterException if a parameter is invalid
   */
  public B2BOrderRelationship removeOrderRelationship()
    throws RelationshipNotFoundException, InvalidParameterException;
  

  /**
   *  Returns the B2BOrderRelationship from this b2border. If there is no entity in the relationship, 
   *  then it throws an exception.
   *  @return the B2BOrderRelationship
   *  @exception RelationshipNotFoundException if the b2border relationship is not
   *             found in this b2border
   *  @exception InvalidParameterException if a parameter is invalid
   */
  public B2BOrderRelationship getOrderRelationship()
    throws RelationshipNotFoundException, InvalidParameterException;
  
  /**
   *  Returns 1 if the there is an entity in the b2border relationship and 0 
   *  if there is not.
   */
  public int getOrderRelationshipCount();
}  // class B2BOrderRelationshipContainer
