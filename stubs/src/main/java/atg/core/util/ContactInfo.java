// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.core.util;

/** The address of a person to contact. */
public class ContactInfo extends Address {
}
