package atg.b2bcommerce.order;

/**
 * Message patterns of the B2B order classes, formatted with java.text.MessageFormat; {0} is the id
 * of the object whose repository item is missing.
 */
public class B2BConstants {
  public static final String NULL_REPITEM_IN_COSTCENTER =
    "The cost center {0} has no repository item";
  public static final String NULL_REPITEM_IN_RELATIONSHIP =
    "The cost center relationship {0} has no repository item";
}
