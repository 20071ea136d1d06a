/*
 * Declares the call that injects a SendPaymentRequestFragment's members.
 */
package belvomex.com.charge.ui.paymentrequest.fragments;

public interface SendPaymentRequestFragment_GeneratedInjector {
  void injectSendPaymentRequestFragment(SendPaymentRequestFragment sendPaymentRequestFragment);
}
