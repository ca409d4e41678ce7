// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.dms.patchbay;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

/** Creates messages for a source and delivers each one sent to the sinks wired to its port. */
public class MessageSourceContext {
  private final Map<String, List<MessageSink>> mSinks = new ConcurrentHashMap<>();

  /** Wires a sink to a port, as the platform's messaging configuration would. */
  public void connect(String pPortName, MessageSink pSink) {
    mSinks.computeIfAbsent(pPortName, port -> new CopyOnWriteArrayList<>()).add(pSink);
  }

  public ObjectMessage createObjectMessage(String pPortName) throws JMSException {
    return new ObjectMessageImpl();
  }

  public void sendMessage(String pPortName, Message pMessage) throws JMSException {
    for (MessageSink sink : mSinks.getOrDefault(pPortName, List.of()))
      sink.receiveMessage(pPortName, pMessage);
  }
}
