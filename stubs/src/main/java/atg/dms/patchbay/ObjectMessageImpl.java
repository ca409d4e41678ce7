// Stand-in for the platform's JMS object message (see README): not the platform's code.
package atg.dms.patchbay;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/** An object message held in memory: its object, its headers and its properties. */
public class ObjectMessageImpl implements ObjectMessage {
  private Serializable mObject;
  private String mMessageId;
  private long mTimestamp;
  private String mCorrelationId;
  private Destination mReplyTo;
  private Destination mDestination;
  private int mDeliveryMode;
  private boolean mRedelivered;
  private String mType;
  private long mExpiration;
  private long mDeliveryTime;
  private int mPriority;
  private final Map<String, Object> mProperties = new LinkedHashMap<>();

  public void setObject(Serializable pObject) { mObject = pObject; }
  public Serializable getObject() { return mObject; }

  public String getJMSMessageID() { return mMessageId; }
  public void setJMSMessageID(String pId) { mMessageId = pId; }
  public long getJMSTimestamp() { return mTimestamp; }
  public void setJMSTimestamp(long pTimestamp) { mTimestamp = pTimestamp; }
  public byte[] getJMSCorrelationIDAsBytes() { return mCorrelationId == null ? null : mCorrelationId.getBytes(); }
  public void setJMSCorrelationIDAsBytes(byte[] pId) { mCorrelationId = pId == null ? null : new String(pId); }
  public void setJMSCorrelationID(String pId) { mCorrelationId = pId; }
  public String getJMSCorrelationID() { return mCorrelationId; }
  public Destination getJMSReplyTo() { return mReplyTo; }
  public void setJMSReplyTo(Destination pReplyTo) { mReplyTo = pReplyTo; }
  public Destination getJMSDestination() { return mDestination; }
  public void setJMSDestination(Destination pDestination) { mDestination = pDestination; }
  public int getJMSDeliveryMode() { return mDeliveryMode; }
  public void setJMSDeliveryMode(int pMode) { mDeliveryMode = pMode; }
  public boolean getJMSRedelivered() { return mRedelivered; }
  public void setJMSRedelivered(boolean pRedelivered) { mRedelivered = pRedelivered; }
  public String getJMSType() { return mType; }
  public void setJMSType(String pType) { mType = pType; }
  public long getJMSExpiration() { return mExpiration; }
  public void setJMSExpiration(long pExpiration) { mExpiration = pExpiration; }
  public long getJMSDeliveryTime() { return mDeliveryTime; }
  public void setJMSDeliveryTime(long pTime) { mDeliveryTime = pTime; }
  public int getJMSPriority() { return mPriority; }
  public void setJMSPriority(int pPriority) { mPriority = pPriority; }

  public void clearProperties() { mProperties.clear(); }
  public boolean propertyExists(String pName) { return mProperties.containsKey(pName); }
  public boolean getBooleanProperty(String pName) { return (Boolean) mProperties.get(pName); }
  public byte getByteProperty(String pName) { return (Byte) mProperties.get(pName); }
  public short getShortProperty(String pName) { return (Short) mProperties.get(pName); }
  public int getIntProperty(String pName) { return (Integer) mProperties.get(pName); }
  public long getLongProperty(String pName) { return (Long) mProperties.get(pName); }
  public float getFloatProperty(String pName) { return (Float) mProperties.get(pName); }
  public double getDoubleProperty(String pName) { return (Double) mProperties.get(pName); }
  public String getStringProperty(String pName) { return (String) mProperties.get(pName); }
  public Object getObjectProperty(String pName) { return mProperties.get(pName); }
  public Enumeration getPropertyNames() { return Collections.enumeration(mProperties.keySet()); }
  public void setBooleanProperty(String pName, boolean pValue) { mProperties.put(pName, pValue); }
  public void setByteProperty(String pName, byte pValue) { mProperties.put(pName, pValue); }
  public void setShortProperty(String pName, short pValue) { mProperties.put(pName, pValue); }
  public void setIntProperty(String pName, int pValue) { mProperties.put(pName, pValue); }
  public void setLongProperty(String pName, long pValue) { mProperties.put(pName, pValue); }
  public void setFloatProperty(String pName, float pValue) { mProperties.put(pName, pValue); }
  public void setDoubleProperty(String pName, double pValue) { mProperties.put(pName, pValue); }
  public void setStringProperty(String pName, String pValue) { mProperties.put(pName, pValue); }
  public void setObjectProperty(String pName, Object pValue) { mProperties.put(pName, pValue); }

  public void acknowledge() { }
  public void clearBody() { mObject = null; }

  public <T> T getBody(Class<T> pType) throws JMSException {
    if (!isBodyAssignableTo(pType))
      throw new JMSException("the body is not a " + pType.getName());
    return pType.cast(mObject);
  }

  public boolean isBodyAssignableTo(Class pType) { return mObject == null || pType.isInstance(mObject); }
}
