// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.droplet;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

/** The bean info of a droplet: its description and the parameters it takes. */
public class DropletBeanInfo extends SimpleBeanInfo {
  /** The name of the bean descriptor attribute that holds the parameter descriptors. */
  public static final String PARAM_DESCRIPTORS = "paramDescriptors";

  protected static BeanDescriptor createBeanDescriptor(Class<?> pBeanClass, Class<?> pCustomizerClass,
                                                       String pDescription, ParamDescriptor[] pParams) {
    BeanDescriptor descriptor = new BeanDescriptor(pBeanClass, pCustomizerClass);
    descriptor.setShortDescription(pDescription);
    descriptor.setValue(PARAM_DESCRIPTORS, pParams);
    return descriptor;
  }
}
