// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.messaging;

import java.io.Serializable;

/** A commerce message: its id and the component that sent it. */
public class CommerceMessageImpl implements Serializable {
  private String mId;
  private String mSource;

  public String getId() { return mId; }
  public String getSource() { return mSource; }
}
