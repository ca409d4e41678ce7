// Stand-in for the commerce platform's repository (see README): an in-memory MutableRepository,
// not the platform's code.
package atg.repository;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Items live in memory, one map a descriptor. The schema, a properties file on the class path,
 * names each item descriptor; its value lists the descriptor's properties, comma separated:
 * <code>name[]</code> is a list, <code>name=owner.list</code> reads the stored <code>owner</code>
 * item whose <code>list</code> holds this item, and any other property holds what is set.
 */
public class MemoryRepository implements MutableRepository {
  private final Map<String, Descriptor> mDescriptors = new LinkedHashMap<>();
  private final AtomicLong mNextId = new AtomicLong(1);

  public MemoryRepository(String pSchemaResource) {
    Properties schema = new Properties();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream(pSchemaResource)) {
      if (in == null)
        throw new IllegalArgumentException("no repository schema " + pSchemaResource);
      schema.load(in);
    } catch (IOException e) {
      throw new IllegalArgumentException("unreadable repository schema " + pSchemaResource, e);
    }
    for (String name : schema.stringPropertyNames()) {
      Descriptor descriptor = new Descriptor(name);
      for (String entry : schema.getProperty(name).split(",")) {
        entry = entry.trim();
        if (entry.endsWith("[]"))
          descriptor.mLists.add(entry.substring(0, entry.length() - 2));
        else if (entry.contains("="))
          descriptor.mOwners.put(entry.substring(0, entry.indexOf('=')).trim(),
                                 entry.substring(entry.indexOf('=') + 1).trim().split("\\."));
      }
      mDescriptors.put(name, descriptor);
    }
  }

  Descriptor descriptor(String pDescriptorName) throws RepositoryException {
    Descriptor descriptor = mDescriptors.get(pDescriptorName);
    if (descriptor == null)
      throw new RepositoryException("no item descriptor " + pDescriptorName);
    return descriptor;
  }

  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException {
    return descriptor(pDescriptorName).mStored.get(pId);
  }

  public RepositoryView getView(String pDescriptorName) throws RepositoryException {
    return descriptor(pDescriptorName);
  }

  public RepositoryItemDescriptor getItemDescriptor(String pDescriptorName) throws RepositoryException {
    return descriptor(pDescriptorName);
  }

  public MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException {
    return new MemoryRepositoryItem(descriptor(pDescriptorName),
                                    pDescriptorName + mNextId.getAndIncrement());
  }

  public RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException {
    MemoryRepositoryItem item = own(pItem);
    if (item.mDescriptor.mStored.containsKey(item.getRepositoryId()))
      throw new RepositoryException("item " + item + " already exists");
    store(item);
    return item;
  }

  /** A working copy of the stored item; updateItem writes it back. */
  public MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName)
    throws RepositoryException {
    MemoryRepositoryItem stored = descriptor(pDescriptorName).mStored.get(pId);
    return stored == null ? null : stored.copy();
  }

  /** Fails with ConcurrentUpdateException when the item was updated since this copy was taken. */
  public void updateItem(MutableRepositoryItem pItem) throws RepositoryException {
    MemoryRepositoryItem item = own(pItem);
    MemoryRepositoryItem stored = item.mDescriptor.mStored.get(item.getRepositoryId());
    if (stored == null)
      throw new RepositoryException("item " + item + " is not stored");
    if (stored != item) {
      if (item.mVersion != stored.mVersion)
        throw new ConcurrentUpdateException("item " + item + " was updated by another transaction");
      stored.mValues.clear();
      stored.mValues.putAll(item.copy().mValues);
    }
    item.mVersion = ++stored.mVersion;
    storeReferenced(stored);
  }

  public void removeItem(String pId, String pDescriptorName) throws RepositoryException {
    descriptor(pDescriptorName).mStored.remove(pId);
  }

  private MemoryRepositoryItem own(MutableRepositoryItem pItem) throws RepositoryException {
    if (!(pItem instanceof MemoryRepositoryItem) || ((MemoryRepositoryItem) pItem).getRepository() != this)
      throw new RepositoryException("item " + pItem + " is not of this repository");
    return (MemoryRepositoryItem) pItem;
  }

  private void store(MemoryRepositoryItem pItem) {
    pItem.mDescriptor.mStored.put(pItem.getRepositoryId(), pItem);
    storeReferenced(pItem);
  }

  /** Items of this repository that a stored item refers to are stored with it. */
  private void storeReferenced(MemoryRepositoryItem pItem) {
    for (Object value : new ArrayList<>(pItem.mValues.values())) {
      Collection<?> values = value instanceof Collection ? new ArrayList<>((Collection<?>) value)
                                                         : java.util.Collections.singleton(value);
      for (Object element : values)
        if (element instanceof MemoryRepositoryItem && ((MemoryRepositoryItem) element).getRepository() == this
            && !((MemoryRepositoryItem) element).mDescriptor.mStored.containsKey(
                  ((MemoryRepositoryItem) element).getRepositoryId()))
          store((MemoryRepositoryItem) element);
    }
  }

  /** The stored item of the descriptor that holds pItem in its list property. */
  RepositoryItem owner(MemoryRepositoryItem pItem, String[] pOwnerList) {
    Descriptor owners = mDescriptors.get(pOwnerList[0]);
    if (owners == null)
      return null;
    for (MemoryRepositoryItem candidate : owners.mStored.values()) {
      Object list = candidate.getPropertyValue(pOwnerList[1]);
      if (list instanceof Collection && ((Collection<?>) list).contains(pItem))
        return candidate;
    }
    return null;
  }

  /** An item descriptor, which is also the view of its stored items. */
  class Descriptor implements RepositoryItemDescriptor, RepositoryView {
    final String mName;
    final List<String> mLists = new ArrayList<>();
    final Map<String, String[]> mOwners = new LinkedHashMap<>();
    final Map<String, MemoryRepositoryItem> mStored = new LinkedHashMap<>();

    Descriptor(String pName) { mName = pName; }

    MemoryRepository repository() { return MemoryRepository.this; }

    public String getItemDescriptorName() { return mName; }

    public RepositoryView getRepositoryView() { return this; }

    public QueryBuilder getQueryBuilder() { return new QueryBuilder(); }

    public RepositoryItem[] executeQuery(Query pQuery) {
      return executeQuery(pQuery, 0, -1, null);
    }

    public RepositoryItem[] executeQuery(Query pQuery, int pStartIndex) {
      return executeQuery(pQuery, pStartIndex, -1, null);
    }

    public RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, int pEndIndex) {
      return executeQuery(pQuery, pStartIndex, pEndIndex, null);
    }

    public RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, SortDirectives pSortDirectives) {
      return executeQuery(pQuery, pStartIndex, -1, pSortDirectives);
    }

    /** The matches from the start index up to, not including, the end index. */
    public RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, int pEndIndex,
                                         SortDirectives pSortDirectives) {
      List<RepositoryItem> matches = matching(pQuery);
      if (pSortDirectives != null)
        matches.sort(comparator(pSortDirectives));
      int end = pEndIndex < 0 ? matches.size() : Math.min(pEndIndex, matches.size());
      // When nothing matches, this gives an empty array, unlike the platform's repository views,
      // whose executeQuery returns null for no matches.
      return matches.subList(Math.min(Math.max(pStartIndex, 0), end), end).toArray(new RepositoryItem[0]);
    }

    public int executeCountQuery(Query pQuery) {
      return matching(pQuery).size();
    }

    private List<RepositoryItem> matching(Query pQuery) {
      List<RepositoryItem> matches = new ArrayList<>();
      for (MemoryRepositoryItem item : mStored.values())
        if (pQuery.matches(item))
          matches.add(item);
      return matches;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Comparator<RepositoryItem> comparator(SortDirectives pSortDirectives) {
      Comparator<RepositoryItem> result = (a, b) -> 0;
      for (SortDirective directive : pSortDirectives.mDirectives) {
        Comparator<RepositoryItem> byProperty = Comparator.comparing(
          item -> (Comparable) QueryBuilder.key(item.getPropertyValue(directive.mPropertyName)),
          Comparator.nullsFirst(Comparator.naturalOrder()));
        result = result.thenComparing(directive.mDirection == SortDirective.DIR_DESCENDING
                                      ? byProperty.reversed() : byProperty);
      }
      return result;
    }
  }
}
