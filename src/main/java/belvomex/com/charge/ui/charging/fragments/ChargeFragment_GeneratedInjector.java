/*
 * Declares the callback through which a ChargeFragment receives its injected members.
 */
package belvomex.com.charge.ui.charging.fragments;

public interface ChargeFragment_GeneratedInjector {
  void injectChargeFragment(ChargeFragment chargeFragment);
}
