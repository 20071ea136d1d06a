/*
 * Builds PaymentRequestViewModel objects: the factory keeps an IGetInvoices provider, and get
 * takes one use case from it and passes it to newInstance, which calls the constructor.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.payment_request.invoices.interfaces.IGetInvoices;

import javax.inject.Provider;

public final class PaymentRequestViewModel_Factory implements Factory<PaymentRequestViewModel> {
  private final Provider<IGetInvoices> getInvoicesUCProvider;

  public PaymentRequestViewModel_Factory(Provider<IGetInvoices> getInvoicesUCProvider) {
    this.getInvoicesUCProvider = getInvoicesUCProvider;
  }

  @Override
  public PaymentRequestViewModel get() {
    // The provider is read on every call, and each call returns a new view model, so no instance
    // is kept here.
    return newInstance(getInvoicesUCProvider.get());
  }

  public static PaymentRequestViewModel_Factory create(
      Provider<IGetInvoices> getInvoicesUCProvider) {
    return new PaymentRequestViewModel_Factory(getInvoicesUCProvider);
  }

  public static PaymentRequestViewModel newInstance(IGetInvoices getInvoicesUC) {
    return new PaymentRequestViewModel(getInvoicesUC);
  }
}
