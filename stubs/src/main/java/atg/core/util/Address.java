// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.core.util;

import java.io.Serializable;
import java.util.Observable;

/** A postal address; the order objects that keep one may observe it. */
public class Address extends Observable implements Serializable {
  /**
   * Unlike the platform's Address, which also has a prefix and a suffix, this stub keeps only
   * these ten properties, so OrderTools.copyAddress copies only these.
   */
  private String mFirstName;
  private String mMiddleName;
  private String mLastName;
  private String mAddress1;
  private String mAddress2;
  private String mCity;
  private String mCounty;
  private String mState;
  private String mCountry;
  private String mPostalCode;

  public String getFirstName() { return mFirstName; }
  public void setFirstName(String pFirstName) { mFirstName = pFirstName; }
  public String getMiddleName() { return mMiddleName; }
  public void setMiddleName(String pMiddleName) { mMiddleName = pMiddleName; }
  public String getLastName() { return mLastName; }
  public void setLastName(String pLastName) { mLastName = pLastName; }
  public String getAddress1() { return mAddress1; }
  public void setAddress1(String pAddress1) { mAddress1 = pAddress1; }
  public String getAddress2() { return mAddress2; }
  public void setAddress2(String pAddress2) { mAddress2 = pAddress2; }
  public String getCity() { return mCity; }
  public void setCity(String pCity) { mCity = pCity; }
  public String getCounty() { return mCounty; }
  public void setCounty(String pCounty) { mCounty = pCounty; }
  public String getState() { return mState; }
  public void setState(String pState) { mState = pState; }
  public String getCountry() { return mCountry; }
  public void setCountry(String pCountry) { mCountry = pCountry; }
  public String getPostalCode() { return mPostalCode; }
  public void setPostalCode(String pPostalCode) { mPostalCode = pPostalCode; }
}
