// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.nucleus.naming;

import java.util.concurrent.ConcurrentHashMap;

/** The path of a component; one instance a path. */
public class ComponentName {
  private static final ConcurrentHashMap<String, ComponentName> sNames = new ConcurrentHashMap<>();
  private final String mName;

  private ComponentName(String pName) { mName = pName; }

  public static ComponentName getComponentName(String pName) {
    return sNames.computeIfAbsent(pName, ComponentName::new);
  }

  public String getName() { return mName; }
}
