/*
 * Acts as a (Throwable) -> Unit error callback that ignores the throwable and branches only on the
 * ConfirmPayment captured at construction.
 */
package belvomex.com.charge.fragments

import com.amplitude.api.Amplitude
import com.posthog.PostHog
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment

class ConfirmPaymentErrorHandler(val confirmPayment: ConfirmPayment, val paymentFragment: PaymentFragment): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (confirmPayment.success) {
            paymentFragment.confirmInUI()
        } else {
            Amplitude.getInstance().logEvent("Charge Failed")
            PostHog.capture("Charge Failed")
            // Falls back to the generic error string when the response carries no error text.
            paymentFragment.chargeDeclined(confirmPayment.error ?: paymentFragment.getString(R.string.error))
        }
    }
}
