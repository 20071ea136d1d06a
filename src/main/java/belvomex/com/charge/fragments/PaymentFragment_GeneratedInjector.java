/*
 * Declares the single method a component implements to inject a PaymentFragment.
 */
package belvomex.com.charge.fragments;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
