// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.nucleus.naming;

import java.util.concurrent.ConcurrentHashMap;

/** The name of a page parameter; one instance a name. */
public class ParameterName {
  private static final ConcurrentHashMap<String, ParameterName> sNames = new ConcurrentHashMap<>();
  private final String mName;

  private ParameterName(String pName) { mName = pName; }

  public static ParameterName getParameterName(String pName) {
    return sNames.computeIfAbsent(pName, ParameterName::new);
  }

  public String getName() { return mName; }

  @Override
  public String toString() { return mName; }
}
