// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.idgen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Hands out ids: each id space counts up from 1 on its own. */
public class IdGenerator {
  private final Map<String, AtomicLong> mSpaces = new ConcurrentHashMap<>();

  public String generateStringId(String pIdSpace) throws IdGeneratorException {
    if (pIdSpace == null)
      throw new IdGeneratorException("no id space given");
    return Long.toString(mSpaces.computeIfAbsent(pIdSpace, space -> new AtomicLong()).incrementAndGet());
  }
}
