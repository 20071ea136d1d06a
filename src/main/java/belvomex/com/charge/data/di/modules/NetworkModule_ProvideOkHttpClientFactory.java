/*
 * Supplies OkHttpClient for injection: each get asks the provider for an Interceptor and builds a
 * new client around it, through NetworkModule's provideOkHttpClient.
 */
package belvomex.com.charge.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Supplies a new OkHttpClient on every get, built around whatever Interceptor the provider yields.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // No caching happens here, so each call yields a new client and pulls a new interceptor from
    // the provider.
    return provideOkHttpClient(interceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Interceptor interceptor) {
    // Throws if NetworkModule returns null, so injection never receives a null client.
    return Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideOkHttpClient(interceptor));
  }
}
