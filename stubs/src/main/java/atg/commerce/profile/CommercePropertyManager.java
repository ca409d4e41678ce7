// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.profile;

import atg.nucleus.GenericService;

/** Names the properties of the profile repository's items. */
public class CommercePropertyManager extends GenericService {
}
