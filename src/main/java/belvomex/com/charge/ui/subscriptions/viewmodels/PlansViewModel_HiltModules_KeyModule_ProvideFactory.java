/*
 * Supplies the true marker from KeyModule.provide for PlansViewModel's key-set entry. It does so
 * through one shared factory instance, which create returns.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels;

import dagger.internal.Factory;

public final class PlansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlansViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first reads it, relying on
   * Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final PlansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
