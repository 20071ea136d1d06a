/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package belvomex.com.charge.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
