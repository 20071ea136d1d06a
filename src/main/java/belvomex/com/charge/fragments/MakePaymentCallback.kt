/*
 * Entry of the collect-and-confirm chain: once a payment intent is available, collectPaymentMethod
 * starts with MakePaymentSuccessCallback handling its outcome. That callback then confirms the
 * intent through MakePaymentNestedSuccessCallback. A failure here posts MakePaymentFailureRunnable
 * to the UI thread.
 */
package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class MakePaymentCallback(val paymentFragment: PaymentFragment) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Log.v("aqui2", paymentIntent.toString())
        Terminal.getInstance().collectPaymentMethod(
            paymentIntent, MakePaymentSuccessCallback(paymentFragment)
        )
    }

    override fun onFailure(exception: TerminalException) {
        Log.v("aqui5", "")
        paymentFragment.requireActivity()
            .runOnUiThread(MakePaymentFailureRunnable(paymentFragment, exception))
    }
}
