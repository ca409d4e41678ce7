// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.states;

import atg.nucleus.GenericService;

import java.util.Arrays;

/** The states an order can be in: each a name, its value its place in the configured list. */
public class OrderStates extends GenericService {
  private String[] mStateNames = new String[0];

  public void setStateNames(String[] pStateNames) { mStateNames = pStateNames; }

  /** The value of the named state, or -1. */
  public int getStateValue(String pStateName) { return Arrays.asList(mStateNames).indexOf(pStateName); }

  public String getStateString(int pState) {
    return pState >= 0 && pState < mStateNames.length ? mStateNames[pState] : null;
  }
}
