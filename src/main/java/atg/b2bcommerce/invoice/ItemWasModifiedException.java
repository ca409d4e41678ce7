package atg.b2bcommerce.invoice;

/**
 * This is a special form of InvoiceException that is thrown when an
 * invoice cannot be updated because it was modified concurrently.
 *
**/

public class ItemWasModifiedException
  extends InvoiceException
{

  //-------------------------------------
  // Properties
  //-------------------------------------
  
  public static String CLASS_VERSION = "$Id: //product/B2BCommerce/version/10.0.3/Java/atg/b2bcommerce/invoice/ItemWasModifiedException.java#2 $$Change: 651448 $";

  //---------------
  String mRepositoryId;

  public void setRepositoryId (String pRepositoryId) {
    mRepositoryId = pRepositoryId;
  }

  public String getRepositoryId () {
    return mRepositoryId;
  }

  //-------------------------------------
  //
  // The constructors.
  //
  //-------------------------------------
  
  public ItemWasModifiedException (String pRepositoryId) {
    // This constructor records no cause; only the repository id is kept.
    setRepositoryId(pRepositoryId);
    
  }

  public ItemWasModifiedException (String pRepositoryId, Throwable pSourceException) {
    // Keeps the repository id of the invoice that was changed concurrently, so callers can tell
    // which invoice to reload.
    super(pSourceException);
    setRepositoryId(pRepositoryId);
  }

}
