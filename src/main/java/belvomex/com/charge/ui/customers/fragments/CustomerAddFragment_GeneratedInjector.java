/*
 * Declares the callback through which a CustomerAddFragment receives its injected members.
 */
package belvomex.com.charge.ui.customers.fragments;

public interface CustomerAddFragment_GeneratedInjector {
  void injectCustomerAddFragment(CustomerAddFragment customerAddFragment);
}
