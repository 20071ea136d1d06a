/*
 * Builds GetCustomers objects from a Provider of ICustomersRepository. get pulls a repository on
 * each call and constructs a new GetCustomers through newInstance. create returns a factory bound
 * to the given provider, and newInstance works with a repository already in hand.
 */
package belvomex.com.charge.domain.usecases.customers;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository;

import javax.inject.Provider;

public final class GetCustomers_Factory implements Factory<GetCustomers> {
  private final Provider<ICustomersRepository> customersRepositoryProvider;

  public GetCustomers_Factory(Provider<ICustomersRepository> customersRepositoryProvider) {
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public GetCustomers get() {
    return newInstance(customersRepositoryProvider.get());
  }

  public static GetCustomers_Factory create(
      Provider<ICustomersRepository> customersRepositoryProvider) {
    return new GetCustomers_Factory(customersRepositoryProvider);
  }

  public static GetCustomers newInstance(ICustomersRepository customersRepository) {
    return new GetCustomers(customersRepository);
  }
}
