/*
 * Fills the analyticService and reviewService fields of a PaymentFragment for Dagger. The injector
 * stores one Provider per field. injectMembers resolves each Provider and passes the result to a
 * static setter that assigns the field directly, so either setter can also be used on its own.
 */
package belvomex.com.charge.fragments;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  private final Provider<IReviewService> reviewServiceProvider;

  public PaymentFragment_MembersInjector(Provider<IAnalyticService> analyticServiceProvider,
      Provider<IReviewService> reviewServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
    this.reviewServiceProvider = reviewServiceProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<IAnalyticService> analyticServiceProvider,
      Provider<IReviewService> reviewServiceProvider) {
    return new PaymentFragment_MembersInjector(analyticServiceProvider, reviewServiceProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Analytics is set before the review service. Each setter touches only its own field, so the
    // order does not change the result.
    injectAnalyticService(instance, analyticServiceProvider.get());
    injectReviewService(instance, reviewServiceProvider.get());
  }

  public static void injectAnalyticService(PaymentFragment instance,
      IAnalyticService analyticService) {
    // Plain field assignment: the field must not be private, and null is stored without a check.
    instance.analyticService = analyticService;
  }

  public static void injectReviewService(PaymentFragment instance,
      IReviewService reviewService) {
    // Like injectAnalyticService, this overwrites any value already present in reviewService.
    instance.reviewService = reviewService;
  }
}
