// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.commerce.pricing.ItemPriceInfo;

/**
 * Keeps its values in plain fields and does not implement ChangedProperties, unlike the platform's
 * class, which implements it.
 */
public class CommerceItemImpl extends CommerceIdentifierImpl implements CommerceItem {
  private String mCatalogRefId;
  private String mProductId;
  private long mQuantity;
  private ItemPriceInfo mPriceInfo;

  public String getCatalogRefId() { return mCatalogRefId; }
  public void setCatalogRefId(String pCatalogRefId) { mCatalogRefId = pCatalogRefId; }
  public String getProductId() { return mProductId; }
  public void setProductId(String pProductId) { mProductId = pProductId; }
  public long getQuantity() { return mQuantity; }
  public void setQuantity(long pQuantity) { mQuantity = pQuantity; }
  public ItemPriceInfo getPriceInfo() { return mPriceInfo; }
  public void setPriceInfo(ItemPriceInfo pPriceInfo) { mPriceInfo = pPriceInfo; }
}
