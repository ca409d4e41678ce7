// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beans;

/** A property of a bean: its type. */
public class DynamicPropertyDescriptor {
  private final Class mPropertyType;

  DynamicPropertyDescriptor(Class pPropertyType) {
    mPropertyType = pPropertyType;
  }

  public Class getPropertyType() {
    return mPropertyType;
  }
}
