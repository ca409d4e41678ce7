// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.repository;

public class SortDirective {
  public static final int DIR_ASCENDING = 1;
  public static final int DIR_DESCENDING = 2;

  final String mPropertyName;
  final int mDirection;

  public SortDirective(String pPropertyName, int pDirection) {
    mPropertyName = pPropertyName;
    mDirection = pDirection;
  }
}
