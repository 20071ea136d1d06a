/*
 * Builds AnalyticsService objects for Dagger: the factory holds a Context provider, and each get
 * pulls a Context from it and hands it to the static newInstance, which calls the constructor.
 */
package belvomex.com.charge.ui.di.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<Context> contextProvider;

  public AnalyticsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsService get() {
    // A new AnalyticsService is made on every call, so any sharing of one instance has to come
    // from scoping outside this class.
    return newInstance(contextProvider.get());
  }

  public static AnalyticsService_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsService_Factory(contextProvider);
  }

  public static AnalyticsService newInstance(Context context) {
    return new AnalyticsService(context);
  }
}
