/*
 * Builds GetMinimumCurrency objects from a Provider of ICurrenciesRepository. Each get call
 * fetches a repository from the provider and wraps it through newInstance, so callers receive a
 * new GetMinimumCurrency every time. create builds the factory from a provider, and newInstance
 * skips the provider and takes a ready repository.
 */
package belvomex.com.charge.domain.usecases.currencies;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.currencies.interfaces.ICurrenciesRepository;

import javax.inject.Provider;

public final class GetMinimumCurrency_Factory implements Factory<GetMinimumCurrency> {
  private final Provider<ICurrenciesRepository> currenciesRepositoryProvider;

  public GetMinimumCurrency_Factory(Provider<ICurrenciesRepository> currenciesRepositoryProvider) {
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  @Override
  public GetMinimumCurrency get() {
    return newInstance(currenciesRepositoryProvider.get());
  }

  public static GetMinimumCurrency_Factory create(
      Provider<ICurrenciesRepository> currenciesRepositoryProvider) {
    return new GetMinimumCurrency_Factory(currenciesRepositoryProvider);
  }

  public static GetMinimumCurrency newInstance(ICurrenciesRepository currenciesRepository) {
    return new GetMinimumCurrency(currenciesRepository);
  }
}
