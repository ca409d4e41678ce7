// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beans;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/** The properties of a bean's class, by name. */
public class DynamicBeanInfo {
  private final Map<String, DynamicPropertyDescriptor> mProperties = new HashMap<>();

  DynamicBeanInfo(BeanInfo pBeanInfo) {
    for (PropertyDescriptor property : pBeanInfo.getPropertyDescriptors())
      mProperties.put(property.getName(), new DynamicPropertyDescriptor(property.getPropertyType()));
  }

  public boolean hasProperty(String pPropertyName) {
    return mProperties.containsKey(pPropertyName);
  }

  public DynamicPropertyDescriptor getPropertyDescriptor(String pPropertyName) {
    return mProperties.get(pPropertyName);
  }
}
