/*
 * Builds GetInvoices objects for Dagger from two dependencies: a coroutine dispatcher and an
 * IInvoiceRepository. Both Providers are stored at construction. get resolves each one per call
 * and passes them to newInstance, which forwards them to the GetInvoices constructor in that
 * order.
 */
package belvomex.com.charge.domain.usecases.payment_request.invoices;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.invoice.interfaces.IInvoiceRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInvoices_Factory implements Factory<GetInvoices> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IInvoiceRepository> invoiceRepositoryProvider;

  public GetInvoices_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IInvoiceRepository> invoiceRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoices get() {
    // The dispatcher goes first and the repository second, matching the constructor; their types
    // differ, so swapped arguments would not compile.
    return newInstance(ioDispatcherProvider.get(), invoiceRepositoryProvider.get());
  }

  public static GetInvoices_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IInvoiceRepository> invoiceRepositoryProvider) {
    return new GetInvoices_Factory(ioDispatcherProvider, invoiceRepositoryProvider);
  }

  public static GetInvoices newInstance(CoroutineDispatcher ioDispatcher,
      IInvoiceRepository invoiceRepository) {
    return new GetInvoices(ioDispatcher, invoiceRepository);
  }
}
