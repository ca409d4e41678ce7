// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.messaging;

import atg.dms.patchbay.MessageSink;
import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.nucleus.GenericService;

/** A component that receives messages; it is handed the context it would send through. */
public abstract class SourceSinkTemplate extends GenericService implements MessageSource, MessageSink {
  private MessageSourceContext mMessageSourceContext;

  public void setMessageSourceContext(MessageSourceContext pContext) { mMessageSourceContext = pContext; }
  public MessageSourceContext getMessageSourceContext() { return mMessageSourceContext; }
  public void startMessageSource() { }
  public void stopMessageSource() { }
}
