// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order.scheduled;

import java.beans.PropertyEditorSupport;
import java.io.Serializable;

/** A typesafe enum of the actions taken on a scheduled order, each a name and an index. */
public class ScheduledOrderAction implements Serializable {
  private final String mName;
  private final int mIndex;

  protected ScheduledOrderAction(String pName, int pIndex) {
    mName = pName;
    mIndex = pIndex;
  }

  public String getName() { return mName; }
  public int getIndex() { return mIndex; }

  @Override
  public String toString() { return mName; }

  /** Shows an action by its name. */
  public static class ScheduledOrderActionEditor extends PropertyEditorSupport {
  }

  /** Shows an action by its name, for a locale. */
  public static class LocaleScheduledOrderActionEditor extends ScheduledOrderActionEditor {
  }
}
