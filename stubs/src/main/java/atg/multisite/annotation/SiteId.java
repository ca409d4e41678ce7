// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.multisite.annotation;

/** Marks the getter that gives a message's site id. */
public @interface SiteId {
}
