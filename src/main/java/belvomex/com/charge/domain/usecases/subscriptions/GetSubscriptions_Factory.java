/*
 * Builds GetSubscriptions objects for Dagger around an ISubscriptionsRepository. The stored
 * Provider is queried inside get, not in the constructor, and the result is passed to newInstance,
 * which calls the GetSubscriptions constructor.
 */
package belvomex.com.charge.domain.usecases.subscriptions;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.subscriptions.interfaces.ISubscriptionsRepository;

import javax.inject.Provider;

public final class GetSubscriptions_Factory implements Factory<GetSubscriptions> {
  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  public GetSubscriptions_Factory(
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public GetSubscriptions get() {
    // The repository is resolved lazily here, so building the factory does not need a repository
    // to exist yet.
    return newInstance(subscriptionsRepositoryProvider.get());
  }

  public static GetSubscriptions_Factory create(
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider) {
    return new GetSubscriptions_Factory(subscriptionsRepositoryProvider);
  }

  public static GetSubscriptions newInstance(
      ISubscriptionsRepository subscriptionsRepository) {
    return new GetSubscriptions(subscriptionsRepository);
  }
}
