package atg.b2bcommerce.invoice.pipeline;

import atg.b2bcommerce.invoice.InvoiceException;
import atg.b2bcommerce.invoice.InvoiceTools;
import atg.core.util.ResourceUtils;
import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * This pipeline processor generates a message about the invoice item passed
 * it in the arguments parameter.  The message is an instance of a class derived
 * from atg.b2bcommerce.invoice.messaging.InvoiceMessage whose class name
 * is given by the messageBeanClass property.
 *
 * This is implemented using the atg.dms.patchbay package.
 * See the header for atg.dms.patchbay for further information.
 *
 * @see atg.dms.patchbay
 * @see atg.b2bcommerce.invoice.messaging.InvoiceMessage
 * @see atg.b2bcommerce.invoice.pipeline.InvoicePipelineArgs
 * @see atg.b2bcommerce.invoice.InvoiceTools
 **/
public class GenerateInvoiceMessage
  extends GenericService
  implements MessageSource, PipelineProcessor
{
  //-------------------------------------
  public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/pipeline/GenerateInvoiceMessage.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Constants
  //-------------------------------------
  
  public static final int SUCCESS = 1;
  /**
   * Only SUCCESS is listed; the -1 error code is not.
   */
  public static final int[] RETCODES = new int[] { SUCCESS };

  //-------------------------------------
  // Message resource constants
  //-------------------------------------
  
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

  //-------------------------------------
  /**
   * The invoice tools object used to create the invoice messages.
   **/
  InvoiceTools mInvoiceTools;

  public void setInvoiceTools(InvoiceTools pInvoiceTools) {
    mInvoiceTools = pInvoiceTools;
  }
  public InvoiceTools getInvoiceTools() {
    return mInvoiceTools;
  }

  //-------------------------------------
  /**
   * Enable or disable this processor.  Disabling the processor
   * only disables the sending of a message.
   *
   * If this is set to false, then the processor will do nothing.
   **/
  boolean mEnabled = true;

  public void setEnabled(boolean pEnabled) {
    mEnabled = pEnabled;
  }
  public boolean isEnabled() {
    return mEnabled;
  }

  //-------------------------------------
  /**
   * If this is set to true, then any exceptions caught while processing will
   * result in an error return code that stops the pipeline and rolls back
   * the current transaction.
   * Set to false by default.
   **/
  boolean mRollbackOnError = false;
  
  /**
   * Unlike the other invoice processors here, this defaults to false, so a failed send by default
   * neither stops the pipeline nor rolls back.
   */
  public void setRollbackOnError(boolean pRollbackOnError) {
    mRollbackOnError = pRollbackOnError;
  }
  public boolean isRollbackOnError() {
    return mRollbackOnError;
  }
  
  //--------------------------------------
  /**
   * The class of the InvoiceMessage object to instantiate and send as the
   * message data.  If this property is unset, the InvoiceTools component
   * will be used to provide the default class.
   *
   * @see atg.b2bcommerce.invoice.InvoiceTools#getDefaultInvoiceMessageClass
   **/
  String mMessageBeanClass;

  public void setMessageBeanClass(String pMessageBeanClass) {
    mMessageBeanClass = pMessageBeanClass;
  }
  public String getMessageBeanClass() {
    // This falls back to the tools' default. With neither set, invoiceTools must be non-null or
    // this throws NullPointerException.
    if (mMessageBeanClass != null)
      return mMessageBeanClass;
    else
      return getInvoiceTools().getDefaultInvoiceMessageClass();
  }

  //--------------------------------------
  /**
   * A table mapping invoice properties to properties on the
   * message beans created to hold them.
   *
   * If this is null, then the default mapping is obtained from the
   * InvoiceTools object.
   *
   * @see atg.b2bcommerce.invoice.InvoiceTools#createInvoiceMessage
   **/
  Properties mMessageBeanPropertyMap;

  public void setMessageBeanPropertyMap(Properties pPropertyMap) {
    mMessageBeanPropertyMap = pPropertyMap;
  }
  public Properties getMessageBeanPropertyMap() {
    // Same fallback rule as getMessageBeanClass: invoiceTools must be set when no map is
    // configured.
    if (mMessageBeanPropertyMap != null)
      return mMessageBeanPropertyMap;
    else
      return getInvoiceTools().getDefaultInvoiceMessageMap();
  }

  //--------------------------------------
  /**
   * The type of the message to send.  This will be written in the JMSType
   * property so message recipients can determine what kind of message they
   * are seeing.
   **/
  String mMessageType;

  public void setMessageType(String pMessageType) {
    mMessageType = pMessageType;
  }
  public String getMessageType() {
    return mMessageType;
  }

  //--------------------------------------
  /**
   * The port to use when sending messages.  This defaults to the string
   * DEFAULT.
   **/
  String mMessagePort = "DEFAULT";
  
  public void setMessagePort(String pMessagePort) {
    mMessagePort = pMessagePort;
  }
  public String getMessagePort() {
    return mMessagePort;
  }

  //--------------------------------------
  /**
   * Passed on to the invoice tools when creating the message; if true,
   * the profile item is added to the message bean.
   **/
  boolean mAddProfileToMessageBean = true;
  
  public void setAddProfileToMessageBean(boolean pAddProfile) {
    mAddProfileToMessageBean = pAddProfile;
  }
  public boolean isAddProfileToMessageBean() {
    return mAddProfileToMessageBean;
  }

  //-------------------------------------
  // MessageSource implementation
  //-------------------------------------

  MessageSourceContext mMessageSourceContext;
  /**
   * Toggled only by startMessageSource and stopMessageSource; runProcess sends nothing while it is
   * false.
   */
  boolean mMessageSourceStarted;

  public GenerateInvoiceMessage() {}

  public void setMessageSourceContext(MessageSourceContext pContext) {
    mMessageSourceContext = pContext;
  }
  public MessageSourceContext getMessageSourceContext() {
    return mMessageSourceContext;
  }
  public void startMessageSource() {
    mMessageSourceStarted = true;
  }
  public void stopMessageSource() {
    mMessageSourceStarted = false;
  }
  public boolean isMessageSourceStarted() {
    return mMessageSourceStarted;
  }

  //-------------------------------------
  // PipelineProcessor implementation
  //-------------------------------------
  
  /**
   * Creates a message based on the InvoiceItem in the
   * pipeline arguments and sends it through the message source context.
   **/
  public int runProcess(Object pParam, PipelineResult pResult) {

    // Step 1: sanity check
    
    // Skip this processor if it is disabled or cannot send messages.
    if (!isReady())
      return SUCCESS;

    // Step 2: create the message object
    try {
      // Because a not-ready processor returns SUCCESS above, a disabled or unstarted source lets
      // the pipeline continue silently. A pParam of the wrong type raises ClassCastException,
      // which is not caught here and propagates.
      InvoicePipelineArgs args =
        (InvoicePipelineArgs)pParam;
      RepositoryItem invoice = args.getInvoice();
      
      // Create the message object using the mapping defined by our properties.
      ObjectMessage message =
        getInvoiceTools().createInvoiceMessage(invoice,
                                               getMessageBeanClass(),
                                               getMessageSourceContext(),
                                               getMessagePort(),
                                               getMessageBeanPropertyMap(),
                                               isAddProfileToMessageBean());

      // Stuff the type into the message
      message.setJMSType(getMessageType());
      
      // messageType has no default, so unless it is configured the JMSType set above is null.
      if (isLoggingDebug())
        logDebug("Sending message of type " + getMessageType() +
                 " on port " + getMessagePort());
      // The same port name is passed both to createInvoiceMessage and here, so the message is
      // built for the port it is sent on.
      getMessageSourceContext().sendMessage(getMessagePort(), message);
      return SUCCESS;
    } catch (InvoiceException ie) {
      if (isLoggingError())
        logError(ie);
      // The failure is logged. With the default rollbackOnError of false, the pipeline still sees
      // SUCCESS.
      return getErrorReturnCode();
    } catch (JMSException jmse) {
      if (isLoggingError())
        logError(jmse);
      return getErrorReturnCode();
    }
  }

  //-------------------------------------
  /**
   * Returns true if this component is enabled and the message source
   * context is non-null and started.  Otherwise, logs appropriate messages
   * when necessary.
   **/
  protected boolean isReady() {
    // Disabling is an expected state and logs only at debug level. The two checks below are
    // configuration problems and log warnings. The first failing check decides which message is
    // logged.
    if (!isEnabled()) {
      if (isLoggingDebug())
        logDebug("Skipping disabled pipeline processor.");
      return false;
    }
    if (getMessageSourceContext() == null) {
      if (isLoggingWarning())
        logWarning(ResourceUtils.
                   getMsgResource("processorMessageContextNotSet",
                                  RESOURCE_NAME,
                                  sDefaultResources));
      return false;
    }
    // A context can be set before the source is started, so both conditions are checked
    // separately.
    if (!isMessageSourceStarted()) {
      if (isLoggingWarning())
        logWarning(ResourceUtils.
                   getMsgResource("processorMessageSourceNotStarted",
                                  RESOURCE_NAME,
                                  sDefaultResources));
      return false;
    }
    return true;
  }
  
  //-------------------------------------
  /**
   * Returns the default return code to be used by the runProcess() method
   * to signal an error.  The default is based on the mutable property
   * rollbackOnError.
   **/
  protected int getErrorReturnCode() {
    if (isRollbackOnError())
      return -1;
    else
      return SUCCESS;
  }
  
  //-------------
  public int[] getRetCodes() {
    return RETCODES;
  }
} // GenerateInvoiceMessage
