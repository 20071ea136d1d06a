/*
 * Declares the call that injects a LoginActivity's members.
 */
package belvomex.com.charge.ui.login.activities;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
