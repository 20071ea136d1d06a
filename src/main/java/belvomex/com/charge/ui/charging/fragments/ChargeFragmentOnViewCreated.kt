/*
 * A singleton (Boolean) -> Unit, so every reference shares one instance.
 */
package belvomex.com.charge.ui.charging.fragments

private object ChargeFragmentOnViewCreated : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {

  }
}
