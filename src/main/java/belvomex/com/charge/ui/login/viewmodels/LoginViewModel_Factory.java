/*
 * Builds LoginViewModel objects: get asks the IEnableApprovalMode provider for a use case and
 * passes it to newInstance, which calls the constructor, while create wraps a given provider in a
 * new factory.
 */
package belvomex.com.charge.ui.login.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.login.interfaces.IEnableApprovalMode;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<IEnableApprovalMode> approvalModeUCProvider;

  public LoginViewModel_Factory(Provider<IEnableApprovalMode> approvalModeUCProvider) {
    this.approvalModeUCProvider = approvalModeUCProvider;
  }

  @Override
  public LoginViewModel get() {
    // The provider is read anew on every call, so each view model gets whatever use case the
    // provider yields at that moment.
    return newInstance(approvalModeUCProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<IEnableApprovalMode> approvalModeUCProvider) {
    return new LoginViewModel_Factory(approvalModeUCProvider);
  }

  public static LoginViewModel newInstance(IEnableApprovalMode approvalModeUC) {
    return new LoginViewModel(approvalModeUC);
  }
}
