// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dms.patchbay;

/** A component that sends messages through the context it is given once it is started. */
public interface MessageSource {
  void setMessageSourceContext(MessageSourceContext pContext);
  void startMessageSource();
}
