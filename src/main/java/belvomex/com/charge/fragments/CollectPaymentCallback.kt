/*
 * Callback that receives a payment intent and asks the Terminal singleton to collect a payment
 * method for it. It chains ConfirmPaymentCallback for the next step. A failure is handed to
 * CollectFailureRunnable on the UI thread.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class CollectPaymentCallback(private val fragment: AddTapToPayLocationFragment) :
    PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Log.v("aqui2", paymentIntent.toString())
        Log.v("READER", "BEFORE COLLECTPAYMENTMETHOD")
        Terminal.getInstance().collectPaymentMethod(paymentIntent, ConfirmPaymentCallback(fragment))
    }

    override fun onFailure(e: TerminalException) {
        Log.v("aqui5", "")

        // runOnUiThread keeps the failure's UI work on the main thread, whatever thread this
        // callback runs on.
        fragment.requireActivity().runOnUiThread(CollectFailureRunnable(fragment, e))
    }
}
