/*
 * Fills the analyticService field of a BalanceFragment for Dagger. injectMembers pulls an
 * IAnalyticService from the stored Provider and delegates to the static injectAnalyticService.
 * Other code can also call that method directly with an instance it already has.
 */
package belvomex.com.charge.fragments;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class BalanceFragment_MembersInjector implements MembersInjector<BalanceFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public BalanceFragment_MembersInjector(Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<BalanceFragment> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new BalanceFragment_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(BalanceFragment instance,
      IAnalyticService analyticService) {
    // This is a direct field write, so analyticService must not be private; a null argument is
    // stored as is.
    instance.analyticService = analyticService;
  }
}
