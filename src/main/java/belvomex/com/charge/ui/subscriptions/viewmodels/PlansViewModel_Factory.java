/*
 * Builds PlansViewModel objects. get pulls a plans use case from the held provider and passes it
 * to newInstance, which calls the constructor. create is the static way to wrap a provider without
 * building anything yet.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetPlans;

import javax.inject.Provider;

public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  private final Provider<IGetPlans> getPlansUCProvider;

  public PlansViewModel_Factory(Provider<IGetPlans> getPlansUCProvider) {
    this.getPlansUCProvider = getPlansUCProvider;
  }

  @Override
  public PlansViewModel get() {
    // Each call builds a new view model from a fresh provider value.
    return newInstance(getPlansUCProvider.get());
  }

  public static PlansViewModel_Factory create(Provider<IGetPlans> getPlansUCProvider) {
    return new PlansViewModel_Factory(getPlansUCProvider);
  }

  public static PlansViewModel newInstance(IGetPlans getPlansUC) {
    return new PlansViewModel(getPlansUC);
  }
}
