/*
 * Adds SelectCurrencyViewModel to two maps keyed by its class. BindsModule maps the class to the
 * instance typed as ViewModel, and KeyModule records the key with a constant true.
 */
package belvomex.com.charge.ui.charging.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectCurrencyViewModel_HiltModules {
  private SelectCurrencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SelectCurrencyViewModel.class)
    public abstract ViewModel binds(SelectCurrencyViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SelectCurrencyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
