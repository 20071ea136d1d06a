/*
 * Registers SubscriptionsViewModel with Hilt's view-model lookup. BindsModule puts the injected
 * instance into the ViewModel map under its class key. KeyModule puts a true entry under that same
 * key into the key set.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionsViewModel_HiltModules {
  private SubscriptionsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SubscriptionsViewModel.class)
    public abstract ViewModel binds(SubscriptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SubscriptionsViewModel.class)
    public static boolean provide() {
      // Only the entry's presence matters; the value carries no further meaning.
      return true;
    }
  }
}
