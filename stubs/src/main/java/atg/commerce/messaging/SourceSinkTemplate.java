// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.messaging;

import atg.dms.patchbay.MessageSink;
import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.nucleus.GenericService;

/** A component that receives messages; it sends none, so it keeps no context to send through. */
public abstract class SourceSinkTemplate extends GenericService implements MessageSource, MessageSink {
  public void setMessageSourceContext(MessageSourceContext pContext) { }
  public void startMessageSource() { }
}
