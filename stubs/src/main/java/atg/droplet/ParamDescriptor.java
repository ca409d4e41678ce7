// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.droplet;

/** Describes a parameter of a droplet to page authoring tools. */
public class ParamDescriptor {
  private final String mName;
  private final String mDescription;
  private final Class<?> mType;
  private final boolean mOptional;
  private final boolean mLocal;

  public ParamDescriptor(String pName, String pDescription, Class<?> pType, boolean pOptional, boolean pLocal) {
    mName = pName;
    mDescription = pDescription;
    mType = pType;
    mOptional = pOptional;
    mLocal = pLocal;
  }

  public String getName() { return mName; }
  public String getDescription() { return mDescription; }
  public Class<?> getType() { return mType; }
  public boolean isOptional() { return mOptional; }
  public boolean isLocal() { return mLocal; }
}
