/*
 * Supplies JavaBeans introspection data for B2BCommercePropertyManager: a bean descriptor, event
 * sets, method descriptors and property descriptors, each merged with what the superclass chain
 * provides. Each public getter checks its static cache and runs the matching generate method only
 * when that cache is null, so descriptors are built on first request and then shared by every
 * instance of this class. Every generate method first calls getB2BCommercePropertyManagerBeanInfo,
 * which loads the resource bundle and the shared instance handed to the merge helpers. Own
 * descriptors are collected in a map, each in its own try block, so one failing entry is logged to
 * standard error and skipped without stopping the rest.
 */
package atg.b2bcommerce.profile;

import atg.beaninfo.GeneratedBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The inherited helpers methodReferenceFor, methodSignature and the mergeSuperclass methods
 * resolve methods and combine descriptors; this class chooses which members to describe and how to
 * flag them.
 */
public class B2BCommercePropertyManagerBeanInfo extends GeneratedBeanInfo {
    public static String beanInfoGeneratorVersion = "$Id$";

    /**
     * Shared instance that descriptors are set on and that is passed to each superclass merge;
     * this class assigns it only while it is null.
     */
    static B2BCommercePropertyManagerBeanInfo mBeanInfo;
    /**
     * The four descriptor caches below are static, so a value set or generated through any
     * instance is seen by all of them, and null means not yet built, which makes the matching
     * getter generate it.
     */
    static BeanDescriptor beanDescriptor;
    static EventSetDescriptor[] eventSetDescriptors;
    static MethodDescriptor[] methodDescriptors;
    static PropertyDescriptor[] propertyDescriptors;
    /**
     * Source of every localized short description; the generate methods call getString on it
     * directly, so it must be loaded before any of those calls run.
     */
    static ResourceBundle mResourceBundle;

    /**
     * Synchronized, so concurrent first callers load the bundle once; later calls return the
     * cached bundle.
     */
    private static synchronized ResourceBundle _initResourceBundle() {
        if (mResourceBundle == null) {
            // ResourceBundle.getBundle throws MissingResourceException when no bundle of this base
            // name is found, and because the caller sits outside any try block, that exception
            // reaches whichever getter triggered generation.
            mResourceBundle = ResourceBundle.getBundle("atg.b2bcommerce.profile.ProfileBeanInfoResources");
        }
        return mResourceBundle;
    }

    /**
     * Returns the shared instance, creating it on first use, and as a side effect ensures
     * mResourceBundle is loaded; each generate method calls this before any getString, which is
     * what keeps mResourceBundle non-null there.
     */
    private B2BCommercePropertyManagerBeanInfo getB2BCommercePropertyManagerBeanInfo() {
        // ensure resource bundle is initialized
        _initResourceBundle();
        // Descriptors are then set on this one instance rather than on the instance whose getter
        // was called; since the caches are static, both see the same values.
        if (mBeanInfo == null) {
            mBeanInfo = new B2BCommercePropertyManagerBeanInfo();
        }
        return mBeanInfo;
    }

    //---------------------------------------------------------------------------
    //     BeanDescriptor data
    //---------------------------------------------------------------------------

    private void generateBeanDescriptorData() {
        // Built only from the bean class, with no customizer class or display text of its own
        // before the merge.
        B2BCommercePropertyManagerBeanInfo beanInfo = getB2BCommercePropertyManagerBeanInfo();
        beanDescriptor = new BeanDescriptor(B2BCommercePropertyManager.class);

        // setBeanDescriptor writes the same static field assigned above, on the shared instance,
        // so the descriptor is in place on that instance before the superclass attribute merge
        // runs on it.
        beanInfo.setBeanDescriptor(beanDescriptor);

        // Merge with superclass descriptors
        mergeSuperclassAttributeBeanInfos(B2BCommercePropertyManager.class, beanInfo);

    }

    //---------------------------------------------------------------------------
    //     EventSetDescriptor data
    //---------------------------------------------------------------------------

    private void generateEventSetDescriptorData() {
        // No event sets are declared here, so the cached array is whatever the superclass merge
        // returns.
        B2BCommercePropertyManagerBeanInfo beanInfo = getB2BCommercePropertyManagerBeanInfo();

        // Starts empty and is not read after the merge call; only the returned array is cached.
        ConcurrentHashMap<String, EventSetDescriptor> orig2NewEventSetDescriptorMap = new ConcurrentHashMap<String, EventSetDescriptor>();

        eventSetDescriptors = 
            mergeSuperclassEventSetBeanInfos(B2BCommercePropertyManager.class, beanInfo, orig2NewEventSetDescriptorMap);
    }

    //---------------------------------------------------------------------------
    //     MethodDescriptor data
    //---------------------------------------------------------------------------

    private void generateMethodDescriptorData() {
        // Builds thirteen own method descriptors, six setters taking a String, their six
        // no-argument getters and getLoggingIdentifier, then merges them with the superclass
        // methods.
        B2BCommercePropertyManagerBeanInfo beanInfo = getB2BCommercePropertyManagerBeanInfo();

        // Keyed by method signature, so a second put with the same signature replaces the first;
        // if every block succeeds it holds 13 entries before the merge, and each block that throws
        // leaves it one short, for example 12.
        ConcurrentHashMap<String, MethodDescriptor> mutableMap = new ConcurrentHashMap<String, MethodDescriptor>();

        try {
            // The parameter gets a name and a localized description; getString throws
            // MissingResourceException for an absent key, which the catch below turns into a
            // logged, skipped descriptor.
            ParameterDescriptor param0 = new ParameterDescriptor();
            param0.setName("pCostCenterItemDescriptorName");
            param0
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterItemDescriptorName.param0.shortDescription"));

            // methodReferenceFor receives the class, the method name and the parameter type names
            // as strings; the last argument is null here, while the property section passes the
            // expected return type name in that slot.
            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterItemDescriptorName",
                            new String[] { "java.lang.String" },
                            null), new ParameterDescriptor[] { param0 });
            // Setters are left visible and non-expert so tools list them, with a localized
            // description; the matching getters below are hidden instead.
            md.setExpert(false);
            md.setHidden(false);
            // This key lacks the param0 part, so each setter needs two bundle entries, one for the
            // method and one for its parameter.
            md.setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterItemDescriptorName.shortDescription"));

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            // Catching Throwable means any failure, whether a method that cannot be resolved, a
            // missing resource key or an Error, only prints this message and a stack trace, and
            // generation continues with the next block.
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.setCostCenterItemDescriptorName:");
            thr.printStackTrace();
        }

        try {

            // Null parameter types select the no-argument getter, and without a
            // ParameterDescriptor array the plain Method constructor is used.
            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterItemDescriptorName", null, null));
            md.setExpert(false);
            // Hidden getters carry no short description and never read the bundle, so a missing
            // key cannot drop them.
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getCostCenterItemDescriptorName:");
            thr.printStackTrace();
        }
        // A new setter block follows this shape: key
        // B2BCommercePropertyManager.<method>.param0.shortDescription for the parameter and
        // B2BCommercePropertyManager.<method>.shortDescription for the method, both of which must
        // exist or the descriptor is skipped.
        try {
            ParameterDescriptor param0 = new ParameterDescriptor();
            param0.setName("pCostCenterIdentifierPropertyName");
            param0
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterIdentifierPropertyName.param0.shortDescription"));

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterIdentifierPropertyName",
                            new String[] { "java.lang.String" },
                            null), new ParameterDescriptor[] { param0 });
            md.setExpert(false);
            md.setHidden(false);
            md.setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterIdentifierPropertyName.shortDescription"));

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.setCostCenterIdentifierPropertyName:");
            thr.printStackTrace();
        }

        // Same hidden-getter shape as the one above; only the method name differs.
        try {

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterIdentifierPropertyName", null,
                            null));
            md.setExpert(false);
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getCostCenterIdentifierPropertyName:");
            thr.printStackTrace();
        }
        try {
            ParameterDescriptor param0 = new ParameterDescriptor();
            param0.setName("pCostCenterDescriptionPropertyName");
            param0
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterDescriptionPropertyName.param0.shortDescription"));

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterDescriptionPropertyName",
                            new String[] { "java.lang.String" },
                            null), new ParameterDescriptor[] { param0 });
            md.setExpert(false);
            md.setHidden(false);
            md.setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterDescriptionPropertyName.shortDescription"));

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.setCostCenterDescriptionPropertyName:");
            thr.printStackTrace();
        }

        try {

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterDescriptionPropertyName", null,
                            null));
            md.setExpert(false);
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getCostCenterDescriptionPropertyName:");
            thr.printStackTrace();
        }
        try {
            ParameterDescriptor param0 = new ParameterDescriptor();
            param0.setName("pCostCenterOwnerPropertyName");
            param0
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterOwnerPropertyName.param0.shortDescription"));

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterOwnerPropertyName",
                            new String[] { "java.lang.String" },
                            null), new ParameterDescriptor[] { param0 });
            md.setExpert(false);
            md.setHidden(false);
            md.setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterOwnerPropertyName.shortDescription"));

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.setCostCenterOwnerPropertyName:");
            thr.printStackTrace();
        }
        try {

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterOwnerPropertyName", null, null));
            md.setExpert(false);
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getCostCenterOwnerPropertyName:");
            thr.printStackTrace();
        }
        try {
            ParameterDescriptor param0 = new ParameterDescriptor();
            param0.setName("pCostCenterPropertyName");
            param0
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterPropertyName.param0.shortDescription"));

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterPropertyName",
                            new String[] { "java.lang.String" },
                            null), new ParameterDescriptor[] { param0 });
            md.setExpert(false);
            md.setHidden(false);
            md.setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setCostCenterPropertyName.shortDescription"));

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.setCostCenterPropertyName:");
            thr.printStackTrace();
        }
        try {

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterPropertyName", null, null));
            md.setExpert(false);
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getCostCenterPropertyName:");
            thr.printStackTrace();
        }
        try {
            ParameterDescriptor param0 = new ParameterDescriptor();
            param0.setName("pDefaultCostCenterPropertyName");
            param0
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setDefaultCostCenterPropertyName.param0.shortDescription"));

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setDefaultCostCenterPropertyName",
                            new String[] { "java.lang.String" },
                            null), new ParameterDescriptor[] { param0 });
            md.setExpert(false);
            md.setHidden(false);
            md.setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.setDefaultCostCenterPropertyName.shortDescription"));

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.setDefaultCostCenterPropertyName:");
            thr.printStackTrace();
        }
        try {

            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getDefaultCostCenterPropertyName", null, null));
            md.setExpert(false);
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getDefaultCostCenterPropertyName:");
            thr.printStackTrace();
        }
        try {

            // getLoggingIdentifier has no setter described here; it gets only this hidden method
            // descriptor and a read-only property descriptor below.
            MethodDescriptor md = new MethodDescriptor(
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getLoggingIdentifier", null, null));
            md.setExpert(false);
            md.setHidden(true);

            // Put method descriptor in table of method descriptors
            mutableMap.put(methodSignature(md.getMethod()), md);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.getLoggingIdentifier:");
            // After this last block the map, whether full or missing failed entries, is merged
            // with the superclass method descriptors and the merged array becomes the cache, so
            // none of these block failures reaches the caller.
            thr.printStackTrace();
        }

        // Merge with superclass descriptors
        methodDescriptors = mergeSuperclassMethodBeanInfos(B2BCommercePropertyManager.class, beanInfo, mutableMap);
    }

    //---------------------------------------------------------------------------
    //     PropertyDescriptor data
    //---------------------------------------------------------------------------

    private void generatePropertyDescriptorData() {
        // Builds seven own property descriptors, the read-only loggingIdentifier and six
        // read/write String properties, then merges them with the superclass properties; the
        // instance lookup first also loads the bundle used below.
        B2BCommercePropertyManagerBeanInfo beanInfo = getB2BCommercePropertyManagerBeanInfo();

        // Keyed by pd.getName(), so a repeated property name keeps only the last descriptor put.
        ConcurrentHashMap<String, PropertyDescriptor> mutableMap = new ConcurrentHashMap<String, PropertyDescriptor>();

        try {
            // Passing null as the write method makes loggingIdentifier read-only; the getter is
            // looked up with java.lang.String as its expected return type.
            PropertyDescriptor pd = new PropertyDescriptor(
                    "loggingIdentifier",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getLoggingIdentifier", null,
                            "java.lang.String"), null);
            // Not bound and not constrained, so the descriptor advertises no PropertyChangeEvent
            // or veto support, and a null editor class leaves editor lookup to the default for the
            // property type.
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            // Hidden and without a short description, matching its hidden method descriptor.
            pd.setHidden(true);

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.loggingIdentifier:");
            thr.printStackTrace();
        }

        try {
            // The PropertyDescriptor constructor throws IntrospectionException when the read and
            // write methods do not fit together, for instance a getter type that differs from the
            // setter parameter; here both are String with a void setter, and any such failure is
            // caught and logged below.
            PropertyDescriptor pd = new PropertyDescriptor("costCenterOwnerPropertyName",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterOwnerPropertyName", null,
                            "java.lang.String"),
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterOwnerPropertyName",
                            new String[] { "java.lang.String" },
                            "void"));
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            // Visible and non-expert, so tools show this property together with the localized
            // description read next.
            pd.setHidden(false);
            pd
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.costCenterOwnerPropertyName.shortDescription"));

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            // A failure here removes only costCenterOwnerPropertyName from the map; the remaining
            // properties are still built and merged.
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.costCenterOwnerPropertyName:");
            thr.printStackTrace();
        }
        try {
            PropertyDescriptor pd = new PropertyDescriptor("costCenterIdentifierPropertyName",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterIdentifierPropertyName", null,
                            "java.lang.String"),
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterIdentifierPropertyName",
                            new String[] { "java.lang.String" },
                            "void"));
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            pd.setHidden(false);
            pd
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.costCenterIdentifierPropertyName.shortDescription"));

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.costCenterIdentifierPropertyName:");
            thr.printStackTrace();
        }
        try {
            PropertyDescriptor pd = new PropertyDescriptor("costCenterPropertyName",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterPropertyName", null,
                            "java.lang.String"),
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterPropertyName",
                            new String[] { "java.lang.String" },
                            "void"));
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            pd.setHidden(false);
            pd
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.costCenterPropertyName.shortDescription"));

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.costCenterPropertyName:");
            thr.printStackTrace();
        }
        try {
            PropertyDescriptor pd = new PropertyDescriptor("defaultCostCenterPropertyName",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getDefaultCostCenterPropertyName", null,
                            "java.lang.String"),
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setDefaultCostCenterPropertyName",
                            new String[] { "java.lang.String" },
                            "void"));
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            pd.setHidden(false);
            pd
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.defaultCostCenterPropertyName.shortDescription"));

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.defaultCostCenterPropertyName:");
            thr.printStackTrace();
        }
        // Resolves the same two methods as the first two method descriptors, but the lookups are
        // independent, so the methods can still be listed even if this property is dropped, and
        // the reverse.
        try {
            PropertyDescriptor pd = new PropertyDescriptor("costCenterItemDescriptorName",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterItemDescriptorName", null,
                            "java.lang.String"),
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterItemDescriptorName",
                            new String[] { "java.lang.String" },
                            "void"));
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            pd.setHidden(false);
            pd
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.costCenterItemDescriptorName.shortDescription"));

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.costCenterItemDescriptorName:");
            thr.printStackTrace();
        }
        try {
            PropertyDescriptor pd = new PropertyDescriptor("costCenterDescriptionPropertyName",
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "getCostCenterDescriptionPropertyName",
                            null, "java.lang.String"),
                    methodReferenceFor(
                            atg.b2bcommerce.profile.B2BCommercePropertyManager.class,
                            "setCostCenterDescriptionPropertyName",
                            new String[] { "java.lang.String" },
                            "void"));
            pd.setBound(false);
            pd.setConstrained(false);
            pd.setPropertyEditorClass(null);
            pd.setExpert(false);
            pd.setHidden(false);
            pd
                .setShortDescription(mResourceBundle
                    .getString("B2BCommercePropertyManager.costCenterDescriptionPropertyName.shortDescription"));

            // Put property descriptor in table
            mutableMap.put(pd.getName(), pd);

        } catch (Throwable thr) {
            System.err
                    .println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommercePropertyManager.costCenterDescriptionPropertyName:");
            // Logged like the other blocks; the merge then runs on whatever the map holds, even if
            // every own descriptor failed and it is empty.
            thr.printStackTrace();
        }

        // Merge with superclass descriptors
        propertyDescriptors = mergeSuperclassPropertyBeanInfos(B2BCommercePropertyManager.class, beanInfo, mutableMap);
    }

    /**
     * Retrieves bean descriptor, containing general descriptive information
     * about the B2B commerce property manager.
     *
     * @return  bean descriptor.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Builds the descriptor on the first call and returns the cached static value afterwards;
        // after setBeanDescriptor(null) the next call rebuilds it.
        if (beanDescriptor == null)
            generateBeanDescriptorData();

        return beanDescriptor;
    }
    /**
     * Sets the bean descriptor.
     *
     * @param pDescriptor Bean descriptor
     */
    public void setBeanDescriptor(BeanDescriptor pDescriptor) {
        // Writes the static field, so every instance's getBeanDescriptor returns the new value;
        // generateBeanDescriptorData also calls this on the shared instance.
        beanDescriptor = pDescriptor;
    }


    /**
     * Retrieves the event set descriptors for the bean.
     *
     * @return  Array of event set descriptors
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        // Builds the merged event sets on first call; if the merge returns null, every later call
        // reruns it.
        if (eventSetDescriptors == null)
            generateEventSetDescriptorData();

        return eventSetDescriptors;
    }
    /**
     * Sets the event set descriptors.
     *
     * @param pDescriptors Event set descriptors
     */
    public void setEventSetDescriptors(EventSetDescriptor[] pDescriptors) {
        // Replaces the shared cache for every instance; null makes the next getEventSetDescriptors
        // call generate again.
        eventSetDescriptors = pDescriptors;
    }


    /**
     * Retrieves the method descriptors for the bean.
     *
     * @return  Array of method descriptors
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // Builds and caches the merged method descriptors on first call; failures of single blocks
        // show only on standard error, so a shorter array than expected signals that a block was
        // skipped.
        if (methodDescriptors == null)
            generateMethodDescriptorData();

        return methodDescriptors;
    }
    /**
     * Sets the method descriptors.
     *
     * @param  pDescriptors Method descriptors
     */
    public void setMethodDescriptors(MethodDescriptor[] pDescriptors) {
        // Static write seen by every instance; null forces the next getMethodDescriptors call to
        // regenerate from the method blocks above.
        methodDescriptors = pDescriptors;
    }


    /**
     * Retrieves the property descriptors for the bean.
     *
     * @return  Array of property descriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The first call builds and caches the merged property descriptors; later calls return the
        // same array object without rebuilding.
        if (propertyDescriptors == null)
            generatePropertyDescriptorData();

        return propertyDescriptors;
    }
    /**
     * Sets the property descriptors.
     *
     * @param pDescriptors Property descriptors
     */
    public void setPropertyDescriptors(PropertyDescriptor[] pDescriptors) {
        // Replaces the shared cache for every instance; passing null makes the next
        // getPropertyDescriptors call rebuild all seven own descriptors and redo the merge.
        propertyDescriptors = pDescriptors;
    }

}
