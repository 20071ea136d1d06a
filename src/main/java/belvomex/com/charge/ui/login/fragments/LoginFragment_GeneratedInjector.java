/*
 * Declares the call that injects a LoginFragment's members.
 */
package belvomex.com.charge.ui.login.fragments;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
