/*
 * Fills a CustomerAddFragment's analyticService field with an IAnalyticService taken from a
 * Provider that the constructor or create stores.
 */
package belvomex.com.charge.ui.customers.fragments;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class CustomerAddFragment_MembersInjector implements MembersInjector<CustomerAddFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public CustomerAddFragment_MembersInjector(Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<CustomerAddFragment> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new CustomerAddFragment_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(CustomerAddFragment instance) {
    // The Provider is read at injection time, not at construction, so each call may get a
    // different instance depending on the Provider.
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(CustomerAddFragment instance,
      IAnalyticService analyticService) {
    // This is a direct field write, so the field must not be private.
    instance.analyticService = analyticService;
  }
}
