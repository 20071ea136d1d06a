/*
 * Called with the amount field's text after each change; checks whether Hawk holds a "Currencies"
 * entry.
 */
package belvomex.com.charge.ui.charging.fragments

import com.orhanobut.hawk.Hawk

internal object ChargeFragmentShowCustomTipDialogInput : (String) -> Unit {
  override fun invoke(text: String) {
    Hawk.contains("Currencies")
  }
}
