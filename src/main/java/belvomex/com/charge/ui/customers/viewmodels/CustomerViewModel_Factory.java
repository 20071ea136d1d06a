/*
 * Creates CustomerViewModel instances from two dependencies, IAddCustomer and IGetSetupIntent,
 * each drawn from its own Provider on every get(). The static newInstance does the construction,
 * so the Provider path and direct callers share one constructor call.
 */
package belvomex.com.charge.ui.customers.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.customers.interfaces.IAddCustomer;
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetSetupIntent;

import javax.inject.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<IAddCustomer> addCustomerProvider;

  private final Provider<IGetSetupIntent> getSetupIntentProvider;

  public CustomerViewModel_Factory(Provider<IAddCustomer> addCustomerProvider,
      Provider<IGetSetupIntent> getSetupIntentProvider) {
    this.addCustomerProvider = addCustomerProvider;
    this.getSetupIntentProvider = getSetupIntentProvider;
  }

  @Override
  public CustomerViewModel get() {
    // The arguments go in constructor order, add-customer and then setup-intent. Swapping them
    // would not compile, because their types differ.
    return newInstance(addCustomerProvider.get(), getSetupIntentProvider.get());
  }

  public static CustomerViewModel_Factory create(Provider<IAddCustomer> addCustomerProvider,
      Provider<IGetSetupIntent> getSetupIntentProvider) {
    return new CustomerViewModel_Factory(addCustomerProvider, getSetupIntentProvider);
  }

  public static CustomerViewModel newInstance(IAddCustomer addCustomer,
      IGetSetupIntent getSetupIntent) {
    return new CustomerViewModel(addCustomer, getSetupIntent);
  }
}
