/*
 * Fills the analyticService field of a SettingsFragment after the fragment exists, using an
 * IAnalyticService pulled from a Provider that is held since construction.
 */
package belvomex.com.charge.fragments.settings;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public SettingsFragment_MembersInjector(Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new SettingsFragment_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each injectMembers call runs a fresh get(), so whether the same service comes back depends
    // on the Provider.
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(SettingsFragment instance,
      IAnalyticService analyticService) {
    // This is a plain field write, so the field must not be private and must be reachable from
    // this package.
    instance.analyticService = analyticService;
  }
}
