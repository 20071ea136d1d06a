/*
 * Receives the outcome of collectPaymentMethod from MakePaymentCallback. With a collected payment
 * method, it immediately confirms the intent through the Terminal singleton, passing
 * MakePaymentNestedSuccessCallback. A failure posts MakePaymentSuccessFailureRunnable to the UI
 * thread to report it.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class MakePaymentSuccessCallback(val paymentFragment: PaymentFragment) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Log.v("aqui3", "")
        Terminal.getInstance().confirmPaymentIntent(
            paymentIntent, MakePaymentNestedSuccessCallback(paymentFragment)
        )
    }

    override fun onFailure(exception: TerminalException) {
        paymentFragment.requireActivity().runOnUiThread(
            MakePaymentSuccessFailureRunnable(paymentFragment, exception)
        )
    }

}
