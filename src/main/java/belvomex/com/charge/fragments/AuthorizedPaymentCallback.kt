/*
 * Handles the result of confirming a payment intent on the terminal. On success, the fragment's
 * authorizeOnly flag decides the next step: either a UI-thread runnable shows the authorized
 * outcome, or the intent goes to the fragment for processing. A failure is posted to the UI thread
 * with its exception.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class AuthorizedPaymentCallback(private val fragment: AddTapToPayLocationFragment) :
    PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Log.v("READER", "BEFORE PROCESSPAYMENT]")
        if (fragment.authorizeOnly) {
            fragment.requireActivity().runOnUiThread(AuthorizedSuccessRunnable(fragment))
        } else {
            // In this branch processPayment runs directly on the callback's thread, not through
            // runOnUiThread.
            fragment.processPayment(paymentIntent)
        }
    }

    override fun onFailure(e: TerminalException) {
        Log.v("READER", "CARALEOOOO" + e.errorMessage + " " + e.message)
        fragment.requireActivity().runOnUiThread(AuthorizedFailureRunnable(fragment, e))
    }
}
