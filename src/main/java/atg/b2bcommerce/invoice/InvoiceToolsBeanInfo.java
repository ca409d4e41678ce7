/*
 * Describes InvoiceTools to JavaBeans introspection through four descriptor sets. The bean
 * descriptor carries a short description from a resource bundle and two category attributes. There
 * are 57 hidden method descriptors and 17 hidden read-write property descriptors, plus whatever
 * event sets the superclass event helper returns. Each public getter builds its array on first use
 * and stores it in a static field, so every instance shares one result and later calls return that
 * cached array. Building always goes through the singleton from getInvoiceToolsBeanInfo, which
 * loads the bundle first; the generators then read the bundle from the static field. Every method
 * and property descriptor is made in its own try block, so a failed lookup drops only that entry
 * and prints a stack trace to System.err.
 */
package atg.b2bcommerce.invoice;

import atg.beaninfo.GeneratedBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every descriptor array in a static field rather than an instance field. As a result, any
 * InvoiceToolsBeanInfo object reports the same arrays, whether it is created by introspection, by
 * other code or as the singleton in mBeanInfo. A value stored through one instance's setter is
 * seen by all the others.
 */
public class InvoiceToolsBeanInfo
        extends GeneratedBeanInfo {

    /**
     * Cached class-level descriptor. It stays null until getBeanDescriptor runs
     * generateBeanDescriptorData. Storing null through setBeanDescriptor makes the next
     * getBeanDescriptor call build it again.
     */
    static BeanDescriptor beanDescriptor;
    /**
     * Cached property descriptors. generatePropertyDescriptorData fills this field from the array
     * returned by mergeSuperclassPropertyBeanInfos, so its contents and their order are whatever
     * that helper yields for the 17 entries built here.
     */
    static PropertyDescriptor[] propertyDescriptors;
    /**
     * Cached method descriptors. generateMethodDescriptorData fills this field from
     * mergeSuperclassMethodBeanInfos after building the local map of this class's entries. It
     * stays null until getMethodDescriptors first runs, or after setMethodDescriptors(null).
     */
    static MethodDescriptor[] methodDescriptors;
    /**
     * Cached event-set descriptors. No event sets are declared in this class, so the array comes
     * entirely from mergeSuperclassEventSetBeanInfos given an empty map.
     */
    static EventSetDescriptor[] eventSetDescriptors;
    /**
     * Shared instance passed to the superclass merge helpers and to setBeanDescriptor.
     * getInvoiceToolsBeanInfo creates it on first use and keeps it from then on. Each generate
     * method declares a local variable with this same name, which hides this field inside that
     * method.
     */
    static InvoiceToolsBeanInfo mBeanInfo;
    /**
     * Bundle that supplies every short description in this class. The generators read this field
     * directly instead of using the value _initResourceBundle returns. For that reason it must
     * already be set before their first getString call, which the getInvoiceToolsBeanInfo call at
     * the top of each generator ensures.
     */
    static ResourceBundle mResourceBundle;
    public static String beanInfoGeneratorVersion = "$Id$";

    /**
     * Synchronized on the class, so callers arriving together load the bundle only once and all
     * see the same object. ResourceBundle.getBundle throws MissingResourceException when no bundle
     * with this base name can be found for the default locale or its fallbacks. Nothing here
     * catches that exception, so it reaches whichever generator called getInvoiceToolsBeanInfo.
     */
    private static synchronized ResourceBundle _initResourceBundle() {
        if (mResourceBundle == null)
            mResourceBundle = ResourceBundle.getBundle("atg.b2bcommerce.invoice.InvoiceBeanInfoResources");
        return mResourceBundle;
    }

    /**
     * Calls _initResourceBundle only for its side effect of setting mResourceBundle, then returns
     * the shared instance. Every generate method begins with this call. That call is what
     * guarantees the bundle is present before the short-description lookups, which would otherwise
     * dereference a null field.
     */
    private InvoiceToolsBeanInfo getInvoiceToolsBeanInfo() {
        _initResourceBundle();
        if (mBeanInfo == null)
            mBeanInfo = new InvoiceToolsBeanInfo();
        return mBeanInfo;
    }

    /**
     * Builds the class-level descriptor. The getString call here sits outside any try block. If
     * the InvoiceTools.shortDescription key is missing, MissingResourceException leaves
     * getBeanDescriptor. The static field has already been assigned the line before that lookup,
     * so later getBeanDescriptor calls return that partly configured descriptor without trying
     * again.
     */
    private void generateBeanDescriptorData() {

        // Must run before the short description is read below, because that read goes through the
        // static mResourceBundle field that this call fills in.
        InvoiceToolsBeanInfo mBeanInfo = getInvoiceToolsBeanInfo();
        // Assigns the static field directly. The setBeanDescriptor call further down writes the
        // same field again with the same object, because the singleton shares this static state.
        beanDescriptor = new BeanDescriptor(InvoiceTools.class);
        // Neither expert nor hidden, so tools that honour these flags still show the component
        // itself, even though every method and property described below is marked hidden.
        beanDescriptor.setExpert(false);
        beanDescriptor.setHidden(false);
        beanDescriptor.setShortDescription(mResourceBundle.getString("InvoiceTools.shortDescription"));
        // Extra attributes stored with FeatureDescriptor.setValue can be read back with getValue
        // under the same key string. Code that reads them must use exactly these keys.
        beanDescriptor.setValue("functionalComponentCategory", "Invoice Management");
        beanDescriptor.setValue("featureComponentCategory", "");
        // Publishes the fully configured descriptor through the singleton before the attribute
        // merge runs, so the merge works against a bean info that already holds it.
        mBeanInfo.setBeanDescriptor(beanDescriptor);
        // No result of this call is stored here. Whatever it adds has to reach the descriptor
        // through the singleton passed in.
        mergeSuperclassAttributeBeanInfos(InvoiceTools.class, mBeanInfo);
    }


    /**
     * InvoiceTools gets no event sets of its own from this class, so the map starts empty and the
     * array returned by mergeSuperclassEventSetBeanInfos becomes eventSetDescriptors unchanged.
     */
    private void generateEventSetDescriptorData() {

        InvoiceToolsBeanInfo mBeanInfo = getInvoiceToolsBeanInfo();
        Map<String, EventSetDescriptor> mEventSetDescriptorsMap = new ConcurrentHashMap<String, EventSetDescriptor>();
        eventSetDescriptors = mergeSuperclassEventSetBeanInfos(InvoiceTools.class, mBeanInfo, mEventSetDescriptorsMap);
    }

    /**
     * Builds one MethodDescriptor for each InvoiceTools method exposed here, 57 in all. These are
     * the 17 getter and setter pairs plus 23 other operations. Each block resolves the method by
     * name and by parameter type names, attaches parameter descriptors where they exist, marks the
     * result hidden and stores it under its signature key. A block that throws, for example on a
     * missing method or bundle key, prints to System.err and the next block still runs, so the
     * final array lacks only that entry.
     */
    private void generateMethodDescriptorData() {

        InvoiceToolsBeanInfo mBeanInfo = getInvoiceToolsBeanInfo();
        // ConcurrentHashMap throws NullPointerException for a null key or value. Any such put sits
        // inside its block's try, so the throw is caught there and only that entry is lost. A
        // later put under an equal key replaces the earlier descriptor.
        Map<String, MethodDescriptor> mMethodDescriptorsMap = new ConcurrentHashMap<String, MethodDescriptor>();

        // atg.b2bcommerce.invoice.InvoiceTools.setInvoiceRepository
        try {
            // Holds one ParameterDescriptor per parameter in declaration order. Element i is
            // paired by position with the i-th type name given to methodReferenceFor; here that is
            // the single MutableRepository argument.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            // Plain setters get only a parameter name. Short descriptions are fetched only in the
            // blocks that call getString, which are mostly the overloaded operations further down.
            params0[0].setName("pInvoiceRepository");

            // Parameter types are named by fully qualified strings for reference types and by bare
            // names for primitives, such as boolean further down. The last argument is null in
            // every method block, while the property blocks below pass the expected return type
            // name there.
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setInvoiceRepository",
                    new String[] { "atg.repository.MutableRepository" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            // Every method descriptor in this method is set hidden and not expert, so tools that
            // respect these flags list none of InvoiceTools' methods.
            methodAddMethodDescriptor.setHidden(true);
            // The key is the string methodSignature builds from the reflected Method, not the bare
            // name. Overloads such as the two createInvoice methods therefore land in separate
            // entries as long as those strings differ.
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setInvoiceRepository:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getInvoiceRepository
        try {

            // Getters take no arguments. null stands in for the parameter type list, and the
            // MethodDescriptor constructor without a ParameterDescriptor array is used.
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getInvoiceRepository",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getInvoiceRepository:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setInvoiceItemDescriptorName
        try {
            // Same single-String setter shape as the other property-name setters below. Each of
            // these setters is paired with a zero-argument getter, and every such pair is
            // described a second time as a property in generatePropertyDescriptorData.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoiceItemDescriptorName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setInvoiceItemDescriptorName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setInvoiceItemDescriptorName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getInvoiceItemDescriptorName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getInvoiceItemDescriptorName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getInvoiceItemDescriptorName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setLastModifiedPropertyName
        try {
            // Parameter names follow a p prefix plus the property name, so
            // setLastModifiedPropertyName gets pLastModifiedPropertyName. These are the names the
            // descriptor reports through getName.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pLastModifiedPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setLastModifiedPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setLastModifiedPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getLastModifiedPropertyName
        try {

            // Read half of the lastModifiedPropertyName property. The same getter is referenced
            // again, with java.lang.String as its expected return type, when that property
            // descriptor is built.
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getLastModifiedPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getLastModifiedPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setDeliveryInfoPropertyName
        try {
            // Not to be confused with getDeliveryInfo and getDeliveryInfoForUpdate further down.
            // Those take a RepositoryItem argument, so they are ordinary operations rather than
            // property accessors.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pDeliveryInfoPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setDeliveryInfoPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setDeliveryInfoPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getDeliveryInfoPropertyName
        try {

            // Zero-argument getter for the same name the setter above stores. Only this pair, not
            // getDeliveryInfo, forms the deliveryInfoPropertyName property.
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getDeliveryInfoPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getDeliveryInfoPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setPaymentTermsPropertyName
        try {
            // Stands apart from getPaymentTerms and getPaymentTermsForUpdate below, which each
            // take an invoice item and therefore appear only as methods.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pPaymentTermsPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setPaymentTermsPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setPaymentTermsPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPaymentTermsPropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPaymentTermsPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPaymentTermsPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setInvoiceNumberPropertyName
        try {
            // Setter half of invoiceNumberPropertyName. Its getter comes next, and the same pair
            // is the third property built in generatePropertyDescriptorData.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoiceNumberPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setInvoiceNumberPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setInvoiceNumberPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getInvoiceNumberPropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getInvoiceNumberPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getInvoiceNumberPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setPONumberPropertyName
        try {
            // The JavaBeans name rule keeps the capitals here. Removing set from
            // setPONumberPropertyName leaves PONumberPropertyName, whose first two letters are
            // both uppercase, so the property name stays PONumberPropertyName rather than being
            // lower-cased. That is the exact name used when the property descriptor is built
            // below.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pPONumberPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setPONumberPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setPONumberPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPONumberPropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPONumberPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPONumberPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setBalanceDuePropertyName
        try {
            // Another String setter whose getter follows. The pair is described again as
            // balanceDuePropertyName with a String return type named for the read method.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pBalanceDuePropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setBalanceDuePropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setBalanceDuePropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getBalanceDuePropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getBalanceDuePropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getBalanceDuePropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setPaymentDueDatePropertyName
        try {
            // Setter half of paymentDueDatePropertyName. Its getter follows with no parameter
            // descriptors, like every zero-argument method in this method.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pPaymentDueDatePropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setPaymentDueDatePropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setPaymentDueDatePropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPaymentDueDatePropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPaymentDueDatePropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPaymentDueDatePropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setOrderIdPropertyName
        try {
            // Setter half of orderIdPropertyName. For this one the name rule lower-cases the first
            // letter: OrderIdPropertyName starts with an uppercase letter followed by a lowercase
            // one, so the property becomes orderIdPropertyName.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pOrderIdPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setOrderIdPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setOrderIdPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getOrderIdPropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getOrderIdPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getOrderIdPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setPaymentGroupIdPropertyName
        try {
            // Setter half of paymentGroupIdPropertyName, resolved by name and a single
            // java.lang.String parameter type like its neighbours.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pPaymentGroupIdPropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setPaymentGroupIdPropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setPaymentGroupIdPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPaymentGroupIdPropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPaymentGroupIdPropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPaymentGroupIdPropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setDSSProfilePropertyName
        try {
            // Same two-capital rule as PONumberPropertyName. DSSProfilePropertyName begins with D
            // and S, both uppercase, so the property keeps its leading capitals.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pDSSProfilePropertyName");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setDSSProfilePropertyName",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setDSSProfilePropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getDSSProfilePropertyName
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getDSSProfilePropertyName",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getDSSProfilePropertyName:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setProfileTools
        try {
            // The parameter type lives in another package and is named in full. If that class
            // cannot be resolved, this block throws and only the setProfileTools entry is dropped.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pProfileTools");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setProfileTools",
                    new String[] { "atg.commerce.profile.CommerceProfileTools" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setProfileTools:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getProfileTools
        try {

            // Read half of profileTools. The property block below names
            // atg.commerce.profile.CommerceProfileTools as the return type expected from this
            // getter.
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getProfileTools",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getProfileTools:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setPropertyTools
        try {
            // Although PropertyTools is in this same package, its type is still given by its fully
            // qualified name. Every parameter type string in this class is written that way.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pPropertyTools");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setPropertyTools",
                    new String[] { "atg.b2bcommerce.invoice.PropertyTools" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setPropertyTools:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPropertyTools
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPropertyTools",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPropertyTools:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setInvoiceRequestPropertyMap
        try {
            // Takes java.util.Properties, like setDefaultInvoiceMessageMap below. Both pairs are
            // later described as properties whose read method returns java.util.Properties.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoiceRequestPropertyMap");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setInvoiceRequestPropertyMap",
                    new String[] { "java.util.Properties" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setInvoiceRequestPropertyMap:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getInvoiceRequestPropertyMap
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getInvoiceRequestPropertyMap",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getInvoiceRequestPropertyMap:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setDefaultInvoiceMessageClass
        try {
            // The message class is passed as a String, not a Class object, so the parameter type
            // named here is java.lang.String.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pDefaultInvoiceMessageClass");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setDefaultInvoiceMessageClass",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setDefaultInvoiceMessageClass:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getDefaultInvoiceMessageClass
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getDefaultInvoiceMessageClass",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getDefaultInvoiceMessageClass:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.setDefaultInvoiceMessageMap
        try {
            // Setter half of defaultInvoiceMessageMap, the second Properties-typed property. Its
            // getter follows with no parameters.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pDefaultInvoiceMessageMap");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "setDefaultInvoiceMessageMap",
                    new String[] { "java.util.Properties" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.setDefaultInvoiceMessageMap:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getDefaultInvoiceMessageMap
        try {

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getDefaultInvoiceMessageMap",
                    null, null));
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getDefaultInvoiceMessageMap:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.createInvoice#pInvoiceNumber,pMakePersistent
        try {
            // Two parameter descriptors pair by position with the two type names below. params0[0]
            // pInvoiceNumber goes with java.lang.String, and params0[1] pMakePersistent goes with
            // boolean. Adding a parameter means growing both lists together.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoiceNumber");

            // Bundle keys follow the pattern class.method(parameter
            // names).paramN.shortDescription. For the second argument of this overload the key
            // becomes
            // InvoiceTools.createInvoice(pInvoiceNumber,pMakePersistent).param1.shortDescription.
            // A key missing from the bundle throws inside this try and drops the whole
            // createInvoice descriptor.
            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoice(pInvoiceNumber,pMakePersistent).param0.shortDescription"));
            params0[1].setName("pMakePersistent");

            params0[1].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoice(pInvoiceNumber,pMakePersistent).param1.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "createInvoice",
                    new String[] { "java.lang.String", "boolean" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.createInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.createInvoice#pInvoiceNumber
        try {
            // One-argument overload of createInvoice. Its key text contains (pInvoiceNumber)
            // alone, so it draws a separate description from the two-argument form even though
            // param0 has the same name in both.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoiceNumber");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoice(pInvoiceNumber).param0.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "createInvoice",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.createInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.addInvoice
        try {
            // The argument type is MutableRepositoryItem, so this block resolves only a method
            // declared with exactly that type name.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "addInvoice",
                    new String[] { "atg.repository.MutableRepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.addInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getInvoice
        try {
            // Despite its get prefix, this method takes a String id. It is therefore not a
            // property read method and appears only here, never in generatePropertyDescriptorData.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pRepositoryId");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getInvoice",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getInvoiceForUpdate
        try {
            // Same String id parameter as getInvoice. The two methods differ only in name, so each
            // gets its own key.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pRepositoryId");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getInvoiceForUpdate",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getInvoiceForUpdate:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.updateInvoice#pInvoice,pUpdateTimestamp
        try {
            // Two-argument overload with short descriptions for both parameters. Its keys contain
            // (pInvoice,pUpdateTimestamp), which keeps them apart from any other updateInvoice
            // entry.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.updateInvoice(pInvoice,pUpdateTimestamp).param0.shortDescription"));
            params0[1].setName("pUpdateTimestamp");

            params0[1].setShortDescription(mResourceBundle.getString("InvoiceTools.updateInvoice(pInvoice,pUpdateTimestamp).param1.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "updateInvoice",
                    new String[] { "atg.repository.MutableRepositoryItem", "boolean" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.updateInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.updateInvoice
        try {
            // One-argument updateInvoice. Unlike the two-argument form above, it has no short
            // description, so a missing bundle entry cannot affect it.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "updateInvoice",
                    new String[] { "atg.repository.MutableRepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.updateInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.removeInvoice#pInvoice
        try {
            // The two removeInvoice overloads each take one argument and differ only in its type:
            // RepositoryItem here, String in the next block. Their keys can differ only through
            // the parameter types.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "removeInvoice",
                    new String[] { "atg.repository.RepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.removeInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.removeInvoice#pRepositoryId
        try {
            // Same parameter name pRepositoryId as getInvoice and getInvoiceForUpdate above, and
            // it resolves the String overload of removeInvoice.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pRepositoryId");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "removeInvoice",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.removeInvoice:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByPropertyValue#pPropertyName,pTargetValue
        try {
            // The first of three findInvoicesByPropertyValue overloads: one name and one value,
            // typed String and Object.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pPropertyName");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pPropertyName,pTargetValue).param0.shortDescription"));
            params0[1].setName("pTargetValue");

            params0[1].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pPropertyName,pTargetValue).param1.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "findInvoicesByPropertyValue",
                    new String[] { "java.lang.String", "java.lang.Object" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByPropertyValue:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByPropertyValue#pPropertyName_1,pTargetValue_1,pPropertyName_2,pTargetValue_2
        try {
            // Four descriptors pair by position with four type names. params0[2] pPropertyName_2
            // goes with the third name, java.lang.String, and params0[3] pTargetValue_2 goes with
            // java.lang.Object. Each description key ends in param0 to param3 accordingly.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pPropertyName_1");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pPropertyName_1,pTargetValue_1,pPropertyName_2,pTargetValue_2).param0.shortDescription"));
            params0[1].setName("pTargetValue_1");

            params0[1].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pPropertyName_1,pTargetValue_1,pPropertyName_2,pTargetValue_2).param1.shortDescription"));
            params0[2].setName("pPropertyName_2");

            params0[2].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pPropertyName_1,pTargetValue_1,pPropertyName_2,pTargetValue_2).param2.shortDescription"));
            params0[3].setName("pTargetValue_2");

            params0[3].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pPropertyName_1,pTargetValue_1,pPropertyName_2,pTargetValue_2).param3.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "findInvoicesByPropertyValue",
                    new String[] { "java.lang.String", "java.lang.Object", "java.lang.String", "java.lang.Object" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByPropertyValue:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByPropertyValue#pValues
        try {
            // The third overload takes a raw java.util.Map. Its description key uses (pValues),
            // keeping it separate from the other two forms.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pValues");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByPropertyValue(pValues).param0.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "findInvoicesByPropertyValue",
                    new String[] { "java.util.Map" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByPropertyValue:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByInvoiceNumber#pInvoiceNumber
        try {
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoiceNumber");

            // This key leaves out the parenthesised parameter list and reads
            // InvoiceTools.findInvoicesByInvoiceNumber.param0.shortDescription. It is the only
            // description key in this class written that way, so a bundle entry for it must match
            // this shorter form.
            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.findInvoicesByInvoiceNumber.param0.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "findInvoicesByInvoiceNumber",
                    new String[] { "java.lang.String" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.findInvoicesByInvoiceNumber:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getDeliveryInfo
        try {
            // The next five methods (getDeliveryInfo, getDeliveryInfoForUpdate, getPaymentTerms,
            // getPaymentTermsForUpdate, getUserProfile) each take one RepositoryItem named
            // pInvoice. Because each takes an argument, none of them becomes a property.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getDeliveryInfo",
                    new String[] { "atg.repository.RepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getDeliveryInfo:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getDeliveryInfoForUpdate
        try {
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getDeliveryInfoForUpdate",
                    new String[] { "atg.repository.RepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getDeliveryInfoForUpdate:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPaymentTerms
        try {
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPaymentTerms",
                    new String[] { "atg.repository.RepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPaymentTerms:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getPaymentTermsForUpdate
        try {
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getPaymentTermsForUpdate",
                    new String[] { "atg.repository.RepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getPaymentTermsForUpdate:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.getUserProfile
        try {
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "getUserProfile",
                    new String[] { "atg.repository.RepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.getUserProfile:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.updateLastModifiedTime
        try {
            // The parameter is named pMutableInvoice rather than pInvoice and is typed
            // MutableRepositoryItem.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor()
            };
            params0[0].setName("pMutableInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "updateLastModifiedTime",
                    new String[] { "atg.repository.MutableRepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.updateLastModifiedTime:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.copyInvoiceRequestProperties
        try {
            // Two parameters but no short descriptions, so only the names pInfo and pInvoice are
            // reported. The first type comes from atg.payment.invoicerequest.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pInfo");

            params0[1].setName("pInvoice");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "copyInvoiceRequestProperties",
                    new String[] { "atg.payment.invoicerequest.InvoiceRequestInfo", "atg.repository.MutableRepositoryItem" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.copyInvoiceRequestProperties:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.createInvoiceMessage#pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile
        try {
            // Six descriptors pair by position with six type names. For example, params0[2]
            // pContext goes with atg.dms.patchbay.MessageSourceContext, and params0[5]
            // pFetchProfile goes with boolean. All six description lookups must succeed, or this
            // overload is dropped entirely.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile).param0.shortDescription"));
            params0[1].setName("pMessageBeanClass");

            params0[1].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile).param1.shortDescription"));
            params0[2].setName("pContext");

            params0[2].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile).param2.shortDescription"));
            params0[3].setName("pMessagePort");

            params0[3].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile).param3.shortDescription"));
            params0[4].setName("pPropertyMap");

            params0[4].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile).param4.shortDescription"));
            params0[5].setName("pFetchProfile");

            params0[5].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pMessageBeanClass,pContext,pMessagePort,pPropertyMap,pFetchProfile).param5.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "createInvoiceMessage",
                    new String[] { "atg.repository.RepositoryItem", "java.lang.String", "atg.dms.patchbay.MessageSourceContext", "java.lang.String", "java.util.Properties", "boolean" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.createInvoiceMessage:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.createInvoiceMessage#pInvoice,pContext,pMessagePort,pFetchProfile
        try {
            // The four-argument overload omits pMessageBeanClass and pPropertyMap. Its keys
            // contain the shorter list (pInvoice,pContext,pMessagePort,pFetchProfile), so they
            // never collide with the six-argument ones.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            params0[0].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pContext,pMessagePort,pFetchProfile).param0.shortDescription"));
            params0[1].setName("pContext");

            params0[1].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pContext,pMessagePort,pFetchProfile).param1.shortDescription"));
            params0[2].setName("pMessagePort");

            params0[2].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pContext,pMessagePort,pFetchProfile).param2.shortDescription"));
            params0[3].setName("pFetchProfile");

            params0[3].setShortDescription(mResourceBundle.getString("InvoiceTools.createInvoiceMessage(pInvoice,pContext,pMessagePort,pFetchProfile).param3.shortDescription"));
            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "createInvoiceMessage",
                    new String[] { "atg.repository.RepositoryItem", "atg.dms.patchbay.MessageSourceContext", "java.lang.String", "boolean" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.createInvoiceMessage:");
            t.printStackTrace();
        }

        // atg.b2bcommerce.invoice.InvoiceTools.addProfileToBean
        try {
            // The second parameter is typed java.lang.Object, so this block resolves only a method
            // declared with Object as that parameter, not a narrower type.
            ParameterDescriptor[] params0 = {
                    new ParameterDescriptor(),
                    new ParameterDescriptor()
            };
            params0[0].setName("pInvoice");

            params0[1].setName("pBean");

            MethodDescriptor methodAddMethodDescriptor = new MethodDescriptor(methodReferenceFor(InvoiceTools.class, "addProfileToBean",
                    new String[] { "atg.repository.RepositoryItem", "java.lang.Object" }, null), params0);
            methodAddMethodDescriptor.setExpert(false);
            methodAddMethodDescriptor.setHidden(true);
            mMethodDescriptorsMap.put(methodSignature(methodAddMethodDescriptor.getMethod()), methodAddMethodDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.invoice.InvoiceTools.addProfileToBean:");
            t.printStackTrace();
        }

        // Hands this class's map to mergeSuperclassMethodBeanInfos and stores the array it
        // returns. That array is what getMethodDescriptors returns from now on.
        methodDescriptors = mergeSuperclassMethodBeanInfos(InvoiceTools.class, mBeanInfo, mMethodDescriptorsMap);
    }


    /**
     * Builds 17 read-write property descriptors. Each one pairs a zero-argument getter, given its
     * expected return type name, with a one-argument setter returning void. Each is created in its
     * own try block, so one failure removes just that property.
     */
    private void generatePropertyDescriptorData() {

        InvoiceToolsBeanInfo mBeanInfo = getInvoiceToolsBeanInfo();
        // Keyed by the property name the descriptor reports, so the order of the blocks below has
        // no bearing on which entries the map holds.
        Map<String, PropertyDescriptor> mPropertyDescriptorsMap = new ConcurrentHashMap<String, PropertyDescriptor>();
        // property atg.b2bcommerce.invoice.InvoiceTools.propertyTools
        try {
            // PropertyDescriptor(String, Method, Method) throws IntrospectionException when the
            // read and write methods do not agree in type or do not fit a property. That exception
            // is caught below, and the property is left out.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("propertyTools",
                    methodReferenceFor(InvoiceTools.class, "getPropertyTools",
                            null, "atg.b2bcommerce.invoice.PropertyTools"),
                    methodReferenceFor(InvoiceTools.class, "setPropertyTools",
                            new String[] { "atg.b2bcommerce.invoice.PropertyTools" }, "void"));
            // Neither bound nor constrained, so tools are told not to expect property-change or
            // veto events when these properties change.
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            // With no editor class set, a tool has to find an editor for the property's type by
            // its own means.
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            // Hidden like every method entry, so the InvoiceTools settings do not appear in tools
            // that filter on this flag.
            propertyAddPropertyDescriptor.setHidden(true);
            // The key is getName, the name passed to the constructor, so it keeps the exact
            // capitalisation written above.
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.propertyTools:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.profileTools
        try {
            // Read type and write type are both CommerceProfileTools, named in full on each side,
            // as the constructor requires matching getter and setter types.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("profileTools",
                    methodReferenceFor(InvoiceTools.class, "getProfileTools",
                            null, "atg.commerce.profile.CommerceProfileTools"),
                    methodReferenceFor(InvoiceTools.class, "setProfileTools",
                            new String[] { "atg.commerce.profile.CommerceProfileTools" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.profileTools:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.invoiceNumberPropertyName
        try {
            // One of the 13 String-valued name properties. Each is read through a getter whose
            // expected return type is given as java.lang.String and written through a matching
            // void setter.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("invoiceNumberPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getInvoiceNumberPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setInvoiceNumberPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.invoiceNumberPropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.invoiceRequestPropertyMap
        try {
            // The getter is expected to return java.util.Properties, and the setter takes the same
            // type, so the two accessors agree.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("invoiceRequestPropertyMap",
                    methodReferenceFor(InvoiceTools.class, "getInvoiceRequestPropertyMap",
                            null, "java.util.Properties"),
                    methodReferenceFor(InvoiceTools.class, "setInvoiceRequestPropertyMap",
                            new String[] { "java.util.Properties" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.invoiceRequestPropertyMap:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.paymentTermsPropertyName
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("paymentTermsPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getPaymentTermsPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setPaymentTermsPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.paymentTermsPropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.paymentGroupIdPropertyName
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("paymentGroupIdPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getPaymentGroupIdPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setPaymentGroupIdPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.paymentGroupIdPropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.invoiceItemDescriptorName
        try {
            // Each of these properties is described through the same accessors already listed
            // among the hidden method descriptors.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("invoiceItemDescriptorName",
                    methodReferenceFor(InvoiceTools.class, "getInvoiceItemDescriptorName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setInvoiceItemDescriptorName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.invoiceItemDescriptorName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.deliveryInfoPropertyName
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("deliveryInfoPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getDeliveryInfoPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setDeliveryInfoPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.deliveryInfoPropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.balanceDuePropertyName
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("balanceDuePropertyName",
                    methodReferenceFor(InvoiceTools.class, "getBalanceDuePropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setBalanceDuePropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.balanceDuePropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.defaultInvoiceMessageMap
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("defaultInvoiceMessageMap",
                    methodReferenceFor(InvoiceTools.class, "getDefaultInvoiceMessageMap",
                            null, "java.util.Properties"),
                    methodReferenceFor(InvoiceTools.class, "setDefaultInvoiceMessageMap",
                            new String[] { "java.util.Properties" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.defaultInvoiceMessageMap:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.defaultInvoiceMessageClass
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("defaultInvoiceMessageClass",
                    methodReferenceFor(InvoiceTools.class, "getDefaultInvoiceMessageClass",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setDefaultInvoiceMessageClass",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.defaultInvoiceMessageClass:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.orderIdPropertyName
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("orderIdPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getOrderIdPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setOrderIdPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.orderIdPropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.invoiceRepository
        try {
            // The only repository-typed property here, with getter and setter both using
            // atg.repository.MutableRepository.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("invoiceRepository",
                    methodReferenceFor(InvoiceTools.class, "getInvoiceRepository",
                            null, "atg.repository.MutableRepository"),
                    methodReferenceFor(InvoiceTools.class, "setInvoiceRepository",
                            new String[] { "atg.repository.MutableRepository" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.invoiceRepository:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.paymentDueDatePropertyName
        try {
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("paymentDueDatePropertyName",
                    methodReferenceFor(InvoiceTools.class, "getPaymentDueDatePropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setPaymentDueDatePropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.paymentDueDatePropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.DSSProfilePropertyName
        try {
            // Following the JavaBeans rule, a name with two leading capitals is not lower-cased.
            // Removing get from getDSSProfilePropertyName leaves DSSProfilePropertyName, which
            // becomes both the descriptor name and its map key unchanged.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("DSSProfilePropertyName",
                    methodReferenceFor(InvoiceTools.class, "getDSSProfilePropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setDSSProfilePropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.DSSProfilePropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.PONumberPropertyName
        try {
            // Same two-capital rule as the DSS property above. PONumberPropertyName keeps its
            // leading P and O, which is why it is not written in lower camel case like
            // orderIdPropertyName.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("PONumberPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getPONumberPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setPONumberPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.PONumberPropertyName:");
            t.printStackTrace();
        }


        // property atg.b2bcommerce.invoice.InvoiceTools.lastModifiedPropertyName
        try {
            // Last of the 17 properties. Like the others, it feeds the map only if both accessors
            // resolve and the descriptor is built.
            PropertyDescriptor propertyAddPropertyDescriptor = new PropertyDescriptor("lastModifiedPropertyName",
                    methodReferenceFor(InvoiceTools.class, "getLastModifiedPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(InvoiceTools.class, "setLastModifiedPropertyName",
                            new String[] { "java.lang.String" }, "void"));
            propertyAddPropertyDescriptor.setBound(false);
            propertyAddPropertyDescriptor.setConstrained(false);
            propertyAddPropertyDescriptor.setPropertyEditorClass(null);

            propertyAddPropertyDescriptor.setExpert(false);
            propertyAddPropertyDescriptor.setHidden(true);
            mPropertyDescriptorsMap.put(propertyAddPropertyDescriptor.getName(), propertyAddPropertyDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.invoice.InvoiceTools.lastModifiedPropertyName:");
            t.printStackTrace();
        }


        // The merged array becomes the cached property list, and getPropertyDescriptors returns it
        // without rebuilding.
        propertyDescriptors = mergeSuperclassPropertyBeanInfos(InvoiceTools.class, mBeanInfo, mPropertyDescriptorsMap);
    }


    //---- BeanInfo information requested
    public BeanDescriptor getBeanDescriptor() {
        // The first call on any instance builds the shared descriptor; later calls on every
        // instance return that same object.
        if (beanDescriptor == null)
            generateBeanDescriptorData();
        return beanDescriptor;
    }

    /**
     * Writes the static field, so the new value replaces the descriptor for every instance.
     * Passing null makes the next getBeanDescriptor rebuild it.
     */
    public void setBeanDescriptor(BeanDescriptor pBeanDescriptor) {
        beanDescriptor = pBeanDescriptor;
    }

    /**
     * Builds the event-set array on the first call and returns the cached array from then on.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        if (eventSetDescriptors == null)
            generateEventSetDescriptorData();
        return eventSetDescriptors;
    }

    /**
     * Replaces the shared event-set array for all instances; after null, the next getter call
     * builds it again.
     */
    public void setEventSetDescriptors(EventSetDescriptor[] pEventSetDescriptors) {
        eventSetDescriptors = pEventSetDescriptors;
    }

    /**
     * The first call triggers all 57 method lookups. Any of them that fail are reported once on
     * System.err and are not retried on later calls.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        if (methodDescriptors == null)
            generateMethodDescriptorData();
        return methodDescriptors;
    }

    /**
     * Overwrites the shared method array. A null value causes the next getMethodDescriptors call
     * to run every lookup again, including printing any failures again.
     */
    public void setMethodDescriptors(MethodDescriptor[] pMethodDescriptors) {
        methodDescriptors = pMethodDescriptors;
    }

    /**
     * Builds the 17 property descriptors plus the merged superclass entries on the first call,
     * then serves the cached array.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        if (propertyDescriptors == null)
            generatePropertyDescriptorData();
        return propertyDescriptors;
    }

    /**
     * Replaces the shared property array for every instance. Storing null makes the next
     * getPropertyDescriptors call rebuild it from scratch.
     */
    public void setPropertyDescriptors(PropertyDescriptor[] pPropertyDescriptors) {
        propertyDescriptors = pPropertyDescriptors;
    }
}
