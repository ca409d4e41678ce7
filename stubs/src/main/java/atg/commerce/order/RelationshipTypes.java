// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

/** The platform's own relationship types; the stand-in defines none, so every lookup misses. */
public class RelationshipTypes {
  public static String typeToString(int pType) { return null; }
  public static int stringToType(String pType) { return -1; }
}
