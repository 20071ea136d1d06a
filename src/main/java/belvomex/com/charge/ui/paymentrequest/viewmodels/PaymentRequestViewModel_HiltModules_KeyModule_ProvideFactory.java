/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean, sharing one factory instance through a
 * holder class that is loaded on first use.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels;

import dagger.internal.Factory;

public final class PaymentRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from KeyModule.provide is autoboxed to the Boolean that Factory requires.
    return provide();
  }

  public static PaymentRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaymentRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
