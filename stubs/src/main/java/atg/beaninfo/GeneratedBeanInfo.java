// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beaninfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The base of generated bean infos: it finds the methods they name, keys methods by signature
 * and adds what the superclass's bean info describes to their own descriptors.
 */
public class GeneratedBeanInfo extends SimpleBeanInfo {
  private static final Map<String, Class<?>> PRIMITIVES = new LinkedHashMap<>();
  static {
    for (Class<?> type : new Class<?>[] {boolean.class, byte.class, char.class, short.class, int.class,
                                         long.class, float.class, double.class, void.class})
      PRIMITIVES.put(type.getName(), type);
  }

  public void setBeanDescriptor(BeanDescriptor pBeanDescriptor) { }
  public void setEventSetDescriptors(EventSetDescriptor[] pDescriptors) { }
  public void setMethodDescriptors(MethodDescriptor[] pDescriptors) { }
  public void setPropertyDescriptors(PropertyDescriptor[] pDescriptors) { }

  /** The method of the class, or one it inherits, with these parameter types and return type. */
  protected static Method methodReferenceFor(Class<?> pClass, String pName, String[] pParameterTypes,
                                             String pReturnType) throws ReflectiveOperationException {
    Class<?>[] types = new Class<?>[pParameterTypes == null ? 0 : pParameterTypes.length];
    for (int i = 0; i < types.length; i++)
      types[i] = PRIMITIVES.containsKey(pParameterTypes[i]) ? PRIMITIVES.get(pParameterTypes[i])
        : Class.forName(pParameterTypes[i], false, pClass.getClassLoader());
    for (Class<?> owner = pClass; owner != null; owner = owner.getSuperclass()) {
      Method method;
      try {
        method = owner.getDeclaredMethod(pName, types);
      } catch (NoSuchMethodException e) {
        continue;
      }
      if (pReturnType != null && !pReturnType.equals(method.getReturnType().getName()))
        throw new NoSuchMethodException(method + " does not return " + pReturnType);
      return method;
    }
    throw new NoSuchMethodException(pClass.getName() + "." + pName);
  }

  /** The method's name and parameter types, which tell it from every other method of its class. */
  protected static String methodSignature(Method pMethod) {
    return pMethod.getName() + Arrays.toString(pMethod.getParameterTypes());
  }

  private static BeanInfo superclassInfo(Class<?> pClass) {
    try {
      return Introspector.getBeanInfo(pClass.getSuperclass());
    } catch (IntrospectionException e) {
      throw new IllegalStateException("no bean info for the superclass of " + pClass.getName(), e);
    }
  }

  /** Gives the bean descriptor of the info the attributes of the superclass's it does not set. */
  protected static void mergeSuperclassAttributeBeanInfos(Class<?> pClass, GeneratedBeanInfo pInfo) {
    BeanDescriptor own = pInfo.getBeanDescriptor();
    BeanDescriptor inherited = superclassInfo(pClass).getBeanDescriptor();
    for (Enumeration<String> names = inherited.attributeNames(); names.hasMoreElements(); ) {
      String name = names.nextElement();
      if (own.getValue(name) == null)
        own.setValue(name, inherited.getValue(name));
    }
  }

  protected static EventSetDescriptor[] mergeSuperclassEventSetBeanInfos(
    Class<?> pClass, GeneratedBeanInfo pInfo, Map<String, EventSetDescriptor> pOwn) {
    return merge(pOwn, superclassInfo(pClass).getEventSetDescriptors(), FeatureDescriptor::getName,
                 new EventSetDescriptor[0]);
  }

  protected static MethodDescriptor[] mergeSuperclassMethodBeanInfos(
    Class<?> pClass, GeneratedBeanInfo pInfo, Map<String, MethodDescriptor> pOwn) {
    return merge(pOwn, superclassInfo(pClass).getMethodDescriptors(), d -> methodSignature(d.getMethod()),
                 new MethodDescriptor[0]);
  }

  protected static PropertyDescriptor[] mergeSuperclassPropertyBeanInfos(
    Class<?> pClass, GeneratedBeanInfo pInfo, Map<String, PropertyDescriptor> pOwn) {
    return merge(pOwn, superclassInfo(pClass).getPropertyDescriptors(), FeatureDescriptor::getName,
                 new PropertyDescriptor[0]);
  }

  /** The class's own descriptors, and the superclass's that have no own one of the same key. */
  private static <T> T[] merge(Map<String, T> pOwn, T[] pInherited, Function<T, String> pKey, T[] pType) {
    Map<String, T> merged = new LinkedHashMap<>(pOwn);
    for (T inherited : pInherited == null ? pType : pInherited)
      merged.putIfAbsent(pKey.apply(inherited), inherited);
    return merged.values().toArray(pType);
  }
}
