/*
 * Declares the callback through which a SubscriptionConfirmationFragment receives its injected
 * members.
 */
package belvomex.com.charge.fragments.subscriptions;

public interface SubscriptionConfirmationFragment_GeneratedInjector {
  void injectSubscriptionConfirmationFragment(
      SubscriptionConfirmationFragment subscriptionConfirmationFragment);
}
