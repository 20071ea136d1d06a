/*
 * Routes the confirm result. Success passes the intent to fragment.processPayment on the
 * callback's thread. Failure posts PaymentFailedFromIntentRunnable to the UI thread to show the
 * error screen and disconnect.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class PaymentIntentConfirmCallback(private val fragment: ConnectCardReaderFragment) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        fragment.processPayment(paymentIntent)
    }

    override fun onFailure(exception: TerminalException) {
        fragment.requireActivity().runOnUiThread(PaymentFailedFromIntentRunnable(exception, fragment))
    }
}
