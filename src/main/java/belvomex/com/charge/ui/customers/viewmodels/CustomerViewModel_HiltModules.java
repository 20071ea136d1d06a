/*
 * Contributes CustomerViewModel to two class-keyed maps, one holding the view model as a ViewModel
 * and one holding a true marker under its class key.
 */
package belvomex.com.charge.ui.customers.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerViewModel_HiltModules {
  /**
   * The class cannot be instantiated, so only its nested modules are used.
   */
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CustomerViewModel.class)
    public abstract ViewModel binds(CustomerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CustomerViewModel.class)
    public static boolean provide() {
      // Only the key carries meaning here, and the value is always true.
      return true;
    }
  }
}
