/*
 * Dagger factory that builds a NotificationsRemoteDataSource from a HerokuService supplied by a
 * Provider. get() asks the provider for a service on every call and passes it to newInstance,
 * which is the only place the constructor is called.
 */
package belvomex.com.charge.data.repositories.notifications;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.network.api.services.HerokuService;

import javax.inject.Provider;

public final class NotificationsRemoteDataSource_Factory implements Factory<NotificationsRemoteDataSource> {
  private final Provider<HerokuService> chargeApiProvider;

  public NotificationsRemoteDataSource_Factory(Provider<HerokuService> chargeApiProvider) {
    this.chargeApiProvider = chargeApiProvider;
  }

  @Override
  public NotificationsRemoteDataSource get() {
    return newInstance(chargeApiProvider.get());
  }

  public static NotificationsRemoteDataSource_Factory create(
      Provider<HerokuService> chargeApiProvider) {
    // Only wraps the provider here; nothing is resolved until get() runs.
    return new NotificationsRemoteDataSource_Factory(chargeApiProvider);
  }

  public static NotificationsRemoteDataSource newInstance(HerokuService chargeApi) {
    return new NotificationsRemoteDataSource(chargeApi);
  }
}
