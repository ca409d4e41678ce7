package atg.b2bcommerce.invoice;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.core.util.ResourceUtils;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class contains various utility methods used for manipulation of
 * beans and repository items within the Invoice Machine.
 * <p>
 *
**/

public class PropertyTools
  extends GenericService
{

  //-------------------------------------
  // Properties
  //-------------------------------------
  
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/PropertyTools.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Localization property
  //-------------------------------------

  /**
   * Resource name
  **/
  static final String RESOURCE_NAME =
    "atg.b2bcommerce.invoice.MessageResources";

  /**
   * Default resources
  **/
  protected static ResourceBundle sDefaultResources = ResourceBundle
    .getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());


  //-------------------------------------
  //
  // The methods.
  //
  //-------------------------------------
  
  /**
   * Return a mutable version of a repository item.  If <B>pItem</B> is already
   * mutable it is returned as is; otherwise it is retrieved for update from its
   * repository, which must be a mutable repository.
   * <p>
   * If an error occurs, an exception is thrown.
   *
   * @param pItem Repository item to retrieve.
   * @return A mutable repository item, or null if a null item is passed in
   * @exception InvoiceException On error
  **/
  public MutableRepositoryItem getMutable (RepositoryItem pItem)
    throws InvoiceException
  {
    // Null passes through, so callers can hand over optional references without checking them
    // first.
    if (pItem == null) {
      return null;
    }

    // An already mutable item is returned as the same instance; no fresh copy is fetched.
    if (pItem instanceof MutableRepositoryItem) {
      return (MutableRepositoryItem) pItem;
    }

    try {
      String id = pItem.getRepositoryId();
      String descriptorName = pItem.getItemDescriptor().getItemDescriptorName();
      // An item from a repository that is not mutable fails this cast and is reported with the
      // repositoryNotMutable message.
      MutableRepository repository = (MutableRepository) pItem.getRepository();

      return repository.getItemForUpdate(id, descriptorName);

    } catch (ClassCastException cce) {
      String msg =
        ResourceUtils.getMsgResource("repositoryNotMutable", RESOURCE_NAME, sDefaultResources);
      throw new InvoiceException(msg, cce);

    } catch (RepositoryException e) {
      throw new InvoiceException(e);
    }
  }

  /**
   * Copy the property values from a source object onto the destination object.
   * The property values are copied based on the
   * <B>pPropertyMap</B> which is specified as a set of (source property, destination property)
   * pairs.  The key will
   * correspond to a property of the <B>pSource</B> object, and the value will
   * correspond to the name of a writable property
   * of the <B>pDest</B> object.
   *
   * @param pSource The source object
   * @param pDest The destination object
   * @param pPropertyMap The map of source/destination property names to copy
   * @exception InvoiceException
  **/
  public void copyProperties (Object pSource, Object pDest, Properties pPropertyMap)
    throws InvoiceException
  {
    // propertyNames also includes the map's defaults, and its order is unspecified; if two entries
    // name the same destination, which value ends up there is not fixed.
    Enumeration names = pPropertyMap.propertyNames();
    while (names.hasMoreElements()) {
      // A failure on one entry stops the copy; entries already copied stay set on pDest.
      try {
        
        String srcProperty = (String) names.nextElement();
        String dstProperty = pPropertyMap.getProperty(srcProperty);

        // Get value from source item == use xpath-like lookup, as follows
        Object value = DynamicBeans.getSubPropertyValue(pSource, srcProperty);
        
        if (isLoggingDebug()) {
          logDebug("Copying source property " + srcProperty
                   + " to destination property " + dstProperty
                   + " with value " + value);
        }

        // Now we have to resolve the destination property name,
        // which can use an xpath-like name to set a sub-property.
        //
        // If the property name has a "." in it, then we treat it
        // as an expression of the form A.B.C.D, and we use the first
        // part to retrieve an object to set the next
        // part on, and so on.  If there's no '.' in the expression,
        // then we're already good to go.
        
        Object obj = pDest;
        String propertyName = null;
        
        // Example: billing.address.city reads pDest.billing, then its address, and sets city on
        // that object.
        if (dstProperty.indexOf('.') == -1) {
          // No substructure of any kind, just a property name
          if (isLoggingDebug()) {
            logDebug("Treating " + dstProperty + " as a simple property name.");
          }
          propertyName = dstProperty;

        } else {
          // Substructure: walk the dotted path.
          if (isLoggingDebug()) {
            logDebug("Parsing " + dstProperty + " to extract object and property name.");
          }

          // StringTokenizer drops empty tokens, so a..b acts like a.b and a trailing dot is
          // ignored.
          StringTokenizer tokens = new StringTokenizer(dstProperty, ".");

          while (tokens.hasMoreTokens()) {

            String name = tokens.nextToken();

            if (tokens.hasMoreTokens()) {
              // Expect all but the final token to refer to an
              // object-valued property.
              
              if (isLoggingDebug()) {
                logDebug("Looking up " + name + " as an object-valued property");
              }

              // This only reads intermediate values; missing ones are not created.
              obj = DynamicBeans.getPropertyValue(obj, name);

            } else {
              // Last name in the chain.
              if (isLoggingDebug()) {
                logDebug("Setting property name to " + name);
              }
              propertyName = name;
            }
          }
        }
        
        if (obj instanceof MutableRepositoryItem) {
          if (isLoggingDebug()) {
            logDebug("Setting property on mutable repository item.");
          }
          
        } else if (obj instanceof RepositoryItem) {
          if (isLoggingDebug()) {
            logDebug("Converting item from immutable to mutable repository item.");
          }
          // The write then goes to the item returned for update; nothing here stores it back into
          // its parent or calls updateItem, so persisting it is left to the caller.
          obj = getMutable( (RepositoryItem) obj );
          
        } else {
          if (isLoggingDebug()) {
            logDebug("Setting property on object of type " + obj.getClass().getName());
          }
        }

        // Set the destination property
        DynamicBeans.setPropertyValue(obj, propertyName, value);

      } catch (PropertyNotFoundException nfe) {
        if (isLoggingError()) {
          logError(nfe);
        }
        // Logged and rethrown, so a missing source or destination property aborts the rest of the
        // map.
        throw new InvoiceException(nfe);
      }
    }
  }
}
