/*
 * Registers ChargesViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * adds the instance to a multibound map keyed lazily by the class, and KeyModule adds the same
 * class key, with the value true, to a key set.
 */
package belvomex.com.charge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChargesViewModel_HiltModules {
  private ChargesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChargesViewModel.class)
    public abstract ViewModel binds(ChargesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChargesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
