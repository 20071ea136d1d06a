/*
 * Declares the callback through which a SelectCurrencyFragment receives its injected members.
 */
package belvomex.com.charge.ui.charging.fragments;

public interface SelectCurrencyFragment_GeneratedInjector {
  void injectSelectCurrencyFragment(SelectCurrencyFragment selectCurrencyFragment);
}
