// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

/** Reads and sets a property of a repository item, or of a bean through its getter and setter. */
public class DynamicBeans {
  public static Object getPropertyValue(Object pBean, String pPropertyName) throws PropertyNotFoundException {
    if (pBean instanceof RepositoryItem)
      return ((RepositoryItem) pBean).getPropertyValue(pPropertyName);
    PropertyDescriptor property = beanProperty(pBean, pPropertyName);
    if (property.getReadMethod() == null)
      throw new PropertyNotFoundException("property " + pPropertyName + " of " + pBean.getClass().getName()
                                          + " can not be read");
    try {
      return property.getReadMethod().invoke(pBean);
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalArgumentException("can not read " + pPropertyName + " of " + pBean.getClass().getName(), e);
    }
  }

  /** The value at a dotted path such as paymentGroup.amount; null once a step on the way is null. */
  public static Object getSubPropertyValue(Object pBean, String pPropertyPath) throws PropertyNotFoundException {
    Object value = pBean;
    for (String name : pPropertyPath.split("\\."))
      value = value == null ? null : getPropertyValue(value, name);
    return value;
  }

  public static DynamicBeanInfo getBeanInfo(Object pBean) throws IntrospectionException {
    return new DynamicBeanInfo(Introspector.getBeanInfo(pBean.getClass()));
  }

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
