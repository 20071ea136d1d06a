/*
 * Builds ChargeViewModel instances, each time asking the stored Provider for an
 * IGetMinimumCurrency and passing it to the constructor.
 */
package belvomex.com.charge.ui.charging.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetMinimumCurrency;

import javax.inject.Provider;

public final class ChargeViewModel_Factory implements Factory<ChargeViewModel> {
  private final Provider<IGetMinimumCurrency> getMinimumCurrencyProvider;

  public ChargeViewModel_Factory(Provider<IGetMinimumCurrency> getMinimumCurrencyProvider) {
    this.getMinimumCurrencyProvider = getMinimumCurrencyProvider;
  }

  @Override
  public ChargeViewModel get() {
    // Every get() builds a new view model, since nothing is cached here.
    return newInstance(getMinimumCurrencyProvider.get());
  }

  public static ChargeViewModel_Factory create(
      Provider<IGetMinimumCurrency> getMinimumCurrencyProvider) {
    return new ChargeViewModel_Factory(getMinimumCurrencyProvider);
  }

  /**
   * This static path skips the Provider and can be used when the dependency is already at hand.
   */
  public static ChargeViewModel newInstance(IGetMinimumCurrency getMinimumCurrency) {
    return new ChargeViewModel(getMinimumCurrency);
  }
}
