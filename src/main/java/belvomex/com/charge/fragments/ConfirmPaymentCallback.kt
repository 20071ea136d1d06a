/*
 * Runs after a payment method has been collected. It posts ConfirmSuccessRunnable to the UI
 * thread, then asks the Terminal to confirm the payment intent, and AuthorizedPaymentCallback
 * decides what follows. A collection failure goes to ConfirmFailureRunnable on the UI thread.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class ConfirmPaymentCallback(private val fragment: AddTapToPayLocationFragment) :
    PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        // The success runnable is queued before confirmation starts, so its UI update does not
        // wait for the confirm result.
        fragment.requireActivity().runOnUiThread(ConfirmSuccessRunnable(fragment))
        Log.v("READER", "BEFORE CONFIRMPAYMENTMETHOD1")
        Log.v("READER", "PAYMENTINTENT $paymentIntent")
        Terminal.getInstance()
            .confirmPaymentIntent(
                paymentIntent,
                AuthorizedPaymentCallback(fragment),
            )
    }

    override fun onFailure(e: TerminalException) {
        fragment.requireActivity().runOnUiThread(ConfirmFailureRunnable(fragment, e))
    }
}
