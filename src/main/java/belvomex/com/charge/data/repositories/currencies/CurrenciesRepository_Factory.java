/*
 * Builds a CurrenciesRepository from a HerokuService and a CoroutineDispatcher, each read from its
 * own provider when get runs. create only stores the two providers, while newInstance does the
 * construction and can be called directly with ready dependencies.
 */
package belvomex.com.charge.data.repositories.currencies;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.network.api.services.HerokuService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrenciesRepository_Factory implements Factory<CurrenciesRepository> {
  private final Provider<HerokuService> herokuServiceProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public CurrenciesRepository_Factory(Provider<HerokuService> herokuServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.herokuServiceProvider = herokuServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CurrenciesRepository get() {
    // Nothing is cached here, so each get constructs a new repository; whether the service and
    // dispatcher are shared between repositories depends entirely on what the providers return.
    return newInstance(herokuServiceProvider.get(), coroutineDispatcherProvider.get());
  }

  public static CurrenciesRepository_Factory create(
      Provider<HerokuService> herokuServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new CurrenciesRepository_Factory(herokuServiceProvider, coroutineDispatcherProvider);
  }

  public static CurrenciesRepository newInstance(HerokuService herokuService,
      CoroutineDispatcher coroutineDispatcher) {
    return new CurrenciesRepository(herokuService, coroutineDispatcher);
  }
}
