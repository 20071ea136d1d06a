/*
 * Builds SelectCurrencyViewModel instances by taking an IGetCurrencies from the stored Provider on
 * each get() and handing it to the constructor.
 */
package belvomex.com.charge.ui.charging.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetCurrencies;

import javax.inject.Provider;

public final class SelectCurrencyViewModel_Factory implements Factory<SelectCurrencyViewModel> {
  private final Provider<IGetCurrencies> getCurrenciesProvider;

  public SelectCurrencyViewModel_Factory(Provider<IGetCurrencies> getCurrenciesProvider) {
    this.getCurrenciesProvider = getCurrenciesProvider;
  }

  @Override
  public SelectCurrencyViewModel get() {
    // Nothing is cached, so each call yields a new view model and does a fresh Provider lookup.
    return newInstance(getCurrenciesProvider.get());
  }

  public static SelectCurrencyViewModel_Factory create(
      Provider<IGetCurrencies> getCurrenciesProvider) {
    return new SelectCurrencyViewModel_Factory(getCurrenciesProvider);
  }

  /**
   * Builds the view model directly from a supplied IGetCurrencies, bypassing the Provider.
   */
  public static SelectCurrencyViewModel newInstance(IGetCurrencies getCurrencies) {
    return new SelectCurrencyViewModel(getCurrencies);
  }
}
