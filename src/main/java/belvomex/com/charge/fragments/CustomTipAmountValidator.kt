/*
 * Enables the fragment's menu item only when a typed custom tip reaches the minimum for the
 * selected currency.
 */
package belvomex.com.charge.fragments

import com.orhanobut.hawk.Hawk

import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.utils.convertStringAmountToLong

private class CustomTipAmountValidator(private val fragment: PaymentFragment): (String) -> Unit {

    override fun invoke(amountText: String) {
        // With no currencies stored in Hawk, validation is skipped and the menu item keeps its
        // current state.
        if (Hawk.contains("Currencies")) {
            val amount = amountText.convertStringAmountToLong()
            // first throws if no stored currency matches the saved currency code.
            val currency = StripeManager.instance.currencies.first {
                it.code == PrefsModels.currencyCode
            }
            // Example: with a minimum of 50, an amount converting to 49 disables the item and 50
            // enables it.
            fragment. menuItem?.isEnabled = amount >= currency.minimum.toLong()
        }
    }
}
