/*
 * Injects an IAnalyticService into an ApprovedModeDialog: the injector keeps a provider, and
 * injectMembers takes one service from it and writes it into the dialog through the static helper.
 */
package belvomex.com.charge.ui.login.dialogs;

import dagger.MembersInjector;

import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService;

import javax.inject.Provider;

public final class ApprovedModeDialog_MembersInjector implements MembersInjector<ApprovedModeDialog> {
  private final Provider<IAnalyticService> analyticServiceProvider;

  public ApprovedModeDialog_MembersInjector(
      Provider<IAnalyticService> analyticServiceProvider) {
    this.analyticServiceProvider = analyticServiceProvider;
  }

  public static MembersInjector<ApprovedModeDialog> create(
      Provider<IAnalyticService> analyticServiceProvider) {
    return new ApprovedModeDialog_MembersInjector(analyticServiceProvider);
  }

  @Override
  public void injectMembers(ApprovedModeDialog instance) {
    injectAnalyticService(instance, analyticServiceProvider.get());
  }

  public static void injectAnalyticService(ApprovedModeDialog instance,
      IAnalyticService analyticService) {
    // The field is written directly, so analyticService must stay visible to this package, and
    // dialog code that uses it has to run after injection.
    instance.analyticService = analyticService;
  }
}
