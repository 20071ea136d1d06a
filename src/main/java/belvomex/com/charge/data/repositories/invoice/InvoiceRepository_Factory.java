/*
 * Builds an InvoiceRepository from a CoroutineDispatcher and a HerokuService read from their
 * providers on each get. Parameter order here puts the dispatcher first, the reverse of the
 * currencies factory, so arguments to create and newInstance must be passed in that order.
 */
package belvomex.com.charge.data.repositories.invoice;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.network.api.services.HerokuService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<HerokuService> herokuServiceProvider;

  public InvoiceRepository_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<HerokuService> herokuServiceProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.herokuServiceProvider = herokuServiceProvider;
  }

  @Override
  public InvoiceRepository get() {
    // Each call builds a fresh repository; this factory keeps no instance between calls.
    return newInstance(coroutineDispatcherProvider.get(), herokuServiceProvider.get());
  }

  public static InvoiceRepository_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<HerokuService> herokuServiceProvider) {
    return new InvoiceRepository_Factory(coroutineDispatcherProvider, herokuServiceProvider);
  }

  public static InvoiceRepository newInstance(CoroutineDispatcher coroutineDispatcher,
      HerokuService herokuService) {
    // Arguments go straight to the constructor with no null check.
    return new InvoiceRepository(coroutineDispatcher, herokuService);
  }
}
