/*
 * Supplies JavaBeans introspection metadata for B2BCommerceProfileFormHandler: a bean descriptor,
 * event sets, method descriptors and property descriptors. Each is built on first request and then
 * cached in static fields shared by every instance. A public getter that finds its cache null runs
 * the matching generate method. That method first loads the resource bundle and the shared
 * singleton, then describes this class's own members, then passes them with the singleton to an
 * inherited mergeSuperclass helper, whose result becomes the cache. Each member descriptor is
 * built in its own try block, so one missing method or bundle key drops only that entry.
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
 * The four public get methods match the java.beans.BeanInfo accessors, and each has a setter that
 * writes the same static cache. The generate methods rely on helpers inherited from
 * GeneratedBeanInfo: methodReferenceFor, methodSignature and the mergeSuperclass methods.
 */
public class B2BCommerceProfileFormHandlerBeanInfo extends GeneratedBeanInfo {

    public static String beanInfoGeneratorVersion = "$Id$";

    /**
     * Single shared instance, created lazily by getB2BCommerceProfileFormHandlerBeanInfo. It is
     * the object passed to every merge helper and the one on which generateBeanDescriptorData
     * calls setBeanDescriptor, so all instances feed their results into the same statics.
     */
    static B2BCommerceProfileFormHandlerBeanInfo mBeanInfo;
    /**
     * Static caches for the four descriptor kinds; null means not yet generated. Because they are
     * static, a value built or assigned through any instance is seen by all instances.
     */
    static BeanDescriptor beanDescriptor;
    /**
     * Holds only what mergeSuperclassEventSetBeanInfos returns, since this class contributes an
     * empty map of its own.
     */
    static EventSetDescriptor[] eventSetDescriptors;
    /**
     * Built from a map keyed by methodSignature of each resolved Method, then merged with the
     * superclass's method descriptors.
     */
    static MethodDescriptor[] methodDescriptors;
    /**
     * Built from a map keyed by property name, such as addCostCenterErrorURL, then merged with the
     * superclass's property descriptors.
     */
    static PropertyDescriptor[] propertyDescriptors;
    /**
     * Loaded once by _initResourceBundle. The generate methods read this field directly instead of
     * calling the loader, which works only because each of them first calls
     * getB2BCommerceProfileFormHandlerBeanInfo.
     */
    static ResourceBundle mResourceBundle;

    /**
     * Loads the bundle on the first call and returns the cached one afterwards. It is synchronized
     * on the class, so concurrent first callers do not both run the lookup. If the bundle cannot
     * be found, getBundle throws MissingResourceException and the field stays null, so a later
     * call tries again. The generate methods reach this outside their try blocks, so that
     * exception propagates to the public getter that started generation.
     */
    private static synchronized ResourceBundle _initResourceBundle() {
        if (mResourceBundle == null) {
            // The single-argument getBundle uses the default locale, so the descriptions and icon
            // value follow the JVM's locale when the bundle is first loaded. They do not follow
            // later locale changes, because the result is cached.
            mResourceBundle = ResourceBundle.getBundle("atg.b2bcommerce.profile.ProfileBeanInfoResources");
        }
        return mResourceBundle;
    }

    /**
     * Ensures the bundle is loaded, then returns the shared singleton, creating it on the first
     * call. Every generate method calls this as its first step, both to obtain the merge target
     * and so that mResourceBundle is non-null before any getString call.
     */
    private B2BCommerceProfileFormHandlerBeanInfo getB2BCommerceProfileFormHandlerBeanInfo() {
        // The return value is ignored; the call is made for its side effect of filling
        // mResourceBundle.
        _initResourceBundle();
        if (mBeanInfo == null) {
            mBeanInfo = new B2BCommerceProfileFormHandlerBeanInfo();
        }
        return mBeanInfo;
    }

    /**
     * Builds the descriptor naming B2BCommerceProfileFormHandler as the bean class, marked neither
     * expert nor hidden. It attaches a bundle short description, two category attributes and an
     * icon value, then stores the descriptor and runs the superclass attribute merge. This method
     * has no try block, so a missing bundle key here propagates to getBeanDescriptor.
     */
    private void generateBeanDescriptorData() {
        B2BCommerceProfileFormHandlerBeanInfo b2BCommerceProfileFormHandlerBeanInfo = getB2BCommerceProfileFormHandlerBeanInfo();
        beanDescriptor = new BeanDescriptor(B2BCommerceProfileFormHandler.class);
        beanDescriptor.setExpert(false);
        beanDescriptor.setHidden(false);
        beanDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.shortDescription"));
        // Custom named attributes are stored with FeatureDescriptor.setValue and can be read back
        // with getValue only under these exact keys. The functional category is a fixed literal,
        // while the icon value is taken from the bundle.
        beanDescriptor.setValue("functionalComponentCategory", "Form Handlers");
        beanDescriptor.setValue("featureComponentCategory", "");
        beanDescriptor.setValue("icon", mResourceBundle.getString("B2BCommerceProfileFormHandler.icon"));
        // The descriptor is stored through the setter before the merge, so the singleton handed to
        // mergeSuperclassAttributeBeanInfos already carries it. setBeanDescriptor writes the same
        // static field assigned above.
        b2BCommerceProfileFormHandlerBeanInfo.setBeanDescriptor(beanDescriptor);
        mergeSuperclassAttributeBeanInfos(B2BCommerceProfileFormHandler.class, b2BCommerceProfileFormHandlerBeanInfo);
    }

    /**
     * This class declares no event sets of its own. The map stays empty, and the cached array is
     * whatever the superclass merge returns for the handler class.
     */
    private void generateEventSetDescriptorData() {
        B2BCommerceProfileFormHandlerBeanInfo b2BCommerceProfileFormHandlerBeanInfo = getB2BCommerceProfileFormHandlerBeanInfo();
        ConcurrentHashMap<String, EventSetDescriptor> eventSets = new ConcurrentHashMap<String, EventSetDescriptor>();
        // The singleton passed here is the same object the other generate methods pass to their
        // merge calls.
        eventSetDescriptors = mergeSuperclassEventSetBeanInfos(B2BCommerceProfileFormHandler.class, b2BCommerceProfileFormHandlerBeanInfo, eventSets);
    }

    /**
     * Describes the handler's accessors, its three handle methods, processException and
     * formatUserMessage, keyed by methodSignature, so a later put with the same signature would
     * replace an earlier one. Each try block catches Throwable, prints the method name and stack
     * trace to standard error, and continues. A renamed method, a changed parameter type or a
     * missing bundle key therefore drops just that descriptor. The map is then merged with the
     * superclass's method descriptors to form the cached array.
     */
    private void generateMethodDescriptorData() {
        B2BCommerceProfileFormHandlerBeanInfo b2BCommerceProfileFormHandlerBeanInfo = getB2BCommerceProfileFormHandlerBeanInfo();
        // The local map is discarded after the merge; only the merged array is kept.
        ConcurrentHashMap<String, MethodDescriptor> methods = new ConcurrentHashMap<String, MethodDescriptor>();
        try {
            // Each setter entry carries one ParameterDescriptor. setName only labels the parameter
            // for display; nothing here checks the label against the Java parameter name.
            ParameterDescriptor pAddCostCenterIdentifierDesc = new ParameterDescriptor();
            pAddCostCenterIdentifierDesc.setName("pAddCostCenterIdentifier");

            // methodReferenceFor finds the method by name and by parameter type names given as
            // strings, here a single java.lang.String. The last argument is null here, whereas the
            // property descriptors below pass an expected return type such as "void". If the
            // lookup throws, control jumps to the catch and nothing is put.
            MethodDescriptor setAddCostCenterIdentifierDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterIdentifier", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pAddCostCenterIdentifierDesc});
            setAddCostCenterIdentifierDescriptor.setExpert(false);
            // The setter is hidden from the method list. The same value is still described through
            // the addCostCenterIdentifier property built in generatePropertyDescriptorData.
            setAddCostCenterIdentifierDescriptor.setHidden(true);
            // The key is computed from the resolved java.lang.reflect.Method rather than from the
            // literal name above, so it reflects the method actually found.
            methods.put(methodSignature(setAddCostCenterIdentifierDescriptor.getMethod()), setAddCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setAddCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            // Getter entries pass null for the parameter types, matching a no-argument method.
            // They supply no ParameterDescriptor array, so the one-argument MethodDescriptor
            // constructor is used.
            MethodDescriptor getAddCostCenterIdentifierDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterIdentifier", null, null));
            getAddCostCenterIdentifierDescriptor.setExpert(false);
            getAddCostCenterIdentifierDescriptor.setHidden(true);
            methods.put(methodSignature(getAddCostCenterIdentifierDescriptor.getMethod()), getAddCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getAddCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            // The parameter label is pAddCostCenterDescription. As with the identifier, both the
            // description setter and its getter stay hidden.
            ParameterDescriptor pAddCostCenterDescriptionDesc = new ParameterDescriptor();
            pAddCostCenterDescriptionDesc.setName("pAddCostCenterDescription");

            MethodDescriptor setAddCostCenterDescriptionDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterDescription", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pAddCostCenterDescriptionDesc});
            setAddCostCenterDescriptionDescriptor.setExpert(false);
            setAddCostCenterDescriptionDescriptor.setHidden(true);
            methods.put(methodSignature(setAddCostCenterDescriptionDescriptor.getMethod()), setAddCostCenterDescriptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setAddCostCenterDescription:");
            t.printStackTrace();
        }
        try {
            // This getter is resolved independently of its setter, so if only the setter were
            // renamed, this entry would still be added.
            MethodDescriptor getAddCostCenterDescriptionDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterDescription", null, null));
            getAddCostCenterDescriptionDescriptor.setExpert(false);
            getAddCostCenterDescriptionDescriptor.setHidden(true);
            methods.put(methodSignature(getAddCostCenterDescriptionDescriptor.getMethod()), getAddCostCenterDescriptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getAddCostCenterDescription:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pEditCostCenterIdentifierDesc = new ParameterDescriptor();
            pEditCostCenterIdentifierDesc.setName("pEditCostCenterIdentifier");

            // The edit group mirrors the add group. Each group repeats the same four steps:
            // parameter label, method lookup, flags, put.
            MethodDescriptor setEditCostCenterIdentifierDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterIdentifier", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pEditCostCenterIdentifierDesc});
            setEditCostCenterIdentifierDescriptor.setExpert(false);
            setEditCostCenterIdentifierDescriptor.setHidden(true);
            methods.put(methodSignature(setEditCostCenterIdentifierDescriptor.getMethod()), setEditCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setEditCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            MethodDescriptor getEditCostCenterIdentifierDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterIdentifier", null, null));
            getEditCostCenterIdentifierDescriptor.setExpert(false);
            getEditCostCenterIdentifierDescriptor.setHidden(true);
            methods.put(methodSignature(getEditCostCenterIdentifierDescriptor.getMethod()), getEditCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getEditCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pEditCostCenterDescriptionDesc = new ParameterDescriptor();
            pEditCostCenterDescriptionDesc.setName("pEditCostCenterDescription");

            MethodDescriptor setEditCostCenterDescriptionDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterDescription", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pEditCostCenterDescriptionDesc});
            setEditCostCenterDescriptionDescriptor.setExpert(false);
            setEditCostCenterDescriptionDescriptor.setHidden(true);
            methods.put(methodSignature(setEditCostCenterDescriptionDescriptor.getMethod()), setEditCostCenterDescriptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setEditCostCenterDescription:");
            t.printStackTrace();
        }
        try {
            MethodDescriptor getEditCostCenterDescriptionDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterDescription", null, null));
            getEditCostCenterDescriptionDescriptor.setExpert(false);
            getEditCostCenterDescriptionDescriptor.setHidden(true);
            methods.put(methodSignature(getEditCostCenterDescriptionDescriptor.getMethod()), getEditCostCenterDescriptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getEditCostCenterDescription:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pRemoveCostCenterIdentifierDesc = new ParameterDescriptor();
            pRemoveCostCenterIdentifierDesc.setName("pRemoveCostCenterIdentifier");

            // Removal is described with an identifier pair only. No removal description is
            // described in either the method list or the property list.
            MethodDescriptor setRemoveCostCenterIdentifierDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setRemoveCostCenterIdentifier", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pRemoveCostCenterIdentifierDesc});
            setRemoveCostCenterIdentifierDescriptor.setExpert(false);
            setRemoveCostCenterIdentifierDescriptor.setHidden(true);
            methods.put(methodSignature(setRemoveCostCenterIdentifierDescriptor.getMethod()), setRemoveCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setRemoveCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            MethodDescriptor getRemoveCostCenterIdentifierDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getRemoveCostCenterIdentifier", null, null));
            getRemoveCostCenterIdentifierDescriptor.setExpert(false);
            getRemoveCostCenterIdentifierDescriptor.setHidden(true);
            methods.put(methodSignature(getRemoveCostCenterIdentifierDescriptor.getMethod()), getRemoveCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getRemoveCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pDefaultCostCenterDesc = new ParameterDescriptor();
            pDefaultCostCenterDesc.setName("pDefaultCostCenter");

            // The parameter type is given as the primitive name "boolean". The matching accessor
            // below uses the is prefix rather than get, which JavaBeans allows for boolean
            // properties.
            MethodDescriptor setDefaultCostCenterDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setDefaultCostCenter", new String[]{"boolean"}, null), new ParameterDescriptor[]{pDefaultCostCenterDesc});
            setDefaultCostCenterDescriptor.setExpert(false);
            setDefaultCostCenterDescriptor.setHidden(true);
            methods.put(methodSignature(setDefaultCostCenterDescriptor.getMethod()), setDefaultCostCenterDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setDefaultCostCenter:");
            t.printStackTrace();
        }
        try {
            // Looked up as isDefaultCostCenter with no parameters; a get-prefixed method of the
            // same name would not match this entry.
            MethodDescriptor isDefaultCostCenterDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "isDefaultCostCenter", null, null));
            isDefaultCostCenterDescriptor.setExpert(false);
            isDefaultCostCenterDescriptor.setHidden(true);
            methods.put(methodSignature(isDefaultCostCenterDescriptor.getMethod()), isDefaultCostCenterDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.isDefaultCostCenter:");
            t.printStackTrace();
        }
        try {
            // The entries from here on describe six String URL values: add, edit and remove, each
            // with a success and an error URL.
            ParameterDescriptor pAddCostCenterSuccessURLDesc = new ParameterDescriptor();
            pAddCostCenterSuccessURLDesc.setName("pAddCostCenterSuccessURL");

            MethodDescriptor setAddCostCenterSuccessURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterSuccessURL", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pAddCostCenterSuccessURLDesc});
            setAddCostCenterSuccessURLDescriptor.setExpert(false);
            setAddCostCenterSuccessURLDescriptor.setHidden(true);
            methods.put(methodSignature(setAddCostCenterSuccessURLDescriptor.getMethod()), setAddCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setAddCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            // URL getters are the first method entries left visible: hidden is false, and each
            // gets a bundle short description. The bundle key is built from the getter name, for
            // example B2BCommerceProfileFormHandler.getAddCostCenterSuccessURL.shortDescription.
            MethodDescriptor getAddCostCenterSuccessURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterSuccessURL", null, null));
            getAddCostCenterSuccessURLDescriptor.setExpert(false);
            getAddCostCenterSuccessURLDescriptor.setHidden(false);
            // If this key is missing, getString throws MissingResourceException before the put
            // below. The getter is then dropped from the map even though the method exists.
            getAddCostCenterSuccessURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.getAddCostCenterSuccessURL.shortDescription"));
            methods.put(methodSignature(getAddCostCenterSuccessURLDescriptor.getMethod()), getAddCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getAddCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pAddCostCenterErrorURLDesc = new ParameterDescriptor();
            pAddCostCenterErrorURLDesc.setName("pAddCostCenterErrorURL");

            // The setter stays hidden even though its getter is visible; the six URLs all follow
            // this split.
            MethodDescriptor setAddCostCenterErrorURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterErrorURL", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pAddCostCenterErrorURLDesc});
            setAddCostCenterErrorURLDescriptor.setExpert(false);
            setAddCostCenterErrorURLDescriptor.setHidden(true);
            methods.put(methodSignature(setAddCostCenterErrorURLDescriptor.getMethod()), setAddCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setAddCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            MethodDescriptor getAddCostCenterErrorURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterErrorURL", null, null));
            getAddCostCenterErrorURLDescriptor.setExpert(false);
            getAddCostCenterErrorURLDescriptor.setHidden(false);
            getAddCostCenterErrorURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.getAddCostCenterErrorURL.shortDescription"));
            methods.put(methodSignature(getAddCostCenterErrorURLDescriptor.getMethod()), getAddCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getAddCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pEditCostCenterSuccessURLDesc = new ParameterDescriptor();
            pEditCostCenterSuccessURLDesc.setName("pEditCostCenterSuccessURL");

            MethodDescriptor setEditCostCenterSuccessURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterSuccessURL", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pEditCostCenterSuccessURLDesc});
            setEditCostCenterSuccessURLDescriptor.setExpert(false);
            setEditCostCenterSuccessURLDescriptor.setHidden(true);
            methods.put(methodSignature(setEditCostCenterSuccessURLDescriptor.getMethod()), setEditCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setEditCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            // Among the accessor entries, only visible getters like this one read the bundle, so
            // they are the accessor entries that can be lost to a missing key.
            MethodDescriptor getEditCostCenterSuccessURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterSuccessURL", null, null));
            getEditCostCenterSuccessURLDescriptor.setExpert(false);
            getEditCostCenterSuccessURLDescriptor.setHidden(false);
            getEditCostCenterSuccessURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.getEditCostCenterSuccessURL.shortDescription"));
            methods.put(methodSignature(getEditCostCenterSuccessURLDescriptor.getMethod()), getEditCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getEditCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pEditCostCenterErrorURLDesc = new ParameterDescriptor();
            pEditCostCenterErrorURLDesc.setName("pEditCostCenterErrorURL");

            MethodDescriptor setEditCostCenterErrorURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterErrorURL", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pEditCostCenterErrorURLDesc});
            setEditCostCenterErrorURLDescriptor.setExpert(false);
            setEditCostCenterErrorURLDescriptor.setHidden(true);
            methods.put(methodSignature(setEditCostCenterErrorURLDescriptor.getMethod()), setEditCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setEditCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            MethodDescriptor getEditCostCenterErrorURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterErrorURL", null, null));
            getEditCostCenterErrorURLDescriptor.setExpert(false);
            getEditCostCenterErrorURLDescriptor.setHidden(false);
            getEditCostCenterErrorURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.getEditCostCenterErrorURL.shortDescription"));
            methods.put(methodSignature(getEditCostCenterErrorURLDescriptor.getMethod()), getEditCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getEditCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pRemoveCostCenterSuccessURLDesc = new ParameterDescriptor();
            pRemoveCostCenterSuccessURLDesc.setName("pRemoveCostCenterSuccessURL");

            MethodDescriptor setRemoveCostCenterSuccessURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setRemoveCostCenterSuccessURL", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pRemoveCostCenterSuccessURLDesc});
            setRemoveCostCenterSuccessURLDescriptor.setExpert(false);
            setRemoveCostCenterSuccessURLDescriptor.setHidden(true);
            methods.put(methodSignature(setRemoveCostCenterSuccessURLDescriptor.getMethod()), setRemoveCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setRemoveCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            // The remove URLs follow the same split as add and edit: hidden setter, visible getter
            // with a description.
            MethodDescriptor getRemoveCostCenterSuccessURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getRemoveCostCenterSuccessURL", null, null));
            getRemoveCostCenterSuccessURLDescriptor.setExpert(false);
            getRemoveCostCenterSuccessURLDescriptor.setHidden(false);
            getRemoveCostCenterSuccessURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.getRemoveCostCenterSuccessURL.shortDescription"));
            methods.put(methodSignature(getRemoveCostCenterSuccessURLDescriptor.getMethod()), getRemoveCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getRemoveCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pRemoveCostCenterErrorURLDesc = new ParameterDescriptor();
            pRemoveCostCenterErrorURLDesc.setName("pRemoveCostCenterErrorURL");

            MethodDescriptor setRemoveCostCenterErrorURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "setRemoveCostCenterErrorURL", new String[]{"java.lang.String"}, null), new ParameterDescriptor[]{pRemoveCostCenterErrorURLDesc});
            setRemoveCostCenterErrorURLDescriptor.setExpert(false);
            setRemoveCostCenterErrorURLDescriptor.setHidden(true);
            methods.put(methodSignature(setRemoveCostCenterErrorURLDescriptor.getMethod()), setRemoveCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.setRemoveCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            MethodDescriptor getRemoveCostCenterErrorURLDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "getRemoveCostCenterErrorURL", null, null));
            getRemoveCostCenterErrorURLDescriptor.setExpert(false);
            getRemoveCostCenterErrorURLDescriptor.setHidden(false);
            getRemoveCostCenterErrorURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.getRemoveCostCenterErrorURL.shortDescription"));
            methods.put(methodSignature(getRemoveCostCenterErrorURLDescriptor.getMethod()), getRemoveCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.getRemoveCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pRequestDesc = new ParameterDescriptor();
            pRequestDesc.setName("pRequest");
            // Parameter descriptions are read before the method lookup. A missing key therefore
            // aborts this block even when handleAddCostCenter exists.
            pRequestDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.handleAddCostCenter.param0.shortDescription"));

            ParameterDescriptor pResponseDesc = new ParameterDescriptor();
            pResponseDesc.setName("pResponse");
            pResponseDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.handleAddCostCenter.param1.shortDescription"));

            // The handlers take atg.servlet.DynamoHttpServletRequest and
            // DynamoHttpServletResponse, named as fully qualified strings. The parameter
            // descriptions come from keys ending param0 and param1, numbered by position.
            MethodDescriptor handleAddCostCenterDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "handleAddCostCenter", new String[]{"atg.servlet.DynamoHttpServletRequest", "atg.servlet.DynamoHttpServletResponse"}, null), new ParameterDescriptor[]{pRequestDesc, pResponseDesc});
            handleAddCostCenterDescriptor.setExpert(false);
            // The handler is hidden from the method list, but its parameter descriptions stay
            // attached to the descriptor.
            handleAddCostCenterDescriptor.setHidden(true);
            methods.put(methodSignature(handleAddCostCenterDescriptor.getMethod()), handleAddCostCenterDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.handleAddCostCenter:");
            t.printStackTrace();
        }
        try {
            // Each try block declares its own pRequestDesc and pResponseDesc, so these names do
            // not clash with the add handler's block.
            ParameterDescriptor pRequestDesc = new ParameterDescriptor();
            pRequestDesc.setName("pRequest");
            // The keys follow the pattern handleEditCostCenter.param0. Renaming the handler
            // without renaming its bundle keys would lose this entry.
            pRequestDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.handleEditCostCenter.param0.shortDescription"));

            ParameterDescriptor pResponseDesc = new ParameterDescriptor();
            pResponseDesc.setName("pResponse");
            pResponseDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.handleEditCostCenter.param1.shortDescription"));

            MethodDescriptor handleEditCostCenterDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "handleEditCostCenter", new String[]{"atg.servlet.DynamoHttpServletRequest", "atg.servlet.DynamoHttpServletResponse"}, null), new ParameterDescriptor[]{pRequestDesc, pResponseDesc});
            handleEditCostCenterDescriptor.setExpert(false);
            handleEditCostCenterDescriptor.setHidden(true);
            methods.put(methodSignature(handleEditCostCenterDescriptor.getMethod()), handleEditCostCenterDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.handleEditCostCenter:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pRequestDesc = new ParameterDescriptor();
            pRequestDesc.setName("pRequest");
            pRequestDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.handleRemoveCostCenter.param0.shortDescription"));

            ParameterDescriptor pResponseDesc = new ParameterDescriptor();
            pResponseDesc.setName("pResponse");
            pResponseDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.handleRemoveCostCenter.param1.shortDescription"));

            // The three handlers share one signature; only the method name and the bundle key
            // prefix change between them.
            MethodDescriptor handleRemoveCostCenterDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "handleRemoveCostCenter", new String[]{"atg.servlet.DynamoHttpServletRequest", "atg.servlet.DynamoHttpServletResponse"}, null), new ParameterDescriptor[]{pRequestDesc, pResponseDesc});
            handleRemoveCostCenterDescriptor.setExpert(false);
            handleRemoveCostCenterDescriptor.setHidden(true);
            methods.put(methodSignature(handleRemoveCostCenterDescriptor.getMethod()), handleRemoveCostCenterDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.handleRemoveCostCenter:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor pExceptionDesc = new ParameterDescriptor();
            pExceptionDesc.setName("pException");
            pExceptionDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.processException.param0.shortDescription"));

            // pMsgId matches the second type in the lookup below, java.lang.String.
            ParameterDescriptor pMsgIdDesc = new ParameterDescriptor();
            pMsgIdDesc.setName("pMsgId");
            pMsgIdDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.processException.param1.shortDescription"));

            ParameterDescriptor pRequestDesc = new ParameterDescriptor();
            pRequestDesc.setName("pRequest");
            pRequestDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.processException.param2.shortDescription"));

            ParameterDescriptor pResponseDesc = new ParameterDescriptor();
            pResponseDesc.setName("pResponse");
            pResponseDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.processException.param3.shortDescription"));

            // processException takes Exception, String, request and response, in that order. The
            // ParameterDescriptor array must follow the same order, param0 through param3, because
            // MethodDescriptor matches parameter descriptors to parameters by position.
            MethodDescriptor processExceptionDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "processException", new String[]{"java.lang.Exception", "java.lang.String", "atg.servlet.DynamoHttpServletRequest", "atg.servlet.DynamoHttpServletResponse"}, null), new ParameterDescriptor[]{pExceptionDesc, pMsgIdDesc, pRequestDesc, pResponseDesc});
            processExceptionDescriptor.setExpert(false);
            processExceptionDescriptor.setHidden(true);
            methods.put(methodSignature(processExceptionDescriptor.getMethod()), processExceptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.processException:");
            t.printStackTrace();
        }
        try {
            // pKey is the first of three parameters, so its description key ends param0.
            ParameterDescriptor pKeyDesc = new ParameterDescriptor();
            pKeyDesc.setName("pKey");
            pKeyDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.formatUserMessage.param0.shortDescription"));

            ParameterDescriptor pRequestDesc = new ParameterDescriptor();
            pRequestDesc.setName("pRequest");
            pRequestDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.formatUserMessage.param1.shortDescription"));

            ParameterDescriptor pResponseDesc = new ParameterDescriptor();
            pResponseDesc.setName("pResponse");
            pResponseDesc.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.formatUserMessage.param2.shortDescription"));

            // formatUserMessage is described with a String key plus the request and response,
            // labelled param0 to param2.
            MethodDescriptor formatUserMessageDescriptor = new MethodDescriptor(methodReferenceFor(B2BCommerceProfileFormHandler.class, "formatUserMessage", new String[]{"java.lang.String", "atg.servlet.DynamoHttpServletRequest", "atg.servlet.DynamoHttpServletResponse"}, null), new ParameterDescriptor[]{pKeyDesc, pRequestDesc, pResponseDesc});
            formatUserMessageDescriptor.setExpert(false);
            formatUserMessageDescriptor.setHidden(true);
            methods.put(methodSignature(formatUserMessageDescriptor.getMethod()), formatUserMessageDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.formatUserMessage:");
            t.printStackTrace();
        }
        // The merge runs after every entry has been attempted, so the superclass helper receives
        // whichever subset succeeded. The returned array, not the local map, becomes the cache.
        methodDescriptors = mergeSuperclassMethodBeanInfos(B2BCommerceProfileFormHandler.class, b2BCommerceProfileFormHandlerBeanInfo, methods);
    }

    /**
     * Describes twelve read-write properties, each pairing a getter and a setter resolved by name
     * with explicit return types, then merges them with the superclass's properties. The six URL
     * properties are visible with bundle short descriptions. The identifier, description and
     * defaultCostCenter properties are hidden. Entries go into a ConcurrentHashMap, whose
     * iteration order is unspecified, so the order of puts here implies no order in the result.
     */
    private void generatePropertyDescriptorData() {
        B2BCommerceProfileFormHandlerBeanInfo b2BCommerceProfileFormHandlerBeanInfo = getB2BCommerceProfileFormHandlerBeanInfo();
        ConcurrentHashMap<String, PropertyDescriptor> properties = new ConcurrentHashMap<String, PropertyDescriptor>();
        try {
            // The PropertyDescriptor(String, Method, Method) constructor checks that the getter's
            // return type matches the setter's parameter type. String paired with String passes; a
            // mismatch throws IntrospectionException, which the catch below reports.
            PropertyDescriptor removeCostCenterSuccessURLDescriptor = new PropertyDescriptor("removeCostCenterSuccessURL", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getRemoveCostCenterSuccessURL", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setRemoveCostCenterSuccessURL", new String[]{"java.lang.String"}, "void"));
            // Not bound or constrained, so the descriptor declares no PropertyChange or
            // VetoableChange support. The null editor class means no custom PropertyEditor is
            // named for it.
            removeCostCenterSuccessURLDescriptor.setBound(false);
            removeCostCenterSuccessURLDescriptor.setConstrained(false);
            removeCostCenterSuccessURLDescriptor.setPropertyEditorClass(null);
            removeCostCenterSuccessURLDescriptor.setExpert(false);
            removeCostCenterSuccessURLDescriptor.setHidden(false);
            removeCostCenterSuccessURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.removeCostCenterSuccessURL.shortDescription"));
            // Keyed by getName(), which returns the name given to the constructor,
            // removeCostCenterSuccessURL. A second descriptor with the same name would overwrite
            // this one.
            properties.put(removeCostCenterSuccessURLDescriptor.getName(), removeCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.removeCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            PropertyDescriptor editCostCenterIdentifierDescriptor = new PropertyDescriptor("editCostCenterIdentifier", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterIdentifier", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterIdentifier", new String[]{"java.lang.String"}, "void"));
            editCostCenterIdentifierDescriptor.setBound(false);
            editCostCenterIdentifierDescriptor.setConstrained(false);
            editCostCenterIdentifierDescriptor.setPropertyEditorClass(null);
            editCostCenterIdentifierDescriptor.setExpert(false);
            // Hidden with no short description. Hidden properties never read the bundle, so they
            // cannot be lost to a missing key.
            editCostCenterIdentifierDescriptor.setHidden(true);
            properties.put(editCostCenterIdentifierDescriptor.getName(), editCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.editCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            // The bundle key here uses the property name, editCostCenterSuccessURL. The method
            // entry used the getter name, getEditCostCenterSuccessURL, so each needs its own
            // bundle entry.
            PropertyDescriptor editCostCenterSuccessURLDescriptor = new PropertyDescriptor("editCostCenterSuccessURL", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterSuccessURL", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterSuccessURL", new String[]{"java.lang.String"}, "void"));
            editCostCenterSuccessURLDescriptor.setBound(false);
            editCostCenterSuccessURLDescriptor.setConstrained(false);
            editCostCenterSuccessURLDescriptor.setPropertyEditorClass(null);
            editCostCenterSuccessURLDescriptor.setExpert(false);
            editCostCenterSuccessURLDescriptor.setHidden(false);
            editCostCenterSuccessURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.editCostCenterSuccessURL.shortDescription"));
            properties.put(editCostCenterSuccessURLDescriptor.getName(), editCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.editCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            PropertyDescriptor editCostCenterDescriptionDescriptor = new PropertyDescriptor("editCostCenterDescription", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterDescription", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterDescription", new String[]{"java.lang.String"}, "void"));
            editCostCenterDescriptionDescriptor.setBound(false);
            editCostCenterDescriptionDescriptor.setConstrained(false);
            editCostCenterDescriptionDescriptor.setPropertyEditorClass(null);
            editCostCenterDescriptionDescriptor.setExpert(false);
            editCostCenterDescriptionDescriptor.setHidden(true);
            properties.put(editCostCenterDescriptionDescriptor.getName(), editCostCenterDescriptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.editCostCenterDescription:");
            t.printStackTrace();
        }
        try {
            // The add identifier is read and written as a String, like every property here except
            // defaultCostCenter.
            PropertyDescriptor addCostCenterIdentifierDescriptor = new PropertyDescriptor("addCostCenterIdentifier", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterIdentifier", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterIdentifier", new String[]{"java.lang.String"}, "void"));
            addCostCenterIdentifierDescriptor.setBound(false);
            addCostCenterIdentifierDescriptor.setConstrained(false);
            addCostCenterIdentifierDescriptor.setPropertyEditorClass(null);
            addCostCenterIdentifierDescriptor.setExpert(false);
            addCostCenterIdentifierDescriptor.setHidden(true);
            properties.put(addCostCenterIdentifierDescriptor.getName(), addCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.addCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            // The remove identifier has no matching description property, consistent with the
            // method list.
            PropertyDescriptor removeCostCenterIdentifierDescriptor = new PropertyDescriptor("removeCostCenterIdentifier", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getRemoveCostCenterIdentifier", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setRemoveCostCenterIdentifier", new String[]{"java.lang.String"}, "void"));
            removeCostCenterIdentifierDescriptor.setBound(false);
            removeCostCenterIdentifierDescriptor.setConstrained(false);
            removeCostCenterIdentifierDescriptor.setPropertyEditorClass(null);
            removeCostCenterIdentifierDescriptor.setExpert(false);
            removeCostCenterIdentifierDescriptor.setHidden(true);
            properties.put(removeCostCenterIdentifierDescriptor.getName(), removeCostCenterIdentifierDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.removeCostCenterIdentifier:");
            t.printStackTrace();
        }
        try {
            // Read through isDefaultCostCenter with expected return type "boolean". The setter
            // must take the primitive boolean for the constructor's type check to pass.
            PropertyDescriptor defaultCostCenterDescriptor = new PropertyDescriptor("defaultCostCenter", methodReferenceFor(B2BCommerceProfileFormHandler.class, "isDefaultCostCenter", null, "boolean"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setDefaultCostCenter", new String[]{"boolean"}, "void"));
            defaultCostCenterDescriptor.setBound(false);
            defaultCostCenterDescriptor.setConstrained(false);
            defaultCostCenterDescriptor.setPropertyEditorClass(null);
            defaultCostCenterDescriptor.setExpert(false);
            defaultCostCenterDescriptor.setHidden(true);
            properties.put(defaultCostCenterDescriptor.getName(), defaultCostCenterDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.defaultCostCenter:");
            t.printStackTrace();
        }
        try {
            PropertyDescriptor addCostCenterDescriptionDescriptor = new PropertyDescriptor("addCostCenterDescription", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterDescription", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterDescription", new String[]{"java.lang.String"}, "void"));
            addCostCenterDescriptionDescriptor.setBound(false);
            addCostCenterDescriptionDescriptor.setConstrained(false);
            addCostCenterDescriptionDescriptor.setPropertyEditorClass(null);
            addCostCenterDescriptionDescriptor.setExpert(false);
            addCostCenterDescriptionDescriptor.setHidden(true);
            properties.put(addCostCenterDescriptionDescriptor.getName(), addCostCenterDescriptionDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.addCostCenterDescription:");
            t.printStackTrace();
        }
        try {
            PropertyDescriptor addCostCenterErrorURLDescriptor = new PropertyDescriptor("addCostCenterErrorURL", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterErrorURL", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterErrorURL", new String[]{"java.lang.String"}, "void"));
            addCostCenterErrorURLDescriptor.setBound(false);
            addCostCenterErrorURLDescriptor.setConstrained(false);
            addCostCenterErrorURLDescriptor.setPropertyEditorClass(null);
            addCostCenterErrorURLDescriptor.setExpert(false);
            addCostCenterErrorURLDescriptor.setHidden(false);
            // The description key is built from the property name; the method entry's key was
            // built from the getter name.
            addCostCenterErrorURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.addCostCenterErrorURL.shortDescription"));
            properties.put(addCostCenterErrorURLDescriptor.getName(), addCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.addCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            PropertyDescriptor addCostCenterSuccessURLDescriptor = new PropertyDescriptor("addCostCenterSuccessURL", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getAddCostCenterSuccessURL", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setAddCostCenterSuccessURL", new String[]{"java.lang.String"}, "void"));
            addCostCenterSuccessURLDescriptor.setBound(false);
            addCostCenterSuccessURLDescriptor.setConstrained(false);
            addCostCenterSuccessURLDescriptor.setPropertyEditorClass(null);
            addCostCenterSuccessURLDescriptor.setExpert(false);
            addCostCenterSuccessURLDescriptor.setHidden(false);
            addCostCenterSuccessURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.addCostCenterSuccessURL.shortDescription"));
            properties.put(addCostCenterSuccessURLDescriptor.getName(), addCostCenterSuccessURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.addCostCenterSuccessURL:");
            t.printStackTrace();
        }
        try {
            // The remove error URL is a visible String property, described from the bundle like
            // the other five URLs.
            PropertyDescriptor removeCostCenterErrorURLDescriptor = new PropertyDescriptor("removeCostCenterErrorURL", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getRemoveCostCenterErrorURL", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setRemoveCostCenterErrorURL", new String[]{"java.lang.String"}, "void"));
            removeCostCenterErrorURLDescriptor.setBound(false);
            removeCostCenterErrorURLDescriptor.setConstrained(false);
            removeCostCenterErrorURLDescriptor.setPropertyEditorClass(null);
            removeCostCenterErrorURLDescriptor.setExpert(false);
            removeCostCenterErrorURLDescriptor.setHidden(false);
            removeCostCenterErrorURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.removeCostCenterErrorURL.shortDescription"));
            properties.put(removeCostCenterErrorURLDescriptor.getName(), removeCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.removeCostCenterErrorURL:");
            t.printStackTrace();
        }
        try {
            PropertyDescriptor editCostCenterErrorURLDescriptor = new PropertyDescriptor("editCostCenterErrorURL", methodReferenceFor(B2BCommerceProfileFormHandler.class, "getEditCostCenterErrorURL", null, "java.lang.String"), methodReferenceFor(B2BCommerceProfileFormHandler.class, "setEditCostCenterErrorURL", new String[]{"java.lang.String"}, "void"));
            editCostCenterErrorURLDescriptor.setBound(false);
            editCostCenterErrorURLDescriptor.setConstrained(false);
            editCostCenterErrorURLDescriptor.setPropertyEditorClass(null);
            editCostCenterErrorURLDescriptor.setExpert(false);
            editCostCenterErrorURLDescriptor.setHidden(false);
            editCostCenterErrorURLDescriptor.setShortDescription(mResourceBundle.getString("B2BCommerceProfileFormHandler.editCostCenterErrorURL.shortDescription"));
            properties.put(editCostCenterErrorURLDescriptor.getName(), editCostCenterErrorURLDescriptor);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.profile.B2BCommerceProfileFormHandler.editCostCenterErrorURL:");
            t.printStackTrace();
        }
        // The merge result, not the local map, is cached. A property dropped by a failure stays
        // absent until the cache is reset.
        propertyDescriptors = mergeSuperclassPropertyBeanInfos(B2BCommerceProfileFormHandler.class, b2BCommerceProfileFormHandlerBeanInfo, properties);
    }

    /**
     * Generates on the first call, then returns the same static descriptor to every caller and
     * instance. The check is only for null, so a descriptor installed through setBeanDescriptor is
     * returned as is.
     */
    public BeanDescriptor getBeanDescriptor() {
        if (beanDescriptor == null) {
            generateBeanDescriptorData();
        }
        return beanDescriptor;
    }

    /**
     * Replaces the shared static descriptor for all instances; passing null makes the next
     * getBeanDescriptor rebuild it. generateBeanDescriptorData also calls this on the singleton.
     */
    public void setBeanDescriptor(BeanDescriptor pDescriptor) {
        beanDescriptor = pDescriptor;
    }

    /**
     * Generates only while the cache is null. This class adds no event sets, so the result depends
     * entirely on the superclass merge.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        if (eventSetDescriptors == null) {
            generateEventSetDescriptorData();
        }
        return eventSetDescriptors;
    }

    /**
     * Overwrites the shared array; null forces regeneration on the next get.
     */
    public void setEventSetDescriptors(EventSetDescriptor[] pDescriptors) {
        eventSetDescriptors = pDescriptors;
    }

    /**
     * The first call resolves each described method by reflection and reads the bundle; later
     * calls return the cached array directly. A descriptor dropped during that first build stays
     * absent until setMethodDescriptors resets the cache to null.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        if (methodDescriptors == null) {
            generateMethodDescriptorData();
        }
        return methodDescriptors;
    }

    /**
     * The array is stored as passed, so later changes to its elements by the caller show in later
     * gets.
     */
    public void setMethodDescriptors(MethodDescriptor[] pDescriptors) {
        methodDescriptors = pDescriptors;
    }

    /**
     * Property descriptors are separate objects from the method descriptors. A hidden setter in
     * the method list therefore leaves the matching URL property visible here.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        if (propertyDescriptors == null) {
            generatePropertyDescriptorData();
        }
        return propertyDescriptors;
    }

    /**
     * Like the other setters it writes a shared static; null triggers a rebuild from
     * generatePropertyDescriptorData on the next access.
     */
    public void setPropertyDescriptors(PropertyDescriptor[] pDescriptors) {
        propertyDescriptors = pDescriptors;
    }
}
