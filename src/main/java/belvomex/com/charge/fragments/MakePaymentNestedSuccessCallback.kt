/*
 * Receives the outcome of the confirmPaymentIntent call started by MakePaymentSuccessCallback. A
 * confirmed intent goes to processPayment directly on the callback's thread. A failure is moved to
 * the UI thread through MakePaymentNestedFailureRunnable.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class MakePaymentNestedSuccessCallback(val paymentFragment: PaymentFragment) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Log.v("aqui3", "")
        paymentFragment.processPayment(paymentIntent)
    }

    override fun onFailure(exception: TerminalException) {
        paymentFragment.requireActivity().runOnUiThread(
            MakePaymentNestedFailureRunnable(paymentFragment, exception)
        )
    }

}
