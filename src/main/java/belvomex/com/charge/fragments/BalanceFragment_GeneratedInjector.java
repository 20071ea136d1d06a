/*
 * Declares the single method a component implements to inject a BalanceFragment.
 */
package belvomex.com.charge.fragments;

public interface BalanceFragment_GeneratedInjector {
  void injectBalanceFragment(BalanceFragment balanceFragment);
}
