// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.ui.commerce;

/** The commerce tools of the platform's user interface; subclasses register property editors. */
public class CommerceTools {
}
