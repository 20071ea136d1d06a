/*
 * Produces a StripeService the same way the Heroku factory does: each get reads a Retrofit.Builder
 * from the stored provider and passes it to NetworkModule.INSTANCE.providesStripeService. A null
 * service from the module is rejected before it reaches any caller.
 */
package belvomex.com.charge.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvomex.com.charge.data.repositories.network.api.services.StripeService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesStripeServiceFactory implements Factory<StripeService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvidesStripeServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public StripeService get() {
    return providesStripeService(retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesStripeServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvidesStripeServiceFactory(retrofitBuilderProvider);
  }

  /**
   * Usable without a provider when a builder is already at hand; the null check on the module's
   * result still applies.
   */
  public static StripeService providesStripeService(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.providesStripeService(retrofitBuilder));
  }
}
