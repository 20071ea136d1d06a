/*
 * Builds GetPlans objects for Dagger, each wired to an ISubscriptionsRepository. The factory
 * stores the repository Provider. get resolves it and delegates to newInstance, which constructs
 * GetPlans directly.
 */
package belvomex.com.charge.domain.usecases.subscriptions;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.subscriptions.interfaces.ISubscriptionsRepository;

import javax.inject.Provider;

public final class GetPlans_Factory implements Factory<GetPlans> {
  private final Provider<ISubscriptionsRepository> subscriptionRepositoryProvider;

  public GetPlans_Factory(Provider<ISubscriptionsRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetPlans get() {
    // Each call yields a fresh GetPlans; the repository is shared only if its Provider is scoped.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static GetPlans_Factory create(
      Provider<ISubscriptionsRepository> subscriptionRepositoryProvider) {
    return new GetPlans_Factory(subscriptionRepositoryProvider);
  }

  public static GetPlans newInstance(ISubscriptionsRepository subscriptionRepository) {
    return new GetPlans(subscriptionRepository);
  }
}
