/*
 * Declares the single callback through which a SettingsFragment receives its injected members.
 */
package belvomex.com.charge.fragments.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
