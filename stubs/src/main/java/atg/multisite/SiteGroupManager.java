// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.multisite;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The groups of sites that share a shareable type, such as a shopping cart. */
public class SiteGroupManager extends GenericService {
  private final Map<String, List<String>> mSharingSites = new LinkedHashMap<>();

  /** Puts the sites into a group sharing the type, as the platform's site configuration would. */
  public void addSharingGroup(String pShareableTypeId, String... pSiteIds) {
    mSharingSites.computeIfAbsent(pShareableTypeId, type -> new ArrayList<>()).addAll(List.of(pSiteIds));
  }

  /** The sites that share the type, or null when none does. */
  public Collection<String> getSharingSiteIds(String pShareableTypeId) {
    return mSharingSites.get(pShareableTypeId);
  }
}
