/*
 * Describes B2BShoppingCartFormHandler to JavaBeans introspection by building bean, event-set,
 * method and property descriptors and caching each kind in a static field shared by every
 * instance. Each public getter checks its field and, on first use, runs a matching generate
 * method. That method loads the resource bundle and the shared instance, then builds one
 * descriptor per member, each in its own try block, and hands the collected map to a
 * mergeSuperclass helper from GeneratedBeanInfo, caching the array it returns. Only the
 * getCostCenter method and the costCenter property stay visible with localized short descriptions;
 * every other entry is hidden. The setters overwrite the caches, and setting one to null makes the
 * next getter rebuild it.
 */
package atg.b2bcommerce.order;

import atg.beaninfo.GeneratedBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GeneratedBeanInfo supplies methodReferenceFor, methodSignature and the mergeSuperclass helpers
 * used below; this class only chooses which members of B2BShoppingCartFormHandler to describe,
 * with which parameter names, flags and descriptions.
 */
public class B2BShoppingCartFormHandlerBeanInfo extends GeneratedBeanInfo
{

public static String beanInfoGeneratorVersion = "$Id$";

/**
 * Shared instance passed to the merge helpers and to setBeanDescriptor;
 * getB2BShoppingCartFormHandlerBeanInfo creates it on the first generate call and reuses it after
 * that. Every descriptor field is static, so a value stored through this instance is the same one
 * any other instance reads back.
 */
static B2BShoppingCartFormHandlerBeanInfo mBeanInfo = null;

//-------------------------------------
static BeanDescriptor beanDescriptor = null;

/**
 * Null means not yet built; each public getter tests its field for null to decide whether to run
 * the matching generate method.
 */
static EventSetDescriptor[] eventSetDescriptors = null;

/**
 * Filled from the method map by generateMethodDescriptorData; the getter returns this array
 * itself, so every caller shares the same array object.
 */
static MethodDescriptor[] methodDescriptors = null;

/**
 * Filled from the property map by generatePropertyDescriptorData and, like the method array,
 * returned directly by its getter.
 */
static PropertyDescriptor[] propertyDescriptors = null;

/**
 * Set by _initResourceBundle and read directly by the getCostCenter and costCenter entries without
 * a null check. This works because each generate method calls
 * getB2BShoppingCartFormHandlerBeanInfo before building any entry.
 */
static ResourceBundle mResourceBundle = null;

// -------------------------------------
// Private Methods
// -------------------------------------

/**
 * Initialized the ResourceBundle for this BeanInfo.
 */
private static synchronized ResourceBundle
_initResourceBundle()
{
  // Synchronized on the class, so concurrent first callers load the bundle at most once; later
  // calls return the cached bundle without reloading.
  if (mResourceBundle == null) {
    // ResourceBundle.getBundle throws MissingResourceException when no bundle with this base name
    // is found. Nothing catches it here, so it passes out through whichever generate method and
    // public getter triggered the load.
    mResourceBundle = ResourceBundle.getBundle("atg.b2bcommerce.order.OrderBeanInfoResources");
  }
  return mResourceBundle;
}

/**
 * Get the BeanInfo representing atg.b2bcommerce.order.B2BShoppingCartFormHandler.  
 */
private B2BShoppingCartFormHandlerBeanInfo
getB2BShoppingCartFormHandlerBeanInfo()
{
  // Runs before any descriptor entry is built. This ordering is what guarantees mResourceBundle is
  // non-null when the getString calls for getCostCenter and costCenter run.
  _initResourceBundle();
  // Creates the shared instance only on first use; every later generate call gets the same object
  // back.
  if (mBeanInfo == null) {
    mBeanInfo = new B2BShoppingCartFormHandlerBeanInfo();}
  return mBeanInfo;
}

/**
 * Create standard BeanDescriptor for atg.b2bcommerce.order.B2BShoppingCartFormHandler.   
 */
private void
generateBeanDescriptorData()
{
  // bInfo is the shared instance, which need not be this; since the descriptor lands in a static
  // field, either instance's getter sees it.
  B2BShoppingCartFormHandlerBeanInfo bInfo = getB2BShoppingCartFormHandlerBeanInfo();
  
  // The one-argument BeanDescriptor constructor leaves the customizer class null, so no customizer
  // is advertised for the form handler.
  beanDescriptor = new BeanDescriptor( B2BShoppingCartFormHandler.class );
  bInfo.setBeanDescriptor( beanDescriptor );
  
  // Runs after both the static field and setBeanDescriptor have been set, so the descriptor is
  // already in place when the helper receives bInfo.
  mergeSuperclassAttributeBeanInfos( B2BShoppingCartFormHandler.class, bInfo );
}

/**
 * Create standard EventSetDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.   
 */
private void
generateEventSetDescriptorData()
{
  // Fetching the shared instance here also loads the resource bundle, as in the other generate
  // methods, even though no event-set code reads it.
  B2BShoppingCartFormHandlerBeanInfo bInfo = getB2BShoppingCartFormHandlerBeanInfo();
  
  // No event sets are added, so the map handed on is empty and the cached array is whatever
  // mergeSuperclassEventSetBeanInfos returns for it.
  ConcurrentHashMap eventSetDescriptorMap = new ConcurrentHashMap();
  
  eventSetDescriptors = mergeSuperclassEventSetBeanInfos( B2BShoppingCartFormHandler.class, bInfo, eventSetDescriptorMap );
}

/**
 * Create standard MethodDescriptor for atg.b2bcommerce.order.B2BShoppingCartFormHandler.   
 */
private void
generateMethodDescriptorData()
{
  B2BShoppingCartFormHandlerBeanInfo bInfo = getB2BShoppingCartFormHandlerBeanInfo();

  // Keyed by methodSignature of each resolved Method. ConcurrentHashMap.put replaces any earlier
  // entry with an equal key, so the last descriptor stored for a signature wins.
  ConcurrentHashMap methodDescriptorMap = new ConcurrentHashMap();
  // Reused by every block below. Each block assigns it before its put, and an exception skips that
  // put, so a failed block never stores the previous block's descriptor under its own key.
  MethodDescriptor methodDescriptor = null;

  // add method descriptor for setConfiguration ...
  try
  {
    // Every block follows one pattern: name the parameters, resolve the Method from the class,
    // method name and fully qualified parameter type names, wrap it in a MethodDescriptor, set the
    // flags, then store it.
    String methodName = "setConfiguration";
    // Parameter names are descriptive only and pair by position with the type names passed to
    // methodReferenceFor; here pConfiguration labels the single
    // B2BShoppingCartModifierConfiguration argument.
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pConfiguration");
    // The fourth argument, the return type name, is null in every method block, while the property
    // blocks below pass it explicitly, such as "void" for setters.
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.b2bcommerce.order.B2BShoppingCartModifierConfiguration"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    // A hidden entry stays in the array but carries the isHidden flag, so tools that honor
    // FeatureDescriptor.isHidden leave it out of lists shown to users.
    methodDescriptor.setHidden(true);
    // The key is derived from the Method actually resolved, not from methodName, so it reflects
    // the method that was found.
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    // Catching Throwable also covers errors such as NoClassDefFoundError raised while loading a
    // named type. The stack trace goes to standard error, this entry is skipped and the next block
    // still runs, so the array can end up with fewer entries than there are blocks.
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setConfiguration:");
    t.printStackTrace();
  }

  // add method descriptor for setCostCenterManager ...
  try
  {
    // The type name must match the setter's declared parameter type exactly, because these strings
    // are all that methodReferenceFor receives to pick the overload.
    String methodName = "setCostCenterManager";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pCostCenterManager");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.b2bcommerce.order.CostCenterManager"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setCostCenterManager:");
    t.printStackTrace();
  }

  // add method descriptor for getCostCenterManager ...
  try
  {
    // Getter blocks pass null parameter types and use the one-argument MethodDescriptor
    // constructor, which leaves the parameter descriptors null instead of supplying an empty
    // array.
    String methodName = "getCostCenterManager";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getCostCenterManager:");
    t.printStackTrace();
  }

  // add method descriptor for setCostCenter ...
  try
  {
    // setCostCenter stays hidden even though getCostCenter and the costCenter property are
    // visible, because visibility is set on each descriptor, not on the property as a whole.
    String methodName = "setCostCenter";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pCostCenter");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.b2bcommerce.order.CostCenter"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setCostCenter:");
    t.printStackTrace();
  }

  // add method descriptor for getCostCenter ...
  try
  {
    String methodName = "getCostCenter";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    // This is the only method descriptor in this method that is left visible; every other block
    // calls setHidden(true).
    methodDescriptor.setHidden(false);
    // If the key is missing, getString throws MissingResourceException, the catch below prints it,
    // and getCostCenter is left out of the map entirely rather than kept without a description.
    methodDescriptor.setShortDescription(mResourceBundle.getString("B2BShoppingCartFormHandler.getCostCenter.shortDescription"));
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getCostCenter:");
    t.printStackTrace();
  }

  // add method descriptor for getOrderIdToCancel ...
  try
  {
    // The orderIdToCancel, cancelOrderSuccessURL and cancelOrderErrorURL accessors are each
    // described here as two separate hidden methods; the property blocks later pair each getter
    // with its setter by name.
    String methodName = "getOrderIdToCancel";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getOrderIdToCancel:");
    t.printStackTrace();
  }

  // add method descriptor for setOrderIdToCancel ...
  try
  {
    String methodName = "setOrderIdToCancel";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pOrderIdToCancel");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"java.lang.String"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setOrderIdToCancel:");
    t.printStackTrace();
  }

  // add method descriptor for getCancelOrderSuccessURL ...
  try
  {
    String methodName = "getCancelOrderSuccessURL";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getCancelOrderSuccessURL:");
    t.printStackTrace();
  }

  // add method descriptor for setCancelOrderSuccessURL ...
  try
  {
    String methodName = "setCancelOrderSuccessURL";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pCancelOrderSuccessURL");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"java.lang.String"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setCancelOrderSuccessURL:");
    t.printStackTrace();
  }

  // add method descriptor for getCancelOrderErrorURL ...
  try
  {
    String methodName = "getCancelOrderErrorURL";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getCancelOrderErrorURL:");
    t.printStackTrace();
  }

  // add method descriptor for setCancelOrderErrorURL ...
  try
  {
    String methodName = "setCancelOrderErrorURL";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pCancelOrderErrorURL");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"java.lang.String"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setCancelOrderErrorURL:");
    t.printStackTrace();
  }

  // add method descriptor for getGenerateInvoiceCCName ...
  try
  {
    // Only a getter is described for generateInvoiceCCName, and the matching property block also
    // passes null as its write method, so that property is read-only.
    String methodName = "getGenerateInvoiceCCName";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getGenerateInvoiceCCName:");
    t.printStackTrace();
  }

  // add method descriptor for setPONumber ...
  try
  {
    String methodName = "setPONumber";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pPONumber");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"java.lang.String"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setPONumber:");
    t.printStackTrace();
  }

  // add method descriptor for getPONumber ...
  try
  {
    String methodName = "getPONumber";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getPONumber:");
    t.printStackTrace();
  }

  // add method descriptor for setBillingAddressId ...
  try
  {
    String methodName = "setBillingAddressId";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pBillingAddressId");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"java.lang.String"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.setBillingAddressId:");
    t.printStackTrace();
  }

  // add method descriptor for getBillingAddressId ...
  try
  {
    String methodName = "getBillingAddressId";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getBillingAddressId:");
    t.printStackTrace();
  }

  // add method descriptor for getBillingAddress ...
  try
  {
    // getBillingAddress has no setter block, and the billingAddress property below also gets a
    // null write method; of the two billing properties, only billingAddressId is writable.
    String methodName = "getBillingAddress";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.getBillingAddress:");
    t.printStackTrace();
  }

  // add method descriptor for isPayByInvoice ...
  try
  {
    // This boolean accessor uses the is prefix; the payByInvoice property below resolves it by
    // this exact name with return type "boolean".
    String methodName = "isPayByInvoice";
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               null,
                                                               null));
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.isPayByInvoice:");
    t.printStackTrace();
  }

  // add method descriptor for preMoveToConfirmation ...
  try
  {
    // These request methods take two parameters, so two ParameterDescriptors are built and passed
    // in the same order as the DynamoHttpServletRequest and DynamoHttpServletResponse type names.
    // Reordering only one of the two lists would mislabel the parameters.
    String methodName = "preMoveToConfirmation";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pRequest");
    ParameterDescriptor pd1 = new ParameterDescriptor();
    pd1.setName("pResponse");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.servlet.DynamoHttpServletRequest","atg.servlet.DynamoHttpServletResponse"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0, pd1 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.preMoveToConfirmation:");
    t.printStackTrace();
  }

  // add method descriptor for preCancelOrder ...
  try
  {
    // preCancelOrder, postCancelOrder and handleCancelOrder share this two-parameter signature and
    // are described identically, differing only in the method name and the error message.
    String methodName = "preCancelOrder";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pRequest");
    ParameterDescriptor pd1 = new ParameterDescriptor();
    pd1.setName("pResponse");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.servlet.DynamoHttpServletRequest","atg.servlet.DynamoHttpServletResponse"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0, pd1 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.preCancelOrder:");
    t.printStackTrace();
  }

  // add method descriptor for postCancelOrder ...
  try
  {
    String methodName = "postCancelOrder";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pRequest");
    ParameterDescriptor pd1 = new ParameterDescriptor();
    pd1.setName("pResponse");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.servlet.DynamoHttpServletRequest","atg.servlet.DynamoHttpServletResponse"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0, pd1 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.postCancelOrder:");
    t.printStackTrace();
  }

  // add method descriptor for handleCancelOrder ...
  try
  {
    String methodName = "handleCancelOrder";
    ParameterDescriptor pd0 = new ParameterDescriptor();
    pd0.setName("pRequest");
    ParameterDescriptor pd1 = new ParameterDescriptor();
    pd1.setName("pResponse");
    methodDescriptor = new MethodDescriptor(methodReferenceFor(B2BShoppingCartFormHandler.class, 
                                                               methodName,
                                                               new String[]{"atg.servlet.DynamoHttpServletRequest","atg.servlet.DynamoHttpServletResponse"},
                                                               null),						 
                                            new ParameterDescriptor[]{ pd0, pd1 });
    methodDescriptor.setExpert(false);
    methodDescriptor.setHidden(true);
    methodDescriptorMap.put(methodSignature(methodDescriptor.getMethod()), methodDescriptor);
  }
  catch (Throwable t)
  {
    System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.handleCancelOrder:");
    t.printStackTrace();
  }

  // Runs after every block whatever failed, so the cached array is built from the entries that
  // succeeded.
  methodDescriptors = mergeSuperclassMethodBeanInfos( B2BShoppingCartFormHandler.class, bInfo, methodDescriptorMap );
}

/**
 * Create standard PropertyDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.   
 */
private void
generatePropertyDescriptorData()
{
  B2BShoppingCartFormHandlerBeanInfo bInfo = getB2BShoppingCartFormHandlerBeanInfo();
  
  // Keyed by property name, such as costCenter, unlike the signature keys of the method map.
  ConcurrentHashMap propertyDescriptorMap = new ConcurrentHashMap();
  PropertyDescriptor propDesc;
  // Add property descriptor for costCenter ...
  try
  {
    // A read-write property: the getter and setter are resolved with their return type names and
    // passed to the PropertyDescriptor(String, Method, Method) constructor. That constructor
    // throws IntrospectionException if their types disagree, which lands in this block's catch.
    propDesc = new PropertyDescriptor("costCenter",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getCostCenter",
                         null,
                         "atg.b2bcommerce.order.CostCenter"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setCostCenter",
                         new String[]{"atg.b2bcommerce.order.CostCenter"},
                         "void"));
    
    // With bound and constrained both false, the descriptor advertises no PropertyChange or
    // VetoableChange events for this property.
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(false);
    // As with getCostCenter, a missing bundle key drops this property. It is the only property
    // that gets a description and the only one not hidden.
    propDesc.setShortDescription(mResourceBundle.getString("B2BShoppingCartFormHandler.costCenter.shortDescription"));
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.costCenter:");
    t.printStackTrace();
  }
  // Add property descriptor for billingAddress ...
  try
  {
    // Read-only: the write method is null, so introspection reports billingAddress as a
    // RepositoryItem that can be read but not set through this descriptor.
    propDesc = new PropertyDescriptor("billingAddress",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getBillingAddress",
                         null,
                         "atg.repository.RepositoryItem"),
      null);
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.billingAddress:");
    t.printStackTrace();
  }
  // Add property descriptor for configuration ...
  try
  {
    // Write-only: the read method is null and only setConfiguration is resolved, with "void" as
    // its return type name.
    propDesc = new PropertyDescriptor("configuration",
      null,
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setConfiguration",
                         new String[]{"atg.b2bcommerce.order.B2BShoppingCartModifierConfiguration"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.configuration:");
    t.printStackTrace();
  }
  // Add property descriptor for orderIdToCancel ...
  try
  {
    // The getter return type and the setter parameter type are both java.lang.String; if they
    // differed, the constructor would reject the pair and the property would be skipped.
    propDesc = new PropertyDescriptor("orderIdToCancel",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getOrderIdToCancel",
                         null,
                         "java.lang.String"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setOrderIdToCancel",
                         new String[]{"java.lang.String"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.orderIdToCancel:");
    t.printStackTrace();
  }
  // Add property descriptor for billingAddressId ...
  try
  {
    propDesc = new PropertyDescriptor("billingAddressId",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getBillingAddressId",
                         null,
                         "java.lang.String"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setBillingAddressId",
                         new String[]{"java.lang.String"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.billingAddressId:");
    t.printStackTrace();
  }
  // Add property descriptor for payByInvoice ...
  try
  {
    // The is-prefix convention for boolean getters applies to primitive boolean, which matches the
    // "boolean" return type name given here.
    propDesc = new PropertyDescriptor("payByInvoice",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "isPayByInvoice",
                         null,
                         "boolean"),
      null);
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.payByInvoice:");
    t.printStackTrace();
  }
  // Add property descriptor for generateInvoiceCCName ...
  try
  {
    // Read-only like billingAddress; the getter is its only accessor in both the method and the
    // property descriptors.
    propDesc = new PropertyDescriptor("generateInvoiceCCName",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getGenerateInvoiceCCName",
                         null,
                         "java.lang.String"),
      null);
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.generateInvoiceCCName:");
    t.printStackTrace();
  }
  // Add property descriptor for costCenterManager ...
  try
  {
    propDesc = new PropertyDescriptor("costCenterManager",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getCostCenterManager",
                         null,
                         "atg.b2bcommerce.order.CostCenterManager"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setCostCenterManager",
                         new String[]{"atg.b2bcommerce.order.CostCenterManager"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.costCenterManager:");
    t.printStackTrace();
  }
  // Add property descriptor for cancelOrderSuccessURL ...
  try
  {
    // cancelOrderSuccessURL and cancelOrderErrorURL are plain read-write String properties, hidden
    // like every other property except costCenter.
    propDesc = new PropertyDescriptor("cancelOrderSuccessURL",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getCancelOrderSuccessURL",
                         null,
                         "java.lang.String"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setCancelOrderSuccessURL",
                         new String[]{"java.lang.String"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.cancelOrderSuccessURL:");
    t.printStackTrace();
  }
  // Add property descriptor for cancelOrderErrorURL ...
  try
  {
    propDesc = new PropertyDescriptor("cancelOrderErrorURL",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getCancelOrderErrorURL",
                         null,
                         "java.lang.String"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setCancelOrderErrorURL",
                         new String[]{"java.lang.String"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.cancelOrderErrorURL:");
    t.printStackTrace();
  }
  // Add property descriptor for PONumber ...
  try
  {
    // The name keeps its capitals because standard bean naming leaves a name unchanged when its
    // first two letters are both uppercase, so getPONumber maps to PONumber, not pONumber.
    // Lowercasing it here would make it disagree with the name Introspector derives from the
    // accessors.
    propDesc = new PropertyDescriptor("PONumber",
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "getPONumber",
                         null,
                         "java.lang.String"),
      methodReferenceFor(B2BShoppingCartFormHandler.class, 
                         "setPONumber",
                         new String[]{"java.lang.String"},
                         "void"));
    
    propDesc.setBound(false);
    propDesc.setConstrained(false);
    propDesc.setPropertyEditorClass(null);
    propDesc.setExpert(false);
    propDesc.setHidden(true);
    propertyDescriptorMap.put(propDesc.getName(), propDesc);
  }
  catch ( Throwable t )
  {
    System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BShoppingCartFormHandler.PONumber:");
    t.printStackTrace();
  }
  // As with the method map, this runs only after every block has been tried, so a failed property
  // leaves the other entries in place.
  propertyDescriptors = mergeSuperclassPropertyBeanInfos( B2BShoppingCartFormHandler.class, bInfo, propertyDescriptorMap );
}


// --------------------------------------
// Public Methods
// --------------------------------------

/**
 * Get the BeanDescriptor for this BeanInfo. 
 */
public BeanDescriptor
getBeanDescriptor() 
{
  // new BeanDescriptor always assigns the field once generation completes, so after one successful
  // call this check stays false until setBeanDescriptor(null) clears it.
  if (beanDescriptor == null) {
    generateBeanDescriptorData();}
  return beanDescriptor;
}

/**
 * Set the BeanDescriptor for this BeanInfo. 
 * @param pBeanDescriptor the new BeanDescriptor.
 */
public void
setBeanDescriptor(BeanDescriptor pBeanDescriptor)
{
  // Writes the static field, so every instance sees the value; passing null makes the next
  // getBeanDescriptor regenerate. generateBeanDescriptorData also calls this with the object it
  // just stored.
  beanDescriptor = pBeanDescriptor;
}

/**
 * Get the EventSetDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.
 */
public EventSetDescriptor[]
getEventSetDescriptors() 
{
  // Each getter runs only its own generate method, so asking for event sets never builds method or
  // property descriptors.
  if (eventSetDescriptors == null) {
    generateEventSetDescriptorData();}
  return eventSetDescriptors;
}

/**
 * Set the EventSetDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.
 */
public void
setEventSetDescriptors(EventSetDescriptor[] pEventSetDescriptors)
{
  // Replaces the cached array as given; passing null makes the next getEventSetDescriptors call
  // rebuild it.
  eventSetDescriptors = pEventSetDescriptors;
}

/**
 * Get the MethodDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.
 */
public MethodDescriptor[]
getMethodDescriptors() 
{
  // The first call runs generateMethodDescriptorData, with its 22 method blocks, each doing a
  // reflection lookup; later calls return the cached array.
  if (methodDescriptors == null) {
    generateMethodDescriptorData();}
  return methodDescriptors;
}

/**
 * Set the MethodDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.
 */
public void
setMethodDescriptors(MethodDescriptor[] pMethodDescriptors)
{
  // Stored as given and shared by every instance; null restores regeneration on the next
  // getMethodDescriptors call.
  methodDescriptors = pMethodDescriptors;
}

/**
 * Get the PropertyDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.
 */
public PropertyDescriptor[]
getPropertyDescriptors() 
{
  // The first call builds from the 11 property blocks; a property whose block failed is missing
  // from the map handed to the merge helper rather than stored as null.
  if (propertyDescriptors == null) {
    generatePropertyDescriptorData();}
  return propertyDescriptors;
}

/**
 * Set the PropertyDescriptors for atg.b2bcommerce.order.B2BShoppingCartFormHandler.
 */
public void
setPropertyDescriptors(PropertyDescriptor[] pPropertyDescriptors)
{
  // Stored as given; null makes the next getPropertyDescriptors call rebuild from the property
  // blocks.
  propertyDescriptors = pPropertyDescriptors;
}
}   // End of class
