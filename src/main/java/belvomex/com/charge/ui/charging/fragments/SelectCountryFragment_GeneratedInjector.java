/*
 * Declares the callback through which a SelectCountryFragment receives its injected members.
 */
package belvomex.com.charge.ui.charging.fragments;

public interface SelectCountryFragment_GeneratedInjector {
  void injectSelectCountryFragment(SelectCountryFragment selectCountryFragment);
}
