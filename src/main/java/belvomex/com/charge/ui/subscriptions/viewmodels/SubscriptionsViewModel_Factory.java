/*
 * Builds SubscriptionsViewModel objects from two use cases, one for subscriptions and one for
 * customers. get draws one value from each held provider and hands both to newInstance.
 * newInstance calls the constructor with them in that same order. create wraps a pair of providers
 * without resolving either.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.customers.interfaces.IGetCustomers;
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetSubscriptions;

import javax.inject.Provider;

public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private final Provider<IGetSubscriptions> getSubscriptionsUCProvider;

  private final Provider<IGetCustomers> getCustomersUCProvider;

  public SubscriptionsViewModel_Factory(
      Provider<IGetSubscriptions> getSubscriptionsUCProvider,
      Provider<IGetCustomers> getCustomersUCProvider) {
    this.getSubscriptionsUCProvider = getSubscriptionsUCProvider;
    this.getCustomersUCProvider = getCustomersUCProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Both providers are read on every call, so each view model gets whatever instances their
    // scoping yields at that moment.
    return newInstance(getSubscriptionsUCProvider.get(), getCustomersUCProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(
      Provider<IGetSubscriptions> getSubscriptionsUCProvider,
      Provider<IGetCustomers> getCustomersUCProvider) {
    return new SubscriptionsViewModel_Factory(getSubscriptionsUCProvider, getCustomersUCProvider);
  }

  public static SubscriptionsViewModel newInstance(IGetSubscriptions getSubscriptionsUC,
      IGetCustomers getCustomersUC) {
    // The argument order matches the constructor; the two types differ, so a swap would not
    // compile.
    return new SubscriptionsViewModel(getSubscriptionsUC, getCustomersUC);
  }
}
