/*
 * Declares the single method a component implements to inject an AddLocationFragment.
 */
package belvomex.com.charge.fragments;

public interface AddLocationFragment_GeneratedInjector {
  void injectAddLocationFragment(AddLocationFragment addLocationFragment);
}
