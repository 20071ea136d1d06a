/*
 * Turns an OkHttpClient into a Retrofit.Builder by reading the client from its provider on each
 * get and passing it to NetworkModule.INSTANCE.providesRetrofitClient. The Heroku and Stripe
 * service factories in this package take a provider of exactly this builder type.
 */
package belvomex.com.charge.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitClientFactory
    implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> okHttpclientProvider;

  public NetworkModule_ProvidesRetrofitClientFactory(
      Provider<OkHttpClient> okHttpclientProvider) {
    this.okHttpclientProvider = okHttpclientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return providesRetrofitClient(okHttpclientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitClientFactory create(
      Provider<OkHttpClient> okHttpclientProvider) {
    return new NetworkModule_ProvidesRetrofitClientFactory(okHttpclientProvider);
  }

  public static Retrofit.Builder providesRetrofitClient(OkHttpClient okHttpclient) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.providesRetrofitClient(okHttpclient));
  }
}
