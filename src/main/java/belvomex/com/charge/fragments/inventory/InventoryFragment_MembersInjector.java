/*
 * Fills the analyticService field of an InventoryFragment for Dagger. injectMembers takes an
 * IAnalyticService from the stored Provider and passes it to the static injectAnalyticService,
 * which can also be called directly.
 */
package belvomex.com.charge.fragments.inventory;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public InventoryFragment_MembersInjector(Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<InventoryFragment> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new InventoryFragment_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(InventoryFragment instance) {
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(InventoryFragment instance,
      IAnalyticService analyticService) {
    // This is a direct field assignment, so the field must not be private; null is stored
    // unchecked.
    instance.analyticService = analyticService;
  }
}
