/*
 * Reports a payment error to a PaymentFragment by declining the charge and showing a toast, but
 * only while fragment.isFrag is true.
 */
package belvomex.com.charge.fragments

import android.widget.Toast

import belvomex.com.charge.R

private class PaymentErrorCallback(private val fragment: PaymentFragment) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (fragment.isFrag) {
            // A null message falls back to the generic error string for the decline.
            val errorMsg = it ?: fragment.getString(R.string.error)

            fragment.chargeDeclined(errorMsg)

            // A null message gets a fixed toast asking the user to check card details; otherwise
            // the given text is shown. No toast appears without a context.
            if (it == null) {
                fragment.context?.let {
                    Toast.makeText(
                        it,
                        R.string.error_processing_payment_please_check_card_details_and_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                fragment.context?.let { context ->
                    Toast.makeText(
                        context,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
