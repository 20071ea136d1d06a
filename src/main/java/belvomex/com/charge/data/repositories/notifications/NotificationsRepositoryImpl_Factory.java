/*
 * Dagger factory that builds a NotificationsRepositoryImpl from a notifications data source and a
 * coroutine dispatcher, each held behind a Provider. create wraps the two providers, and get
 * resolves both and passes them to newInstance. newInstance calls the constructor directly, so the
 * same construction can also be done without any providers.
 */
package belvomex.com.charge.data.repositories.notifications;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<NotificationsDataSource> notificationsRemoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NotificationsRepositoryImpl_Factory(
      Provider<NotificationsDataSource> notificationsRemoteDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.notificationsRemoteDataSourceProvider = notificationsRemoteDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Providers are resolved in the constructor's argument order, data source first and then
    // dispatcher. Each call to get asks both providers again, so whether instances are shared
    // depends on how those providers are scoped.
    return newInstance(notificationsRemoteDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<NotificationsDataSource> notificationsRemoteDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NotificationsRepositoryImpl_Factory(notificationsRemoteDataSourceProvider, ioDispatcherProvider);
  }

  public static NotificationsRepositoryImpl newInstance(
      NotificationsDataSource notificationsRemoteDataSource, CoroutineDispatcher ioDispatcher) {
    // The data source is typed as the NotificationsDataSource interface, so any binding for that
    // interface ends up here.
    return new NotificationsRepositoryImpl(notificationsRemoteDataSource, ioDispatcher);
  }
}
