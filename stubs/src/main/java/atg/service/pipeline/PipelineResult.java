// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.pipeline;

import java.util.LinkedHashMap;
import java.util.Map;

/** The errors the processors of a chain reported, by key. */
public class PipelineResult {
  private final Map<Object, Object> mErrors = new LinkedHashMap<>();

  public void addError(Object pKey, Object pError) { mErrors.put(pKey, pError); }
  public boolean hasErrors() { return !mErrors.isEmpty(); }
  public Object[] getErrorKeys() { return mErrors.keySet().toArray(); }
  public Object getError(Object pKey) { return mErrors.get(pKey); }
}
