/*
 * Sets a ChargeFragment's reviewService field from a Provider of IReviewService. Both create and
 * the constructor only store the Provider, and injectMembers pulls one value per call.
 */
package belvomex.com.charge.ui.charging.fragments;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService;

import javax.inject.Provider;

public final class ChargeFragment_MembersInjector implements MembersInjector<ChargeFragment> {
  private final Provider<IReviewService> reviewServiceProvider;

  public ChargeFragment_MembersInjector(Provider<IReviewService> reviewServiceProvider) {
    this.reviewServiceProvider = reviewServiceProvider;
  }

  public static MembersInjector<ChargeFragment> create(
      Provider<IReviewService> reviewServiceProvider) {
    return new ChargeFragment_MembersInjector(reviewServiceProvider);
  }

  @Override
  public void injectMembers(ChargeFragment instance) {
    injectReviewService(instance, reviewServiceProvider.get());
  }

  public static void injectReviewService(ChargeFragment instance, IReviewService reviewService) {
    // This overwrites any earlier value, and the field must be non-private and reachable from this
    // package.
    instance.reviewService = reviewService;
  }
}
