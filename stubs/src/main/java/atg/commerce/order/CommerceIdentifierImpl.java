// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import java.io.Serializable;

public class CommerceIdentifierImpl implements CommerceIdentifier, Serializable {
  private String mId;

  public String getId() { return mId; }
  public void setId(String pId) { mId = pId; }
}
