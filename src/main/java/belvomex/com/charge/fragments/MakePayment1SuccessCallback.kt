/*
 * First callback of a two-step chain. On success, the intent is confirmed through the Terminal
 * singleton, with MakePayment1NestedSuccessCallback receiving that result. On failure,
 * MakePayment1SuccessFailureRunnable reports the error on the UI thread.
 */
package belvomex.com.charge.fragments

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class MakePayment1SuccessCallback(val paymentFragment: PaymentFragment): PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Terminal.getInstance().confirmPaymentIntent(
            paymentIntent, MakePayment1NestedSuccessCallback(paymentFragment)
        )
    }
    override fun onFailure(exception: TerminalException) {
        paymentFragment.requireActivity()
            .runOnUiThread(MakePayment1SuccessFailureRunnable(paymentFragment, exception))
    }
}
