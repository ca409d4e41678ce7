// Stand-in for the commerce platform's repository item (see README): not the platform's code.
package atg.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** An item of a MemoryRepository: its id, its property values and the version it was read at. */
public class MemoryRepositoryItem implements MutableRepositoryItem {
  final MemoryRepository.Descriptor mDescriptor;
  private final String mId;
  final Map<String, Object> mValues = new HashMap<>();
  int mVersion;

  MemoryRepositoryItem(MemoryRepository.Descriptor pDescriptor, String pId) {
    mDescriptor = pDescriptor;
    mId = pId;
  }

  public String getRepositoryId() { return mId; }

  public RepositoryItemDescriptor getItemDescriptor() { return mDescriptor; }

  public Repository getRepository() { return mDescriptor.repository(); }

  /** "id" is the repository id; a list reads as an empty list until set, and when set to null. */
  public Object getPropertyValue(String pPropertyName) {
    if ("id".equals(pPropertyName))
      return mId;
    String[] ownerList = mDescriptor.mOwners.get(pPropertyName);
    if (ownerList != null)
      return mDescriptor.repository().owner(this, ownerList);
    if (mValues.get(pPropertyName) == null && mDescriptor.mLists.contains(pPropertyName))
      mValues.put(pPropertyName, new ArrayList<>());
    return mValues.get(pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pPropertyValue) {
    mValues.put(pPropertyName, pPropertyValue);
  }

  MemoryRepositoryItem copy() {
    MemoryRepositoryItem copy = new MemoryRepositoryItem(mDescriptor, mId);
    for (Map.Entry<String, Object> entry : mValues.entrySet())
      copy.mValues.put(entry.getKey(), entry.getValue() instanceof Collection
                       ? new ArrayList<>((Collection<?>) entry.getValue()) : entry.getValue());
    copy.mVersion = mVersion;
    return copy;
  }

  @Override
  public boolean equals(Object pOther) {
    return pOther instanceof MemoryRepositoryItem && ((MemoryRepositoryItem) pOther).mDescriptor == mDescriptor
           && ((MemoryRepositoryItem) pOther).mId.equals(mId);
  }

  @Override
  public int hashCode() { return Objects.hash(mDescriptor.mName, mId); }

  @Override
  public String toString() { return mDescriptor.mName + ":" + mId; }
}
