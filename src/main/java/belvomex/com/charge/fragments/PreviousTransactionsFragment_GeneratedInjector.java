/*
 * Declares the single method a component implements to inject a PreviousTransactionsFragment.
 */
package belvomex.com.charge.fragments;

public interface PreviousTransactionsFragment_GeneratedInjector {
  void injectPreviousTransactionsFragment(
      PreviousTransactionsFragment previousTransactionsFragment);
}
