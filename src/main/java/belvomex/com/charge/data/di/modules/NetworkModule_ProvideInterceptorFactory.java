/*
 * Supplies an OkHttp Interceptor taken from NetworkModule.INSTANCE, passing it through a null
 * check on every get call.
 */
package belvomex.com.charge.data.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideInterceptorFactory
    implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideInterceptor();
  }

  public static NetworkModule_ProvideInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInterceptor());
  }

  /**
   * Lazy holder: the single factory is built the first time create runs, and every create returns
   * that same stateless object.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideInterceptorFactory INSTANCE =
        new NetworkModule_ProvideInterceptorFactory();
  }
}
