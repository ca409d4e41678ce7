// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.pipeline;

import atg.nucleus.GenericService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs chains of processors registered by id. A chain stops at a processor that returns a
 * negative code or a code it does not list among its return codes.
 */
public class PipelineManager extends GenericService {
  private final ConcurrentHashMap<String, List<PipelineProcessor>> mChains = new ConcurrentHashMap<>();

  public void addChain(String pChainId, PipelineProcessor... pProcessors) {
    mChains.put(pChainId, Arrays.asList(pProcessors));
  }

  public boolean chainExists(String pChainId) {
    return mChains.containsKey(pChainId);
  }

  public PipelineResult runProcess(String pChainId, Object pParam) throws RunProcessException {
    List<PipelineProcessor> chain = mChains.get(pChainId);
    if (chain == null)
      throw new RunProcessException("no pipeline chain " + pChainId);
    PipelineResult result = new PipelineResult();
    for (PipelineProcessor processor : chain) {
      int code;
      try {
        code = processor.runProcess(pParam, result);
      } catch (Exception e) {
        throw new RunProcessException("chain " + pChainId + " failed in " + processor.getClass().getName(), e);
      }
      int[] codes = processor.getRetCodes();
      if (code < 0 || codes == null || Arrays.stream(codes).noneMatch(c -> c == code))
        break;
    }
    return result;
  }
}
