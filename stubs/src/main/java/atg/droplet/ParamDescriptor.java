// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.droplet;

/** Describes a parameter of a droplet to page authoring tools. */
public class ParamDescriptor {
  private final String mName;

  public ParamDescriptor(String pName, String pDescription, Class<?> pType, boolean pOptional, boolean pLocal) {
    mName = pName;
  }

  public String getName() { return mName; }
}
