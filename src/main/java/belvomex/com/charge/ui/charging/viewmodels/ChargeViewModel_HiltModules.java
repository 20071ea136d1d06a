/*
 * Registers ChargeViewModel in two class-keyed map multibindings. One maps its class to the view
 * model typed as ViewModel, and the other marks the class as present with a true flag.
 */
package belvomex.com.charge.ui.charging.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChargeViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, so it only groups the two
   * nested modules.
   */
  private ChargeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChargeViewModel.class)
    public abstract ViewModel binds(ChargeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChargeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
