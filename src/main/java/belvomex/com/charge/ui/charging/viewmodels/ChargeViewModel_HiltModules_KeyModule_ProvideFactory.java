/*
 * Exposes KeyModule.provide as a Boolean factory, so get and the static provide both return true.
 */
package belvomex.com.charge.ui.charging.viewmodels;

import dagger.internal.Factory;

public final class ChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared instance until create first touches it, by
   * Java's class initialization rules.
   */
  private static final class InstanceHolder {
    private static final ChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
