// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dms.patchbay;

import javax.jms.JMSException;
import javax.jms.Message;

/** A component that receives the messages sent on the ports it is wired to. */
public interface MessageSink {
  void receiveMessage(String pPortName, Message pMessage) throws JMSException;
}
