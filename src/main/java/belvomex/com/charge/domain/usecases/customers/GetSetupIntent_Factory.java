/*
 * Builds GetSetupIntent objects from a Provider of ICustomersRepository. Every get call takes a
 * repository from the provider and passes it to newInstance, so no GetSetupIntent is reused
 * between calls. create and newInstance let callers build the factory or the object directly.
 */
package belvomex.com.charge.domain.usecases.customers;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository;

import javax.inject.Provider;

public final class GetSetupIntent_Factory implements Factory<GetSetupIntent> {
  private final Provider<ICustomersRepository> customerRepositoryProvider;

  public GetSetupIntent_Factory(Provider<ICustomersRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public GetSetupIntent get() {
    return newInstance(customerRepositoryProvider.get());
  }

  public static GetSetupIntent_Factory create(
      Provider<ICustomersRepository> customerRepositoryProvider) {
    return new GetSetupIntent_Factory(customerRepositoryProvider);
  }

  public static GetSetupIntent newInstance(ICustomersRepository customerRepository) {
    return new GetSetupIntent(customerRepository);
  }
}
