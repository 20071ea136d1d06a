/*
 * Fills the analyticService field of a PreviousTransactionsFragment for Dagger. injectMembers
 * resolves an IAnalyticService from the Provider given at construction and hands it to the static
 * injectAnalyticService, which assigns the field.
 */
package belvomex.com.charge.fragments;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class PreviousTransactionsFragment_MembersInjector implements MembersInjector<PreviousTransactionsFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public PreviousTransactionsFragment_MembersInjector(
      Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<PreviousTransactionsFragment> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new PreviousTransactionsFragment_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(PreviousTransactionsFragment instance) {
    // The Provider is queried on every injection, so a scoped Provider may hand the same service
    // to many fragments.
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(PreviousTransactionsFragment instance,
      IAnalyticService analyticService) {
    // This is a direct write, so the field must not be private; an earlier value is replaced.
    instance.analyticService = analyticService;
  }
}
