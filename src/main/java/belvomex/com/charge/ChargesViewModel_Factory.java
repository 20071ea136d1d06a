/*
 * Supplies ChargesViewModel instances to Dagger. Each call to get() pulls a fresh Context from the
 * held provider and passes it to newInstance, which calls the constructor directly, so every call
 * builds a new view model.
 */
package belvomex.com.charge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargesViewModel_Factory implements Factory<ChargesViewModel> {
  private final Provider<Context> contextProvider;

  public ChargesViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChargesViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ChargesViewModel_Factory create(Provider<Context> contextProvider) {
    return new ChargesViewModel_Factory(contextProvider);
  }

  public static ChargesViewModel newInstance(Context context) {
    return new ChargesViewModel(context);
  }
}
