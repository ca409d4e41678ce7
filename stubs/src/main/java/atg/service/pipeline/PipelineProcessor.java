// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.service.pipeline;

/** One link of a chain: returns one of its return codes, or a negative one to stop the chain. */
public interface PipelineProcessor {
  int runProcess(Object pParam, PipelineResult pResult) throws Exception;
  int[] getRetCodes();
}
