/*
 * Declares the one method through which a SubscriptionsFragment receives its injected
 * dependencies.
 */
package belvomex.com.charge.ui.subscriptions.fragments;

public interface SubscriptionsFragment_GeneratedInjector {
  void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsFragment);
}
