/*
 * Handles the result of confirmPaymentIntent in the chain started by MakePayment1SuccessCallback.
 * On success, the confirmed intent goes to processPayment; on failure,
 * MakePayment1NestedFailureRunnable is posted to the UI thread.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class MakePayment1NestedSuccessCallback(val paymentFragment: PaymentFragment) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        paymentFragment.processPayment(paymentIntent)
    }

    override fun onFailure(exception: TerminalException) {
        paymentFragment.requireActivity()
            .runOnUiThread(MakePayment1NestedFailureRunnable(paymentFragment, exception))
    }
}
