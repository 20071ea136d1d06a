/*
 * Builds GetCurrencies objects for the injection graph from a Provider of ICurrenciesRepository.
 * get asks the provider for a repository on every call and passes it through newInstance, so each
 * call yields a new GetCurrencies. create and newInstance build the factory or the object
 * directly.
 */
package belvomex.com.charge.domain.usecases.currencies;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.currencies.interfaces.ICurrenciesRepository;

import javax.inject.Provider;

public final class GetCurrencies_Factory implements Factory<GetCurrencies> {
  private final Provider<ICurrenciesRepository> currenciesRepositoryProvider;

  public GetCurrencies_Factory(Provider<ICurrenciesRepository> currenciesRepositoryProvider) {
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  @Override
  public GetCurrencies get() {
    return newInstance(currenciesRepositoryProvider.get());
  }

  public static GetCurrencies_Factory create(
      Provider<ICurrenciesRepository> currenciesRepositoryProvider) {
    return new GetCurrencies_Factory(currenciesRepositoryProvider);
  }

  public static GetCurrencies newInstance(ICurrenciesRepository currenciesRepository) {
    return new GetCurrencies(currenciesRepository);
  }
}
