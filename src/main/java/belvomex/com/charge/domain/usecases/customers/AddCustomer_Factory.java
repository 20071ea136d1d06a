/*
 * Builds AddCustomer objects from two providers, one for ICustomersRepository and one for the
 * Android Context. get resolves both on every call and passes them to newInstance, which calls the
 * constructor directly. create wraps the two providers in a new factory.
 */
package belvomex.com.charge.domain.usecases.customers;

import android.content.Context;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository;

import javax.inject.Provider;

public final class AddCustomer_Factory implements Factory<AddCustomer> {
  private final Provider<ICustomersRepository> customerRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AddCustomer_Factory(Provider<ICustomersRepository> customerRepositoryProvider,
      Provider<Context> contextProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddCustomer get() {
    // The repository provider is queried before the context provider. The arguments keep the
    // constructor's order: repository first, then context.
    return newInstance(customerRepositoryProvider.get(), contextProvider.get());
  }

  public static AddCustomer_Factory create(
      Provider<ICustomersRepository> customerRepositoryProvider, Provider<Context> contextProvider) {
    return new AddCustomer_Factory(customerRepositoryProvider, contextProvider);
  }

  public static AddCustomer newInstance(ICustomersRepository customerRepository, Context context) {
    return new AddCustomer(customerRepository, context);
  }
}
