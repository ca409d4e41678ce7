// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beans;

import atg.repository.MutableRepositoryItem;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

/** Sets a property of a repository item, or of a bean through its setter. */
public class DynamicBeans {
  public static void setPropertyValue(Object pBean, String pPropertyName, Object pValue)
    throws PropertyNotFoundException {
    if (pBean instanceof MutableRepositoryItem) {
      ((MutableRepositoryItem) pBean).setPropertyValue(pPropertyName, pValue);
      return;
    }
    PropertyDescriptor property = beanProperty(pBean, pPropertyName);
    if (property.getWriteMethod() == null)
      throw new PropertyNotFoundException("property " + pPropertyName + " of " + pBean.getClass().getName()
                                          + " can not be set");
    try {
      property.getWriteMethod().invoke(pBean, pValue);
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalArgumentException("can not set " + pPropertyName + " of " + pBean.getClass().getName(), e);
    }
  }

  static PropertyDescriptor beanProperty(Object pBean, String pPropertyName) throws PropertyNotFoundException {
    try {
      for (PropertyDescriptor property : Introspector.getBeanInfo(pBean.getClass()).getPropertyDescriptors())
        if (property.getName().equals(pPropertyName))
          return property;
    } catch (IntrospectionException e) {
      // reported below as a missing property
    }
    throw new PropertyNotFoundException("no property " + pPropertyName + " in " + pBean.getClass().getName());
  }
}
