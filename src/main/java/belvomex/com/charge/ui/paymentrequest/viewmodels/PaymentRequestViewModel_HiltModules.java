/*
 * Registers PaymentRequestViewModel with Hilt's view model lookup: BindsModule exposes it as a
 * ViewModel in the map under its class key, and KeyModule adds that key to the key set of view
 * models Hilt can inject.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentRequestViewModel_HiltModules {
  private PaymentRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only casts the view model to ViewModel, so PaymentRequestViewModel must extend
     * ViewModel for this to compile.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentRequestViewModel.class)
    public abstract ViewModel binds(PaymentRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PaymentRequestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
