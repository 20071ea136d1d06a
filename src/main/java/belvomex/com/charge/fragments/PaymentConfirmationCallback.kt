/*
 * Handles a PaymentIntentCallback result. On success it posts the "Processing..." text to the UI
 * thread, then hands the intent to confirmPaymentIntent with PaymentIntentConfirmCallback. On
 * failure it posts PaymentFailedRunnable, which shows the finished screen with the error.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class PaymentConfirmationCallback(private val fragment: ConnectCardReaderFragment) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        fragment.requireActivity().runOnUiThread(ProcessingTextRunnable(fragment))
        Terminal.getInstance().confirmPaymentIntent(paymentIntent, PaymentIntentConfirmCallback(fragment))
    }

    override fun onFailure(exception: TerminalException) {
        fragment.requireActivity().runOnUiThread(PaymentFailedRunnable(exception, fragment))
    }
}
