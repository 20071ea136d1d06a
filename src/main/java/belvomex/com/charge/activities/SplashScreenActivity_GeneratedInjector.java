/*
 * Declares one method that injects dependencies into a given SplashScreenActivity.
 */
package belvomex.com.charge.activities;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
