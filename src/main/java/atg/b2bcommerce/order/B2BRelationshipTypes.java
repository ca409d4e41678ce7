/*
 * Maps cost-center relationship kinds to integer codes and to string names, extending the base
 * relationship types. The codes sit in blocks: 5xx for commerce-item relationships, 6xx for
 * shipping-group relationships and 7xx for order-level relationships. typeToString and
 * stringToType convert between the two forms. Values and names not listed here are handled by
 * RelationshipTypes; for any other string, stringToType returns -1.
 */
package atg.b2bcommerce.order;

import atg.commerce.order.RelationshipTypes;

/**
 * Relationship types.
 */
public class B2BRelationshipTypes extends RelationshipTypes {

  /** CLASS VERSION */
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/order/B2BRelationshipTypes.java#2 $$Change: 651448 $";

  //----------------------------------------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------------------------------------
  public static final int CCQUANTITY     = 501;
  /**
   * The REMAINING kinds are exclusive: B2BOrderTools.initializeRelationship rejects a second
   * CCQUANTITYREMAINING relationship on the same commerce item.
   */
  public static final int CCQUANTITYREMAINING     = 502;
  public static final int CCAMOUNT     = 503;
  public static final int CCAMOUNTREMAINING     = 504;

  /**
   * B2BOrderTools allows at most one CCSHIPPINGAMOUNTREMAINING relationship per shipping group,
   * checked against that group's cost center relationships.
   */
  public static final int CCSHIPPINGAMOUNT     = 601;
  public static final int CCSHIPPINGAMOUNTREMAINING     = 602;

  /**
   * Order-level codes; B2BOrderTools allows at most one CCORDERAMOUNTREMAINING and at most one
   * CCTAXAMOUNTREMAINING relationship per order.
   */
  public static final int CCORDERAMOUNT     = 701;
  public static final int CCORDERAMOUNTREMAINING     = 702;
  public static final int CCTAXAMOUNT     = 703;
  public static final int CCTAXAMOUNTREMAINING     = 704;

  //----------------------------------------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------------------------------------
  public static final String CCQUANTITY_STR     = "CCQUANTITY";
  /**
   * Each name is spelled exactly like its constant, and stringToType matches names with equals, so
   * the match is case-sensitive.
   */
  public static final String CCQUANTITYREMAINING_STR     = "CCQUANTITYREMAINING";
  public static final String CCAMOUNT_STR     = "CCAMOUNT";
  public static final String CCAMOUNTREMAINING_STR     = "CCAMOUNTREMAINING";
  
  public static final String CCSHIPPINGAMOUNT_STR     = "CCSHIPPINGAMOUNT";
  public static final String CCSHIPPINGAMOUNTREMAINING_STR     = "CCSHIPPINGAMOUNTREMAINING";
  
  public static final String CCORDERAMOUNT_STR     = "CCORDERAMOUNT";
  public static final String CCORDERAMOUNTREMAINING_STR     = "CCORDERAMOUNTREMAINING";
  public static final String CCTAXAMOUNT_STR     = "CCTAXAMOUNT";
  public static final String CCTAXAMOUNTREMAINING_STR     = "CCTAXAMOUNTREMAINING";

  //----------------------------------------------------------------------------------------------
  // Methods
  //----------------------------------------------------------------------------------------------

  /** 
   * Translates a type into a string.
   * 
   * @param pType
   *          The type to translate.
   * 
   * @return The type as a string; unknown types are passed to RelationshipTypes
   */
  public static String typeToString(int pType){
      // Each code maps to the name with the same spelling, so typeToString(601) returns
      // "CCSHIPPINGAMOUNT"; codes outside this switch fall through to the base class.
      switch (pType) {
      case CCQUANTITY:
          return CCQUANTITY_STR;
      case CCQUANTITYREMAINING:
          return CCQUANTITYREMAINING_STR;
      case CCAMOUNT:
          return CCAMOUNT_STR;
      case CCAMOUNTREMAINING:
          return CCAMOUNTREMAINING_STR;
      case CCSHIPPINGAMOUNT:
          return CCSHIPPINGAMOUNT_STR;
      case CCSHIPPINGAMOUNTREMAINING:
          return CCSHIPPINGAMOUNTREMAINING_STR;
      case CCORDERAMOUNT:
          return CCORDERAMOUNT_STR;
      case CCORDERAMOUNTREMAINING:
          return CCORDERAMOUNTREMAINING_STR;
      case CCTAXAMOUNT:
          return CCTAXAMOUNT_STR;
      case CCTAXAMOUNTREMAINING:
          return CCTAXAMOUNTREMAINING_STR;
      default:
          return RelationshipTypes.typeToString(pType);
      }
  }

  /**
   * Translates a type string to its value.
   *
   * @param pType The type string.
   *
   * @return The value of type, or -1 if unknown.
   */
  public static int stringToType(String pType){
    // A null name skips both the base lookup and the comparisons below and drops to the final
    // return of -1.
    if ((pType == null)){
      // if type is null then return -1 - don't call any of the translation methods.
    }
    else {
		// The base table is consulted first, so a name known there is returned before any B2B name
		// is compared.
		int type = RelationshipTypes.stringToType(pType);
		
		if (type != -1) {
			// type has been translated so break out of method -- no match in below if statement.
			return type;
		}

		else if (pType.equals(CCQUANTITY_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCQUANTITY;
		} else if (pType.equals(CCQUANTITYREMAINING_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCQUANTITYREMAINING;
		} else if (pType.equals(CCAMOUNT_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCAMOUNT;
		} else if (pType.equals(CCAMOUNTREMAINING_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCAMOUNTREMAINING;
		} else if (pType.equals(CCSHIPPINGAMOUNT_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCSHIPPINGAMOUNT;
		} else if (pType.equals(CCSHIPPINGAMOUNTREMAINING_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCSHIPPINGAMOUNTREMAINING;
		} else if (pType.equals(CCORDERAMOUNT_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCORDERAMOUNT;
		} else if (pType.equals(CCORDERAMOUNTREMAINING_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCORDERAMOUNTREMAINING;
		} else if (pType.equals(CCTAXAMOUNT_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCTAXAMOUNT;
		} else if (pType.equals(CCTAXAMOUNTREMAINING_STR)) {
			return atg.b2bcommerce.order.B2BRelationshipTypes.CCTAXAMOUNTREMAINING;
		}
    }
    // Reached for null or any unmatched name; for example, "ccquantity" in lower case yields -1
    // because the comparison is case-sensitive.
    return (-1);
  }
}
