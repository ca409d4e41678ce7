// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.core.util.ContactInfo;

/** Contact info the platform keeps in a repository item: a payment group adopts it rather than copying it. */
public class RepositoryContactInfo extends ContactInfo {
}
