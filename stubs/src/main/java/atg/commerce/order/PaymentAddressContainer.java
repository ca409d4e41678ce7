// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.commerce.order;

import atg.core.util.Address;

/** A payment group that carries a billing address. */
public interface PaymentAddressContainer {
  Address getBillingAddress();
  void setBillingAddress(Address pBillingAddress);
}
