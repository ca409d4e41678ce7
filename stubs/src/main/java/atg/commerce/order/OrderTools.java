// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.beans.DynamicBeans;
import atg.commerce.CommerceException;
import atg.beans.PropertyNotFoundException;
import atg.core.util.Address;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryException;
import atg.service.pipeline.PipelineManager;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Observable;
import java.util.Properties;

/**
 * Creates the order objects: a type name maps to a class, a class to the item descriptor of the
 * repository item that gives the object its id and, for ChangedProperties, holds its properties.
 */
public class OrderTools extends GenericService {
  private Repository mOrderRepository;
  private PipelineManager mPipelineManager;
  private Properties mOrderTypeClassMap;
  private Properties mCommerceItemTypeClassMap;
  private Properties mShippingTypeClassMap;
  private Properties mRelationshipTypeClassMap;
  private Properties mPaymentTypeClassMap;
  private Properties mBeanNameToItemDescriptorMap;
  private String mDefaultOrderType;
  private String mDefaultCommerceItemType;
  private String mDefaultShippingGroupType;
  private Repository mProfileRepository;
  private String mDefaultProfileType;

  public Repository getOrderRepository() { return mOrderRepository; }
  public void setOrderRepository(Repository pOrderRepository) { mOrderRepository = pOrderRepository; }
  public PipelineManager getPipelineManager() { return mPipelineManager; }
  public void setPipelineManager(PipelineManager pPipelineManager) { mPipelineManager = pPipelineManager; }
  public void setOrderTypeClassMap(Properties pMap) { mOrderTypeClassMap = pMap; }
  public void setCommerceItemTypeClassMap(Properties pMap) { mCommerceItemTypeClassMap = pMap; }
  public void setShippingTypeClassMap(Properties pMap) { mShippingTypeClassMap = pMap; }
  public void setRelationshipTypeClassMap(Properties pMap) { mRelationshipTypeClassMap = pMap; }
  public void setPaymentTypeClassMap(Properties pMap) { mPaymentTypeClassMap = pMap; }
  public void setBeanNameToItemDescriptorMap(Properties pMap) { mBeanNameToItemDescriptorMap = pMap; }
  public String getDefaultOrderType() { return mDefaultOrderType; }
  public void setDefaultOrderType(String pType) { mDefaultOrderType = pType; }
  public String getDefaultCommerceItemType() { return mDefaultCommerceItemType; }
  public void setDefaultCommerceItemType(String pType) { mDefaultCommerceItemType = pType; }
  public String getDefaultShippingGroupType() { return mDefaultShippingGroupType; }
  public void setDefaultShippingGroupType(String pType) { mDefaultShippingGroupType = pType; }

  public Repository getProfileRepository() { return mProfileRepository; }
  public void setProfileRepository(Repository pProfileRepository) { mProfileRepository = pProfileRepository; }
  public String getDefaultProfileType() { return mDefaultProfileType; }
  public void setDefaultProfileType(String pType) { mDefaultProfileType = pType; }

  public String getMappedItemDescriptorName(String pClassName) throws RepositoryException {
    String name = mBeanNameToItemDescriptorMap == null ? null : mBeanNameToItemDescriptorMap.getProperty(pClassName);
    if (name == null)
      throw new RepositoryException("no item descriptor for " + pClassName);
    return name;
  }

  public Order createOrder(String pType) throws CommerceException {
    return (Order) createObject(mOrderTypeClassMap, pType);
  }

  public CommerceItem createCommerceItem(String pType) throws CommerceException {
    return (CommerceItem) createObject(mCommerceItemTypeClassMap, pType);
  }

  public ShippingGroup createShippingGroup(String pType) throws CommerceException {
    return (ShippingGroup) createObject(mShippingTypeClassMap, pType);
  }

  public Relationship createRelationship(String pType) throws InvalidTypeException, ObjectCreationException {
    return (Relationship) createObject(mRelationshipTypeClassMap, pType);
  }

  public PaymentGroupImpl createPaymentGroup(String pType) throws CommerceException {
    return (PaymentGroupImpl) createObject(mPaymentTypeClassMap, pType);
  }

  /** Copies every property of an address onto another. */
  public static void copyAddress(Address pSource, Address pDestination) throws CommerceException {
    try {
      for (PropertyDescriptor property : addressProperties())
        property.getWriteMethod().invoke(pDestination, property.getReadMethod().invoke(pSource));
    } catch (IntrospectionException | ReflectiveOperationException e) {
      throw new CommerceException("can not copy the address", e);
    }
  }

  /** Copies the address properties of a profile's address item onto an address. */
  public static void copyAddress(RepositoryItem pSource, Address pDestination) throws CommerceException {
    try {
      for (PropertyDescriptor property : addressProperties())
        property.getWriteMethod().invoke(pDestination, pSource.getPropertyValue(property.getName()));
    } catch (IntrospectionException | ReflectiveOperationException e) {
      throw new CommerceException("can not copy the address", e);
    }
  }

  private static PropertyDescriptor[] addressProperties() throws IntrospectionException {
    return Introspector.getBeanInfo(Address.class, Observable.class).getPropertyDescriptors();
  }

  protected Object createObject(Properties pTypeClassMap, String pType)
    throws InvalidTypeException, ObjectCreationException {
    String className = pTypeClassMap == null || pType == null ? null : pTypeClassMap.getProperty(pType);
    if (className == null)
      throw new InvalidTypeException("no class for type " + pType);
    try {
      Object object = Class.forName(className).getDeclaredConstructor().newInstance();
      MutableRepositoryItem item =
        ((MutableRepository) getOrderRepository()).createItem(getMappedItemDescriptorName(className));
      DynamicBeans.setPropertyValue(object, "id", item.getRepositoryId());
      if (object instanceof ChangedProperties)
        ((ChangedProperties) object).setRepositoryItem(item);
      if (object instanceof PaymentAddressContainer)
        ((PaymentAddressContainer) object).setBillingAddress(new RepositoryContactInfo());
      return object;
    } catch (ReflectiveOperationException | RepositoryException | PropertyNotFoundException e) {
      throw new ObjectCreationException("can not create an object of type " + pType, e);
    }
  }
}
