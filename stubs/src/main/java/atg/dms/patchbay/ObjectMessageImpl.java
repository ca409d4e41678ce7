// Stand-in for the platform's JMS object message (see README): not the platform's code.
package atg.dms.patchbay;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import javax.jms.Destination;
import javax.jms.ObjectMessage;

/** An object message held in memory: its object and its JMS type; other headers and properties are not kept. */
public class ObjectMessageImpl implements ObjectMessage {
  private Serializable mObject;
  private String mType;

  public void setObject(Serializable pObject) { mObject = pObject; }
  public Serializable getObject() { return mObject; }
  public String getJMSType() { return mType; }
  public void setJMSType(String pType) { mType = pType; }

  /**
   * Header setters in this stub ignore their argument, and the getters give a fixed null, 0 or
   * false, unlike a JMS message, which returns the header last set.
   */
  public String getJMSMessageID() { return null; }
  public void setJMSMessageID(String pId) { }
  public long getJMSTimestamp() { return 0; }
  public void setJMSTimestamp(long pTimestamp) { }
  public byte[] getJMSCorrelationIDAsBytes() { return null; }
  public void setJMSCorrelationIDAsBytes(byte[] pId) { }
  public void setJMSCorrelationID(String pId) { }
  public String getJMSCorrelationID() { return null; }
  public Destination getJMSReplyTo() { return null; }
  public void setJMSReplyTo(Destination pReplyTo) { }
  public Destination getJMSDestination() { return null; }
  public void setJMSDestination(Destination pDestination) { }
  public int getJMSDeliveryMode() { return 0; }
  public void setJMSDeliveryMode(int pMode) { }
  public boolean getJMSRedelivered() { return false; }
  public void setJMSRedelivered(boolean pRedelivered) { }
  public long getJMSExpiration() { return 0; }
  public void setJMSExpiration(long pExpiration) { }
  public long getJMSDeliveryTime() { return 0; }
  public void setJMSDeliveryTime(long pTime) { }
  public int getJMSPriority() { return 0; }
  public void setJMSPriority(int pPriority) { }

  public void clearProperties() { }
  public boolean propertyExists(String pName) { return false; }
  public boolean getBooleanProperty(String pName) { return false; }
  public byte getByteProperty(String pName) { return 0; }
  public short getShortProperty(String pName) { return 0; }
  public int getIntProperty(String pName) { return 0; }
  public long getLongProperty(String pName) { return 0; }
  public float getFloatProperty(String pName) { return 0; }
  public double getDoubleProperty(String pName) { return 0; }
  public String getStringProperty(String pName) { return null; }
  public Object getObjectProperty(String pName) { return null; }
  public Enumeration getPropertyNames() { return Collections.emptyEnumeration(); }
  /**
   * Set properties are dropped in this stub, so propertyExists stays false, unlike JMS, where a
   * set property can be read back.
   */
  public void setBooleanProperty(String pName, boolean pValue) { }
  public void setByteProperty(String pName, byte pValue) { }
  public void setShortProperty(String pName, short pValue) { }
  public void setIntProperty(String pName, int pValue) { }
  public void setLongProperty(String pName, long pValue) { }
  public void setFloatProperty(String pName, float pValue) { }
  public void setDoubleProperty(String pName, double pValue) { }
  public void setStringProperty(String pName, String pValue) { }
  public void setObjectProperty(String pName, Object pValue) { }

  public void acknowledge() { }
  /**
   * clearBody keeps the object and getBody gives null in this stub, where a JMS object message
   * clears the object or returns it.
   */
  public void clearBody() { }
  public <T> T getBody(Class<T> pType) { return null; }
  public boolean isBodyAssignableTo(Class pType) { return false; }
}
