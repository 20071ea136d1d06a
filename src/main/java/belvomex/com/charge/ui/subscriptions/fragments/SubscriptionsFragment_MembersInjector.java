/*
 * Fills a SubscriptionsFragment's analytics service field. An instance built by create holds a
 * provider and draws from it on each injection. The static setter instead takes a service that is
 * already resolved.
 */
package belvomex.com.charge.ui.subscriptions.fragments;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public SubscriptionsFragment_MembersInjector(Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new SubscriptionsFragment_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    // get() is called again on every injection, so whether fragments share one service depends on
    // the provider's own scoping.
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(SubscriptionsFragment instance,
      IAnalyticService analyticService) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.analyticService = analyticService;
  }
}
