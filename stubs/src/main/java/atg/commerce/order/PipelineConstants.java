// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

public interface PipelineConstants {
  String ORDER = "Order";
  String PROFILE = "Profile";
}
