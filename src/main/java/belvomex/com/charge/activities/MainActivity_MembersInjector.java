/*
 * Fills MainActivity's analyticService and reviewService fields from two Dagger providers.
 * injectMembers asks each provider for a value in turn and passes it to a static setter that
 * assigns the field directly, so both fields must stay non-private and reachable from this
 * package.
 */
package belvomex.com.charge.activities;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  private final Provider<IReviewService> reviewServiceProvider;

  public MainActivity_MembersInjector(Provider<IAnalyticService> analyticServiceProvider,
      Provider<IReviewService> reviewServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
    this.reviewServiceProvider = reviewServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IAnalyticService> analyticServiceProvider,
      Provider<IReviewService> reviewServiceProvider) {
    return new MainActivity_MembersInjector(analyticServiceProvider, reviewServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Analytics is set before review; whether each get() returns a new or a shared instance
    // depends on how the provider's binding is scoped.
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectReviewService(instance, reviewServiceProvider.get());
  }

  public static void injectAnalyticService(MainActivity instance,
      IAnalyticService analyticService) {
    // Plain field assignment with no null check, so a null from the provider is stored as-is.
    instance.analyticService = analyticService;
  }

  public static void injectReviewService(MainActivity instance, IReviewService reviewService) {
    instance.reviewService = reviewService;
  }
}
