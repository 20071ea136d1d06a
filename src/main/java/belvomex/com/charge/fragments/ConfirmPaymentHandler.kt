/*
 * Takes a ConfirmPayment result, stores it on the fragment, logs review usage in a coroutine, and
 * branches on the result only once that coroutine completes. On success it records the charge
 * event in Amplitude and PostHog and confirms in the UI. On failure it sets the Stripe 3DS2
 * config, then either reports the decline or starts Stripe's next action for the payment intent.
 */
package belvomex.com.charge.fragments

import androidx.lifecycle.lifecycleScope

import com.amplitude.api.Amplitude
import com.posthog.PostHog
import com.stripe.android.PaymentAuthConfig

import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.json.JSONObject

private class ConfirmPaymentHandler(
    private val fragment: PaymentFragment,
    private val eventProperties: JSONObject,
    private val savedCustomer: Ref.BooleanRef
) :
    (ConfirmPayment) -> Unit {

    override fun invoke(confirmPayment: ConfirmPayment) {

        // Stored before the coroutine starts, so the fragment holds this result before any branch
        // below runs.
        fragment.confirmPaymentTest = confirmPayment

        fragment.lifecycleScope.launch {

            val reviewService = fragment.reviewService
            // Requires the fragment to be attached to a MainActivity; otherwise the cast throws
            // and the coroutine fails.
            val activity = fragment.activity as MainActivity
            reviewService.logUsage(activity)

        }.invokeOnCompletion {

            if (confirmPayment.success) {
                Amplitude.getInstance().logEvent(
                    "Card Entry Charge Button Pressed",
                    eventProperties
                )
                PostHog.capture(
                    "Card Entry Charge Button Pressed",
                    properties = mapOf("saved_customer" to savedCustomer.element)
                )
                fragment.confirmInUI()
            } else {
                PaymentAuthConfig.init(
                    PaymentAuthConfig.Builder()
                        .set3ds2Config(
                            PaymentAuthConfig.Stripe3ds2Config.Builder()
                                .setTimeout(5).build()
                        )
                        .build()
                )

                // Same failure path as the success check above: a non-empty error declines,
                // anything else hands the client secret to Stripe.
                if (!confirmPayment.error.isNullOrEmpty()) {

                    fragment.chargeDeclined(confirmPayment.error)

                } else {
                    fragment.stripe.handleNextActionForPayment(
                        fragment,
                        confirmPayment.paymentIntentClientSecret.toString()
                    )
                }
            }
        }
    }
}
