/*
 * Builds a CustomersRepository from a StripeService, a HerokuService and a CoroutineDispatcher.
 * The constructor and create both just store the three providers; get reads all three and passes
 * them to newInstance, which calls the repository constructor.
 */
package belvomex.com.charge.data.repositories.customers;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.network.api.services.HerokuService;
import belvomex.com.charge.data.repositories.network.api.services.StripeService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomersRepository_Factory implements Factory<CustomersRepository> {
  private final Provider<StripeService> stripeServiceProvider;

  private final Provider<HerokuService> herokuServiceProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public CustomersRepository_Factory(Provider<StripeService> stripeServiceProvider,
      Provider<HerokuService> herokuServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.stripeServiceProvider = stripeServiceProvider;
    this.herokuServiceProvider = herokuServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CustomersRepository get() {
    // Providers are read in Stripe, Heroku, dispatcher order, matching the constructor's
    // parameters; since all three types differ, a mismatch would fail to compile rather than wire
    // the wrong service.
    return newInstance(stripeServiceProvider.get(), herokuServiceProvider.get(), coroutineDispatcherProvider.get());
  }

  public static CustomersRepository_Factory create(Provider<StripeService> stripeServiceProvider,
      Provider<HerokuService> herokuServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new CustomersRepository_Factory(stripeServiceProvider, herokuServiceProvider, coroutineDispatcherProvider);
  }

  // No null checks on the arguments here, unlike the module-backed factories; whatever the
  // providers return reaches the constructor as is.
  public static CustomersRepository newInstance(StripeService stripeService,
       HerokuService herokuService, CoroutineDispatcher coroutineDispatcher) {
    return new CustomersRepository(stripeService, herokuService, coroutineDispatcher);
  }
}
