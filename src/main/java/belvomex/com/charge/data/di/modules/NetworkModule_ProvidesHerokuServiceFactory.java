/*
 * Produces a HerokuService: get pulls a Retrofit.Builder from the provider stored at construction
 * and hands it to NetworkModule.INSTANCE.providesHerokuService. The provider is read anew on each
 * get, so whether builders or services are shared depends on that provider.
 */
package belvomex.com.charge.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvomex.com.charge.data.repositories.network.api.services.HerokuService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesHerokuServiceFactory
    implements Factory<HerokuService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvidesHerokuServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public HerokuService get() {
    return providesHerokuService(retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesHerokuServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvidesHerokuServiceFactory(retrofitBuilderProvider);
  }

  public static HerokuService providesHerokuService(Retrofit.Builder retrofitBuilder) {
    // Static entry point for callers already holding a builder; a null from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.providesHerokuService(retrofitBuilder));
  }
}
