/*
 * Declares the one method through which a PlansFragment receives its injected dependencies.
 */
package belvomex.com.charge.ui.subscriptions.fragments;

public interface PlansFragment_GeneratedInjector {
  void injectPlansFragment(PlansFragment plansFragment);
}
