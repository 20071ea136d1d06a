/*
 * Dagger factory for SubscriptionsRepository, built from a coroutine dispatcher and a
 * StripeService supplied through Providers. create is the static entry point that wraps the
 * providers. get resolves both on each call and forwards them to newInstance, which calls the
 * constructor.
 */
package belvomex.com.charge.data.repositories.subscriptions;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.network.api.services.StripeService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<StripeService> stripeServiceProvider;

  public SubscriptionsRepository_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<StripeService> stripeServiceProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.stripeServiceProvider = stripeServiceProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // The dispatcher goes before the service to match the constructor's parameter order. The types
    // differ, so reordering one side without the other fails to compile instead of silently
    // swapping values.
    return newInstance(coroutineDispatcherProvider.get(), stripeServiceProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<StripeService> stripeServiceProvider) {
    return new SubscriptionsRepository_Factory(coroutineDispatcherProvider, stripeServiceProvider);
  }

  public static SubscriptionsRepository newInstance(CoroutineDispatcher coroutineDispatcher,
      StripeService stripeService) {
    return new SubscriptionsRepository(coroutineDispatcher, stripeService);
  }
}
