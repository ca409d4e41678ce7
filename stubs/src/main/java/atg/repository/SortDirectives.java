// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

import java.util.ArrayList;
import java.util.List;

public class SortDirectives {
  final List<SortDirective> mDirectives = new ArrayList<>();

  public void addDirective(SortDirective pDirective) {
    mDirectives.add(pDirective);
  }
}
