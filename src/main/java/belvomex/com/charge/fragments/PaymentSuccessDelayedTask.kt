/*
 * Shows the payment-finished screen without a message and hides the loading layout. After 1000 ms
 * it hides the card reader view.
 */
package belvomex.com.charge.fragments

import android.os.Handler
import android.view.View

public class PaymentSuccessDelayedTask(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished()
        fragment.showHideLoadingLayout(false)
        Handler().postDelayed({
            fragment.binding.cardReaderView.visibility  = View.GONE
        }, 1000)
    }
}
