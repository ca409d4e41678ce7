/*
 * Checks the bean info of each component Example lists as described, as the JavaBeans Introspector
 * builds it. Each class is loaded again through a new class loader over the test class path, whose
 * parent is the platform loader, so none of the application loader's loaded classes or
 * introspection results are reused. System.err is captured while this runs and then searched for
 * "Error adding" lines. Last, the parameter descriptors of the two approval droplets must list
 * approverid first.
 */
package atg.b2bcommerce.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import atg.b2bcommerce.approval.ApprovalRequiredDroplet;
import atg.b2bcommerce.approval.ApprovedDroplet;
import atg.droplet.DropletBeanInfo;
import atg.droplet.ParamDescriptor;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BeanInfoTest {
  /** Each component in a class loader of its own, so its bean info is built afresh and reports any entry it drops. */
  @Test
  public void theIntrospectorDescribesEachComponentFromItsBundle() throws Exception {
    List<URL> classPath = new ArrayList<>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
      classPath.add(new File(entry).toURI().toURL());
    ByteArrayOutputStream errors = new ByteArrayOutputStream();
    PrintStream err = System.err;
    // Standard error is captured with autoflush so every line is in the buffer before it is
    // searched; the finally block restores the old stream.
    System.setErr(new PrintStream(errors, true));
    // The platform loader as parent keeps the application classes from being found through it, so
    // this loader defines them and their bean infos anew.
    try (URLClassLoader loader = new URLClassLoader(classPath.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
      for (Class<?> described : Example.DESCRIBED_COMPONENTS) {
        Class<?> component = loader.loadClass(described.getName());
        BeanInfo info = Introspector.getBeanInfo(component);
        assertEquals(component, info.getBeanDescriptor().getBeanClass());
        assertNotNull(info.getBeanDescriptor().getShortDescription());
        assertTrue(info.getMethodDescriptors().length > 0);
        List<FeatureDescriptor> features = new ArrayList<>(Arrays.asList(info.getPropertyDescriptors()));
        features.add(info.getBeanDescriptor());
        // A feature whose short description is only its name carries no text of its own, since the
        // short description falls back to the display name and that to the name.
        assertTrue(component + " has no text of its own",
                   features.stream().anyMatch(f -> !f.getName().equals(f.getShortDescription())));
      }
    } finally {
      System.setErr(err);
    }
    // The captured output is the assertion message, so a failure shows which entry was dropped.
    assertFalse(errors.toString(), errors.toString().contains("Error adding"));
    // Here the classes come from the test's own loader, with the parameter descriptors stored as a
    // value of the bean descriptor.
    for (Class<?> droplet : new Class<?>[] {ApprovalRequiredDroplet.class, ApprovedDroplet.class})
      assertEquals("approverid", ((ParamDescriptor[]) Introspector.getBeanInfo(droplet).getBeanDescriptor()
                                   .getValue(DropletBeanInfo.PARAM_DESCRIPTORS))[0].getName());
  }
}
