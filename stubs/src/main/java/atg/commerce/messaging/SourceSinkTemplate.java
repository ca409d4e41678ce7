// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.messaging;

import atg.dms.patchbay.MessageSink;
import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.nucleus.GenericService;

/** A component that receives messages and can send them once started. */
public abstract class SourceSinkTemplate extends GenericService implements MessageSource, MessageSink {
  private MessageSourceContext mMessageSourceContext;
  private boolean mSourceStarted;

  public void setMessageSourceContext(MessageSourceContext pContext) { mMessageSourceContext = pContext; }
  public MessageSourceContext getMessageSourceContext() { return mMessageSourceContext; }
  public void startMessageSource() { mSourceStarted = true; }
  public void stopMessageSource() { mSourceStarted = false; }
  public boolean isSourceStarted() { return mSourceStarted; }
}
