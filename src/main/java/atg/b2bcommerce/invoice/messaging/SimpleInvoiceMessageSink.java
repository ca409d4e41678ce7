package atg.b2bcommerce.invoice.messaging;

import atg.core.util.ResourceUtils;
import atg.dms.patchbay.MessageSink;
import atg.nucleus.GenericService;
import atg.service.dynamo.LangLicense;

import java.util.ResourceBundle;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

/**
 * This service implements the atg.dms.patchbay.MessageSink
 * interface, and provides the basic plumbing for handling JMS messages sent by
 * the invoice system.
 *
 * Subclasses may override the handleMessage method, which by default
 * only logs the message data.
 *
 * See the header for atg.dms.patchbay for further information on patchbay
 * components and their legal connections.
 *
 * @see atg.dms.patchbay.MessageSink
 * @see atg.dms.patchbay.MessageSource
 * @see atg.dms.patchbay
 */
public class SimpleInvoiceMessageSink
  extends GenericService
  implements MessageSink
{

  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/messaging/SimpleInvoiceMessageSink.java#2 $$Change: 651448 $";


  //---------------------------------------
  // Message resource constants
  //---------------------------------------
  
  /**
   * The resource bundle that stores the resource strings.
   **/
  static final String RESOURCE_NAME =
    "atg.b2bcommerce.invoice.MessageResources";

  /**
   * The default resource bundle for this class.
   **/
  protected static ResourceBundle sDefaultResources =
    ResourceBundle.getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());

  //---------------------------------------
  /**
   * Receive a message from the specified port.
   **/
  public void receiveMessage(String pPortName, Message pMessage)
    throws JMSException, IllegalArgumentException
  {
    // Only an ObjectMessage can carry an InvoiceMessage, so any other JMS message type is rejected
    // before the cast below.
    if (!(pMessage instanceof ObjectMessage)) {
      String msg = ResourceUtils.getMsgResource("expectedObjectMessage",
                                                RESOURCE_NAME,
                                                sDefaultResources,
                                                new Object[] { pMessage.getClass().getName() });
      // The error is logged before throwing, so it is recorded even if the caller discards the
      // exception.
      if (isLoggingError())
        logError(msg);
      throw new IllegalArgumentException(msg);
    }

    Object data = ((ObjectMessage)pMessage).getObject();
    // Payloads of any other class are rejected; subclasses of InvoiceMessage pass this test.
    if (!(data instanceof InvoiceMessage)) {
      String msg = ResourceUtils.getMsgResource("expectedInvoiceMessageBean",
                                                RESOURCE_NAME,
                                                sDefaultResources,
                                                new Object[] { data == null ? null : data.getClass().getName() });
      if (isLoggingError())
        logError(msg);
      throw new IllegalArgumentException(msg);
    }
    InvoiceMessage msgData = (InvoiceMessage)data;

    // This is null when the sender left the JMSType header unset, and handleMessage must accept
    // that.
    String msgType = pMessage.getJMSType();

    // Invoke the handleMessage method to process the message.
    handleMessage(pPortName, msgType, msgData);
  }

  //---------------------------------------
  /**
   * This method processes a single message.
   *
   * @param pPortName the name of the port that the message was received
   * on (typically only matters if the component has multiple input ports)
   * @param pMessageType the value of the JMSType header on the message being
   * processed, or null if the JMSType header was unset
   * @param pInvoiceMsg an object containing the data from the invoice
   * message
   **/
  public void handleMessage(String pPortName,
                            String pMessageType,
                            InvoiceMessage pInvoiceMsg)
  {
    // The default only logs at debug level, so with debug off a received message has no effect.
    // Subclasses override this method to act on messages.
    if (isLoggingDebug())
      logDebug("Got message data for message type " + pMessageType + ":\n" +
               pInvoiceMsg);
  }

} // SimpleInvoiceMessageSink
