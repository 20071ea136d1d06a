/*
 * Declares one method that injects dependencies into a given StripeTerminalApplication.
 */
package belvomex.com.charge.application;

public interface StripeTerminalApplication_GeneratedInjector {
  void injectStripeTerminalApplication(StripeTerminalApplication stripeTerminalApplication);
}
