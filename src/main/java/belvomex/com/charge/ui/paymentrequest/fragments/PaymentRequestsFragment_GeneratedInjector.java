/*
 * Declares the call that injects a PaymentRequestsFragment's members.
 */
package belvomex.com.charge.ui.paymentrequest.fragments;

public interface PaymentRequestsFragment_GeneratedInjector {
  void injectPaymentRequestsFragment(PaymentRequestsFragment paymentRequestsFragment);
}
