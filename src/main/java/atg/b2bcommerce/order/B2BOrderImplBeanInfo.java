/*
 * Supplies JavaBeans introspection metadata for B2BOrderImpl. It builds a bean descriptor, no
 * event-set descriptors of its own, method descriptors for its approver, message, cost-center,
 * commerce-item and shipping-group methods, and property descriptors for eight list or count
 * properties. Each public getter builds its array on first use through a private generate method,
 * caches it in a static field shared by every instance, and returns that cached array afterwards.
 * The generate methods first call getB2BOrderImplBeanInfo, which loads the resource bundle that
 * every short description comes from. They then build descriptors one per try block into a
 * ConcurrentHashMap and pass that map to an inherited merge call, whose returned array becomes the
 * cached value.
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
 * The name is B2BOrderImpl with the BeanInfo suffix, the name java.beans.Introspector searches
 * for, so introspecting B2BOrderImpl can find this class. All descriptor state lives in static
 * fields, so every instance reads and writes the same arrays, including the instance kept in
 * mBeanInfo.
 */
public class B2BOrderImplBeanInfo extends GeneratedBeanInfo {
    public static String beanInfoGeneratorVersion =
        "$Id$";

    /**
     * The generate methods call setters on this instance and pass it to the merge calls. It is
     * created by getB2BOrderImplBeanInfo when still null and reused after that. Because the
     * setters write static fields, calling them on this instance has the same effect as calling
     * them on any other.
     */
    static B2BOrderImplBeanInfo mBeanInfo;
    /**
     * Cached descriptor arrays, one per BeanInfo getter. null means not built yet: the matching
     * getter then runs its generate method, and a setter given null forces a rebuild on the next
     * get.
     */
    static BeanDescriptor beanDescriptor;
    static EventSetDescriptor[] eventSetDescriptors;
    static MethodDescriptor[] methodDescriptors;
    static PropertyDescriptor[] propertyDescriptors;
    /**
     * The source of every short description below. _initResourceBundle fills it once, and the
     * generate methods read it directly, so it must be loaded before any of them looks up a key.
     */
    static ResourceBundle mResourceBundle;

    /**
     * Loads the bundle only while the field is still null. The method is static synchronized, so
     * two threads cannot both see null here and each call getBundle.
     */
    private static synchronized ResourceBundle _initResourceBundle() {
        if(mResourceBundle==null) {
            // getBundle throws MissingResourceException when no bundle with this base name exists.
            // Nothing here catches it, and the generate methods reach this call outside their try
            // blocks. The exception therefore reaches the public getter, which leaves its cached
            // field null, so the next call tries again.
            mResourceBundle = java.util.ResourceBundle.getBundle("atg.b2bcommerce.order.OrderBeanInfoResources");
        }
        return mResourceBundle;
    }

    /**
     * Returns the shared instance and, as a side effect, ensures mResourceBundle is loaded. Every
     * generate method calls this before its first getString. Without it mResourceBundle would stay
     * null, and each description lookup would throw inside its try block and drop that descriptor.
     */
    private B2BOrderImplBeanInfo getB2BOrderImplBeanInfo() {
        _initResourceBundle();
        if(mBeanInfo==null) mBeanInfo = new B2BOrderImplBeanInfo();
        return mBeanInfo;
    }

    /**
     * Builds a BeanDescriptor for B2BOrderImpl with no customizer class, stores it, and passes the
     * same info object to the inherited attribute merge call. The return value of that call is not
     * used.
     */
    private void generateBeanDescriptorData() {
        B2BOrderImplBeanInfo info = getB2BOrderImplBeanInfo();
        beanDescriptor = new BeanDescriptor(atg.b2bcommerce.order.B2BOrderImpl.class);
        // The setter writes the same static field a second time. This puts the descriptor in place
        // on info before the merge call below receives info.
        info.setBeanDescriptor(beanDescriptor);
        mergeSuperclassAttributeBeanInfos(atg.b2bcommerce.order.B2BOrderImpl.class, info);
    }

    /**
     * Builds no event sets of its own. The cached array is whatever
     * mergeSuperclassEventSetBeanInfos returns for B2BOrderImpl, the shared instance and an empty
     * table.
     */
    private void generateEventSetDescriptorData() {
        B2BOrderImplBeanInfo info = getB2BOrderImplBeanInfo();
        ConcurrentHashMap<String, EventSetDescriptor> table = new ConcurrentHashMap<String, EventSetDescriptor>();
        eventSetDescriptors = mergeSuperclassEventSetBeanInfos(atg.b2bcommerce.order.B2BOrderImpl.class, info, table);
    }

    /**
     * Builds one MethodDescriptor per listed B2BOrderImpl method, each in its own try block, so a
     * failed lookup or missing description costs only that entry. No-argument getters get expert
     * true, hidden false and a short description. Setters and the add, remove and id-lookup
     * methods get expert false and hidden true, and only the setters carry parameter descriptions.
     * getCostCenterCount is the only entry that is neither expert nor hidden.
     */
    private void generateMethodDescriptorData() {
        B2BOrderImplBeanInfo info = getB2BOrderImplBeanInfo();
        // Keyed by methodSignature of each reflected Method. The add methods come in same-named
        // overload pairs, and each pair stays as two entries only if its keys differ. A put on an
        // equal key replaces the earlier descriptor.
        ConcurrentHashMap<String, MethodDescriptor> table = new ConcurrentHashMap<String, MethodDescriptor>();
        MethodDescriptor mdesc;
        try {
            // methodReferenceFor receives the class, the method name, the parameter type names
            // (null where the method takes no arguments) and a null fourth argument. Anything it
            // throws is caught below and skips this descriptor.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getApproverIds",
                    null,
                    null
                )
            );
            // Read accessors stay visible to tools but are flagged expert, the reverse of the
            // setter descriptors, which are hidden and not expert.
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            // getString throws MissingResourceException for an absent key. The lookup runs before
            // the put, so a missing key drops the whole descriptor, not just its text.
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getApproverIds.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            // Errors are printed to System.err and not rethrown. Introspection of B2BOrderImpl
            // still completes, with this method simply absent from the table.
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getApproverIds:");
            t.printStackTrace();
        }
        try {
            // Parameter descriptors are built before the method lookup. A missing parameter
            // description key therefore ends this block before methodReferenceFor is called.
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            // A display name for tools only. It is metadata and is not checked against the
            // declared parameter name.
            params[0].setName("pApproverIds");
            params[0].setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.setApproverIds.param0.shortDescription"));
            // The params array attaches one ParameterDescriptor to the single List argument of
            // setApproverIds.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setApproverIds",
                    new String[] { "java.util.List" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            // Hidden from tools. The same setter is named as the write method of the approverIds
            // property, so tools still reach it through that property.
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.setApproverIds:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getAuthorizedApproverIds",
                    null,
                    null
                )
            );
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getAuthorizedApproverIds.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getAuthorizedApproverIds:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pAuthorizedApproverIds");
            params[0].setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.setAuthorizedApproverIds.param0.shortDescription"));
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setAuthorizedApproverIds",
                    new String[] { "java.util.List" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            // Hidden like the other list setters. authorizedApproverIds exposes it as that
            // property's write method.
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.setAuthorizedApproverIds:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getApprovalSystemMessages",
                    null,
                    null
                )
            );
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getApprovalSystemMessages.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getApprovalSystemMessages:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pApprovalSystemMessages");
            params[0].setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.setApprovalSystemMessages.param0.shortDescription"));
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setApprovalSystemMessages",
                    new String[] { "java.util.List" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            // setApprovalSystemMessages follows the same pattern: hidden here and reachable as the
            // write method of approvalSystemMessages.
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.setApprovalSystemMessages:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getApproverMessages",
                    null,
                    null
                )
            );
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getApproverMessages.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getApproverMessages:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pApproverMessages");
            params[0].setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.setApproverMessages.param0.shortDescription"));
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setApproverMessages",
                    new String[] { "java.util.List" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.setApproverMessages:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenters",
                    null,
                    null
                )
            );
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getCostCenters.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getCostCenters:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            // addCostCenter and the other add, remove and id-lookup methods get a parameter name
            // but no short description. No bundle key is read for them, so only a failed method
            // lookup can drop their entry.
            params[0].setName("pCostCenter");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addCostCenter",
                    new String[] { "atg.b2bcommerce.order.CostCenter" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addCostCenter:");
            t.printStackTrace();
        }
        try {
            // Two elements for the (CostCenter, int) overload. Elements match parameters by
            // position, so pCostCenter comes first and pIndex second.
            ParameterDescriptor params[] = new ParameterDescriptor[2];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenter");
            params[1] = 
                new ParameterDescriptor();
            params[1].setName("pIndex");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addCostCenter",
                    new String[] { "atg.b2bcommerce.order.CostCenter", "int" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addCostCenter:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenterId");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "removeCostCenter",
                    new String[] { "java.lang.String" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.removeCostCenter:");
            t.printStackTrace();
        }
        try {
            // removeAllCostCenters takes no arguments, so no parameter array is passed. Like the
            // other mutators it is hidden and has no description.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "removeAllCostCenters",
                    null,
                    null
                )
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.removeAllCostCenters:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenterId");
            // Although named like a getter, this method takes an id argument. Only no-argument
            // getters back properties, so it appears only as a hidden method descriptor.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenter",
                    new String[] { "java.lang.String" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getCostCenter:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterCount",
                    null,
                    null
                )
            );
            // Unlike every other no-argument getter here, getCostCenterCount is not marked expert.
            // Tools that filter out expert features still list it.
            mdesc.setExpert(false);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getCostCenterCount.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getCostCenterCount:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterRelationships",
                    null,
                    null
                )
            );
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getCostCenterRelationships.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getCostCenterRelationships:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenterRelationship");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addCostCenterRelationship",
                    new String[] { "atg.b2bcommerce.order.CostCenterRelationship" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addCostCenterRelationship:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[2];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenterRelationship");
            params[1] = 
                new ParameterDescriptor();
            params[1].setName("pIndex");
            // The indexed overload of addCostCenterRelationship. Its int argument is described as
            // pIndex, in second position, as in the other indexed add methods.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addCostCenterRelationship",
                    new String[] { "atg.b2bcommerce.order.CostCenterRelationship", "int" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addCostCenterRelationship:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenterRelationshipId");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "removeCostCenterRelationship",
                    new String[] { "java.lang.String" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.removeCostCenterRelationship:");
            t.printStackTrace();
        }
        try {
            // Mirrors removeAllCostCenters: no parameters, hidden, and no description key.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "removeAllCostCenterRelationships",
                    null,
                    null
                )
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.removeAllCostCenterRelationships:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCostCenterRelationshipId");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterRelationship",
                    new String[] { "java.lang.String" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getCostCenterRelationship:");
            t.printStackTrace();
        }
        try {
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterRelationshipCount",
                    null,
                    null
                )
            );
            mdesc.setExpert(true);
            mdesc.setHidden(false);
            mdesc.setShortDescription(mResourceBundle.
                    getString("B2BOrderImpl.getCostCenterRelationshipCount.shortDescription"));
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.getCostCenterRelationshipCount:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCommerceItem");
            // addCommerceItem and addShippingGroup take parameter types from atg.commerce.order
            // and not from this package.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addCommerceItem",
                    new String[] { "atg.commerce.order.CommerceItem" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addCommerceItem:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[2];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pCommerceItem");
            params[1] = 
                new ParameterDescriptor();
            params[1].setName("pIndex");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addCommerceItem",
                    new String[] { "atg.commerce.order.CommerceItem", "int" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addCommerceItem:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[1];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pShippingGroup");
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addShippingGroup",
                    new String[] { "atg.commerce.order.ShippingGroup" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addShippingGroup:");
            t.printStackTrace();
        }
        try {
            ParameterDescriptor params[] = new ParameterDescriptor[2];
            params[0] = 
                new ParameterDescriptor();
            params[0].setName("pShippingGroup");
            params[1] = 
                new ParameterDescriptor();
            params[1].setName("pIndex");
            // The indexed addShippingGroup is looked up with B2BShippingGroup as its first
            // parameter type, while the one-argument form above uses ShippingGroup. Each lookup
            // matches only a method declared with exactly these parameter type names.
            mdesc = new MethodDescriptor(
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "addShippingGroup",
                    new String[] { "atg.b2bcommerce.order.B2BShippingGroup", "int" },
                    null
                ),
                params
            );
            mdesc.setExpert(false);
            mdesc.setHidden(true);
            table.put(methodSignature(mdesc.getMethod()), mdesc);
        } catch (Throwable t) {
            System.err.println("Error adding method descriptor atg.b2bcommerce.order.B2BOrderImpl.addShippingGroup:");
            t.printStackTrace();
        }
        // Passes the table, the target class and the shared instance to
        // mergeSuperclassMethodBeanInfos. The returned array, not the table, becomes the cached
        // methodDescriptors, so it is exactly what getMethodDescriptors hands out.
        methodDescriptors = mergeSuperclassMethodBeanInfos(atg.b2bcommerce.order.B2BOrderImpl.class, info, table);
    }

    /**
     * Builds eight property descriptors keyed by property name. costCenters, costCenterCount,
     * costCenterRelationships and costCenterRelationshipCount get no write method and are
     * read-only. approverIds, authorizedApproverIds, approverMessages and approvalSystemMessages
     * pair a List getter with its setter. All of them except costCenterCount are marked expert.
     */
    private void generatePropertyDescriptorData() {
        B2BOrderImplBeanInfo info = getB2BOrderImplBeanInfo();
        // Keyed by descriptor name, so a later put with the same name would replace the earlier
        // one. The eight names built here are all distinct.
        ConcurrentHashMap<String, PropertyDescriptor> table = new ConcurrentHashMap<String, PropertyDescriptor>();
        PropertyDescriptor pdesc;
        try {
            // Here the fourth argument of methodReferenceFor carries a return type name
            // (java.util.List, int or void), where the method section passes null. A null write
            // method makes the property read-only under the JavaBeans rules.
            pdesc = new PropertyDescriptor(                  "costCenters",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenters",
                    null,
                    "java.util.List"
                ),
                null
            );
            // Unbound and unconstrained: tools are told that changes fire no PropertyChangeEvent
            // and cannot be vetoed.
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            // A null editor class leaves tools to find an editor for the property type through
            // PropertyEditorManager.
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.costCenters.shortDescription"));
            // If the lookup or the description key fails in this block, the put is skipped and the
            // property is absent from the table passed to the merge.
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.costCenters:");
            t.printStackTrace();
        }
        try {
            // A read-write property. Both accessor lookups run inside the same try, so a failure
            // in either one drops the whole property.
            pdesc = new PropertyDescriptor(                  "approvalSystemMessages",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getApprovalSystemMessages",
                    null,
                    "java.util.List"
                ),
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setApprovalSystemMessages",
                    new String[] { "java.util.List" },
                    "void"
                )
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.approvalSystemMessages.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.approvalSystemMessages:");
            t.printStackTrace();
        }
        try {
            pdesc = new PropertyDescriptor(                  "authorizedApproverIds",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getAuthorizedApproverIds",
                    null,
                    "java.util.List"
                ),
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setAuthorizedApproverIds",
                    new String[] { "java.util.List" },
                    "void"
                )
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.authorizedApproverIds.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.authorizedApproverIds:");
            t.printStackTrace();
        }
        try {
            // A read-only int count. It differs from costCenterCount below only in name, accessor,
            // description key and expert flag.
            pdesc = new PropertyDescriptor(                  "costCenterRelationshipCount",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterRelationshipCount",
                    null,
                    "int"
                ),
                null
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.costCenterRelationshipCount.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.costCenterRelationshipCount:");
            t.printStackTrace();
        }
        try {
            pdesc = new PropertyDescriptor(                  "costCenterCount",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterCount",
                    null,
                    "int"
                ),
                null
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            // Not expert, matching the getCostCenterCount method descriptor, which is likewise
            // neither expert nor hidden.
            pdesc.setExpert(false);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.costCenterCount.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.costCenterCount:");
            t.printStackTrace();
        }
        try {
            pdesc = new PropertyDescriptor(                  "approverMessages",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getApproverMessages",
                    null,
                    "java.util.List"
                ),
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setApproverMessages",
                    new String[] { "java.util.List" },
                    "void"
                )
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.approverMessages.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.approverMessages:");
            t.printStackTrace();
        }
        try {
            pdesc = new PropertyDescriptor(                  "costCenterRelationships",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getCostCenterRelationships",
                    null,
                    "java.util.List"
                ),
                null
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.costCenterRelationships.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.costCenterRelationships:");
            t.printStackTrace();
        }
        try {
            // approverIds pairs getApproverIds with setApproverIds, both of which also have their
            // own method descriptors above.
            pdesc = new PropertyDescriptor(                  "approverIds",
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "getApproverIds",
                    null,
                    "java.util.List"
                ),
                methodReferenceFor(
                    atg.b2bcommerce.order.B2BOrderImpl.class,
                    "setApproverIds",
                    new String[] { "java.util.List" },
                    "void"
                )
            );
            pdesc.setBound(false);
            pdesc.setConstrained(false);
            pdesc.setPropertyEditorClass(null);
            pdesc.setExpert(true);
            pdesc.setHidden(false);
            pdesc.setShortDescription(mResourceBundle.
                getString("B2BOrderImpl.approverIds.shortDescription"));
            table.put(pdesc.getName(), pdesc);
        } catch (Throwable t) {
            System.err.println("Error adding property descriptor atg.b2bcommerce.order.B2BOrderImpl.approverIds:");
            t.printStackTrace();
        }
        // As with methods, the cached propertyDescriptors is whatever
        // mergeSuperclassPropertyBeanInfos returns for this table, class and instance.
        propertyDescriptors = mergeSuperclassPropertyBeanInfos(atg.b2bcommerce.order.B2BOrderImpl.class, info, table);
    }

    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Builds on the first call and returns the same cached descriptor afterwards. If
        // generation throws before the assignment, the field stays null and the next call tries
        // again.
        if(beanDescriptor == null) generateBeanDescriptorData();
        return beanDescriptor;
    }

    @Override
    public void setBeanDescriptor(BeanDescriptor pBeanDescriptor) {
        // Overwrites the static field shared by all instances, which changes what every later
        // getBeanDescriptor call returns. Passing null makes the next get rebuild it.
        beanDescriptor = pBeanDescriptor;
    }

    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
        // Built at most once while the result stays non-null. The build is cheap because it uses
        // an empty table.
        if(eventSetDescriptors == null) generateEventSetDescriptorData();
        return eventSetDescriptors;
    }

    @Override
    public void setEventSetDescriptors(EventSetDescriptor[] pEventSetDescriptors) {
        // Shared static state: replacing the array here affects all instances. Passing null causes
        // a rebuild on the next get.
        eventSetDescriptors = pEventSetDescriptors;
    }

    @Override
    public MethodDescriptor[] getMethodDescriptors() {
        // This getter triggers only the method section. The property section runs separately on
        // its own first call, and both load the bundle through getB2BOrderImplBeanInfo.
        if(methodDescriptors == null) generateMethodDescriptorData();
        return methodDescriptors;
    }

    @Override
    public void setMethodDescriptors(MethodDescriptor[] pMethodDescriptors) {
        // The generated method array is discarded in favour of the one given. Passing null makes
        // getMethodDescriptors run generateMethodDescriptorData again.
        methodDescriptors = pMethodDescriptors;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Built on first call through generatePropertyDescriptorData. The cached array is then
        // returned on every later call until a setter replaces it.
        if(propertyDescriptors == null) generatePropertyDescriptorData();
        return propertyDescriptors;
    }

    @Override
    public void setPropertyDescriptors(PropertyDescriptor[] pPropertyDescriptors) {
        // Replaces the shared property array for every instance. Passing null means the next
        // getPropertyDescriptors call rebuilds it from the bundle and the reflection lookups.
        propertyDescriptors = pPropertyDescriptors;
    }
}
