package atg.b2bcommerce.approval;

import atg.commerce.messaging.SourceSinkTemplate;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.service.dynamo.LangLicense;
import atg.service.pipeline.PipelineManager;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.RunProcessException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.transaction.TransactionManager;

/**
 * MessagePipelineMapper acts as a Java messaging sink that supports configurable mapping to pipeline chains for
 * processing. Each message received on a given port is translated into a param map for the pipeline. The
 * JMSType(messageType) of the message is used as a key to map the message to its corresponding pipeline chain.
 *
 * <p>
 * The MessageTypeToErrorChainNameMap maps between message type and the pipeline chain used to handle its errors.
 *
 *
 * <p>
 * The params that are sent to the pipeline include:
 * <dl>
 * <dt>objectMessage
 * <dd>the entire original ObjectMessage.
 * <dt>messageType
 * <dd>the JMSType.
 * <dt>portName
 * <dd>the name of port on which the message was received.
 * </dl>
 */
public class MessagePipelineMapper extends SourceSinkTemplate
{
    /**
     * class version string
     *
     */
    public static String CLASS_VERSION =
    "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/approval/MessagePipelineMapper.java#2 $$Change: 651448 $";

    //---------------------------------------
    // ResourceBundle name.
    static final String MY_RESOURCE_NAME = "atg.b2bcommerce.approval.ApprovalResources";

    /** Cache of ResourceBundle. */
    protected static ResourceBundle sResourceBundle =
        ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());

    /** The messageType to Pipeline chain id map */
    Properties mMessageTypeToChainNameMap;

    /** The messageType to error pipeline chain id map */
    Properties mMessageTypeToErrorChainNameMap;

    /** Named pipeline manager used to run the process action chain. */
    private PipelineManager mApprovalPipelineManager;

    /**
     * Used by receiveMessage to demarcate the transaction around the main pipeline chain.
     */
    private TransactionManager mTransactionManager;

    //-----------------------------------------------------------------------------
    // property accessors and mutators
    /**
     * Return the value of the MessageTypeToChainNameMap property.
     *
     * @return the value of the MessageTypeToChainNameMap property.
     */
    public Properties getMessageTypeToChainNameMap() {
        return mMessageTypeToChainNameMap;
    }

    /**
     * Set the value of the MessageTypeToChainNameMap property.
     *
     * @param pMessageTypeToChainNameMap
     *            The value to which the MessageTypeToChainNameMap property should be set.
     */
    public void setMessageTypeToChainNameMap(Properties pMessageTypeToChainNameMap) {
        mMessageTypeToChainNameMap = pMessageTypeToChainNameMap;
    }

    /**
     * Return the value of the MessageTypeToErrorChainNameMap property.
     *
     * @return the value of the MessageTypeToErrorChainNameMap property.
     */
    public Properties getMessageTypeToErrorChainNameMap() {
        return mMessageTypeToErrorChainNameMap;
    }

    /**
     * Set the value of the MessageTypeToErrorChainNameMap property.
     *
     * @param pMessageTypeToErrorChainNameMap
     *            The value to which the MessageTypeToErrorChainNameMap property should be set.
     */
    public void setMessageTypeToErrorChainNameMap(Properties pMessageTypeToErrorChainNameMap) {
        mMessageTypeToErrorChainNameMap = pMessageTypeToErrorChainNameMap;
    }

    /**
     * Return the value of the ApprovalPipelineManager property.
     *
     * @return the value of the ApprovalPipelineManager property.
     */
    public PipelineManager getApprovalPipelineManager() {
        return mApprovalPipelineManager;
    }

    /**
     * Set the value of the ApprovalPipelineManager property.
     *
     * @param pApprovalPipelineManager
     *            The value to which the ApprovalPipelineManager property should be set.
     */
    public void setApprovalPipelineManager(PipelineManager pApprovalPipelineManager) {
        mApprovalPipelineManager = pApprovalPipelineManager;
    }

    /**
     * Return the value of the TransactionManager property.
     *
     * @return the value of the TransactionManager property.
     */
    public TransactionManager getTransactionManager() {
        return mTransactionManager;
    }

    /**
     * Set the value of the TransactionManager property.
     *
     * @param pTransactionManager
     *            The value to which the TransactionManager property should be set.
     */
    public void setTransactionManager(TransactionManager pTransactionManager) {
        mTransactionManager = pTransactionManager;
    }

    //Methods
    /**
     * Implements the receiveMessage action as defined in the MessageSink interface. Executes the pipeline chain
     * mapped to the message type.
     *
     * @param pPortName
     *            the name of the port the message arrived on.
     * @param pMessage
     *            the message.
     * @exception JMSException
     *                if a general messaging system error occurs.
     */
    public void receiveMessage(String pPortName, Message pMessage)
        throws JMSException
    {
        if ( isLoggingDebug() ) {
            StringBuffer sb = new StringBuffer();
            sb.append("Just got a message in the MessagePipelineMapper");
            sb.append("\nMessage received on port: ");
            sb.append(pPortName);
            sb.append('\n').append(pMessage);
            logDebug(sb.toString());
        }
        if (pMessage == null) {
             if ( isLoggingError() ) {
                  logError(Constants.ERR_NULL_MESSAGE);
             }
             return;
        }

        ObjectMessage oMessage = null;
        Map params = null;
        // Only the three caught exception types set this flag. Any other runtime exception,
        // including the IllegalArgumentException for a null JMSType, leaves receiveMessage after
        // td.end() without running the error chain.
        boolean exception = false;
        TransactionDemarcation td = new TransactionDemarcation();
        String errorMessage = null;
        try {
            // REQUIRED joins a transaction already on the thread or starts a new one. The main
            // chain, and any error chain run from handleObjectMessage, execute inside it.
            td.begin(getTransactionManager(), TransactionDemarcation.REQUIRED);
            // A message that is not an ObjectMessage throws ClassCastException here, and that
            // exception is caught below as a failure.
            oMessage = (ObjectMessage) pMessage;

            // The params map is built before the chain runs so that the finally block can hand the
            // same map to the error chain.
            params = getPipelineParamsForMessage(oMessage,
                                                 oMessage.getJMSType(),
                                                 pPortName);

            handleObjectMessage(oMessage, oMessage.getJMSType(), pPortName, params);
        }
        catch (ClassCastException cce) {
            exception = true;
            errorMessage = cce.toString();
            if ( isLoggingError() ) {
                logError(cce);
            }
        }
        catch (TransactionDemarcationException tde) {
            exception = true;
            errorMessage = tde.toString();
            if ( isLoggingError() ) {
                logError(tde);
            }
        }
        catch (RunProcessException rpe) {
            exception = true;
            errorMessage = rpe.toString();
            if ( isLoggingError() ) {
                logError(rpe);
            }
        }
        finally {
            try {
                // The transaction is closed, and rolled back after a caught failure, before the
                // error chain runs, so the error chain works outside it. A failure in end() is only
                // logged and does not set the exception flag, so it never triggers the error chain
                // on its own.
                td.end(exception);
            }
            catch (TransactionDemarcationException tde) {
                if ( isLoggingError() ) {
                    logError(tde);
                }
            }//catch

            //run the error chain if there was an exception and a map to hand it
            if (exception && params != null) {

                // The value is the toString() of the caught exception, added to the same map that
                // the failed chain received.
                params.put(ApprovalConstants.MESSAGE_MAPPER_ERROR, errorMessage);
                executeErrorChain(oMessage, oMessage.getJMSType(), pPortName, params);
            }
        }

        if (isLoggingDebug()) {
            StringBuffer sb = new StringBuffer();
            sb.append("Finished handling message from port: ");
            sb.append(pPortName).append('\n').append(pMessage.toString());
            logDebug(sb.toString());
        }
    }

    //Protected Methods
    /**
     * Run the pipeline chain for the message. We look up the pipeline chain for the message based off the JMSType and
     * run it with the given parameters. If the chain does not exist or reports errors, the error chain is executed.
     *
     * @param pMessage
     *            the object message
     * @param pMessageType
     *            the jms type for the message
     * @param pPortName
     *            the port the message came in on
     * @param pParams
     *            the parameters passed to the pipeline
     * @exception RunProcessException
     *                thrown when there's an error running the pipeline.
     */
    protected void handleObjectMessage(ObjectMessage pMessage,
                                       String pMessageType,
                                       String pPortName,
                                       Object pParams)
                                       throws RunProcessException {

        PipelineManager pm = getApprovalPipelineManager();
        String pipelineChainId = getPipelineIdForMessage(pMessage,
                                                         pMessageType,
                                                         pPortName);

        // A null id means the type has no mapping or the map is unset. A registered-name check is
        // also needed, so either case routes to the error chain instead of throwing.
        if ( (pipelineChainId != null) &&
             (pm.chainExists(pipelineChainId)) ) {

            // The return value of processPipelineErrors is not used. hasErrors() below decides
            // whether the error chain runs.
            PipelineResult result = pm.runProcess(pipelineChainId, pParams);

            //log errors, if any
            processPipelineErrors(result);

            /*
             * If there were errors in the pipeline, execute the message type
             * specific error chain
             * */
            if(result.hasErrors()) {
                // This error chain runs while the transaction from receiveMessage is still open,
                // unlike the one run from the finally block. It receives the same params map as
                // the failed chain.
                executeErrorChain(pMessage, pMessageType, pPortName, pParams);
            }

        }
        else {
            if ( isLoggingError() ) {
                logError("Chain " + pipelineChainId + " does not exist. Executing error chain.");
            }
            executeErrorChain(pMessage, pMessageType, pPortName, pParams);
        }
    }


    /**
     * Runs the error chain mapped to the message type, if there is one. When no chain is mapped or
     * the chain is not registered, it does nothing. A RunProcessException is logged and not
     * rethrown, so an error chain never triggers another error chain.
     */
    protected void executeErrorChain(ObjectMessage pMessage,
                                     String pMessageType,
                                     String pPortName,
                                     Object pParams) {

        PipelineManager pm = getApprovalPipelineManager();

        String pipelineChainId = getErrorPipelineIdForMessage(pMessage, pMessageType, pPortName);

        if ( (pipelineChainId != null) &&
             (pm.chainExists(pipelineChainId)) ) {
            try {
                PipelineResult result = pm.runProcess(pipelineChainId, pParams);
                //log errors, if any
                processPipelineErrors(result);
            }
            catch(RunProcessException rpe) {
                if ( isLoggingError() ) {
                    logError(rpe);
                }
            }//catch
        }
    }


    /**
     * Based off the message type, return the id of the appropriate pipeline chain
     * for this message. If needed, override this method for a
     * more intelligent way of determining what pipeline to run
     *
     * @param pMessage
     *            the object message
     * @param pMessageType
     *            the jms type for the message
     * @param pPortName
     *            the port the message came in on
     */
    protected String getPipelineIdForMessage(ObjectMessage pMessage,
                                             String pMessageType,
                                             String pPortName)
    {

        // The null check gives a clear message. Otherwise the Properties lookup, a Hashtable,
        // would throw NullPointerException for a null key. The message and port are not used here,
        // but overrides may use them.
        if(pMessageType == null) {
            throw new IllegalArgumentException("The messageType must be supplied");
        }

        Map chainNameMap = getMessageTypeToChainNameMap();
        // An unset map is treated as "no chain". handleObjectMessage then runs the error chain,
        // and executeErrorChain does nothing.
        if(chainNameMap == null) {
            return null;
        }

        // Properties values from configuration are strings. An unmapped type yields null.
        return (String) chainNameMap.get(pMessageType);
    }


    /**
     * Retrieves the pipeline id that handles message errors for a
     * given message type
     *
     * @param pMessage
     *            the object message
     * @param pMessageType
     *            the jms type for the message
     * @param pPortName
     *            the port the message came in on
     */
    protected String getErrorPipelineIdForMessage(ObjectMessage pMessage,
                                                  String pMessageType,
                                                  String pPortName) {

        // The same null rule as getPipelineIdForMessage applies. Here the exception escapes
        // executeErrorChain, because only RunProcessException is caught there.
        if(pMessageType == null) {
            throw new IllegalArgumentException("The messageType must be supplied");
        }

        Map errorChainNameMap = getMessageTypeToErrorChainNameMap();
        if(errorChainNameMap == null) {
            return null;
        }

        return (String) errorChainNameMap.get(pMessageType);
    }


    /**
     * Return the param map for a given message. Override if you want to customize
     *
     * @param pMessage the object message
     * @param pMessageType the jms type for the message
     * @param pPortName the port the message came in on
     * @return the pipeline parameters
     */
    protected Map getPipelineParamsForMessage(ObjectMessage pMessage,
                                              String pMessageType,
                                              String pPortName) {

        // The capacity of 3 fits the three entries. The returned map must stay mutable, because
        // receiveMessage adds "messageMapperError" to it on failure. Overrides should keep that.
        HashMap params = new HashMap(3);
        params.put(ApprovalConstants.OBJECT_MESSAGE, pMessage);
        params.put(ApprovalConstants.MESSAGE_TYPE, pMessageType);
        params.put(ApprovalConstants.PORT_NAME, pPortName);
        return params;
    }//getPipelineParamsForMessage


    /**
      * This logs any errors in the PipelineResult for
      * every key/value in the result.
      * @param pResult the result to process.
      * @return true if the result contained errors, false otherwise.
      */
     protected boolean processPipelineErrors(PipelineResult pResult)
     {
         // Returns false for a null result or one without errors. It can also return false when
         // hasErrors() is true but every error is null or an empty Map or Collection, because
         // foundError is set only when something is logged.
         if ( (pResult != null) && (pResult.hasErrors()) ) {
             boolean foundError = false;
             Object [] errorKeys = pResult.getErrorKeys();
             Object error;
             int length = errorKeys.length;
             for (int c = 0; c < length; c++) {

                 error = pResult.getError(errorKeys[c]);
                 if (error != null) {

                     errorKeys[c].toString();
                     // For a Map only the values are logged, not their keys. A Collection logs
                     // each element, and any other object logs its toString().
                     if (error instanceof Map) {
                         Map errors = (Map) error;
                         Iterator i = errors.values().iterator();
                         while (i.hasNext()) {
                             if (isLoggingError()) {
                                 logError(i.next().toString());
                             }
                             foundError = true;
                         }//while
                     }
                     else if (error instanceof Collection) {
                         Collection errors = (Collection) error;
                         Iterator i = errors.iterator();
                         while (i.hasNext()) {
                             if (isLoggingError()) {
                                 logError(i.next().toString());
                             }
                             foundError = true;
                         }//while
                     }
                     else {
                         if (isLoggingError()) {
                             logError(error.toString());
                         }
                         foundError = true;
                     }//else

                 }

             }//for
             return foundError;
         }
         return false;
     }//processPipelineErrors

}
