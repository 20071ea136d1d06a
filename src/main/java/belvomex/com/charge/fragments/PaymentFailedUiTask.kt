/*
 * Shows the payment-finished screen with the terminal error message and hides the loading layout.
 * One second later it hides the card reader view.
 */
package belvomex.com.charge.fragments

import android.os.Handler
import android.view.View
import com.stripe.stripeterminal.external.models.TerminalException

public class PaymentFailedUiTask(private val fragment: AddTapToPayLocationFragment,private  val exception: TerminalException) : Runnable {
    override fun run() {
        // Posting to the UI thread lets run be called from a background callback. requireActivity
        // throws if the fragment is detached.
        fragment.requireActivity().runOnUiThread {
            fragment.goToPaymentFinished(exception.errorMessage)
            fragment.showHideLoadingLayout(false)
            // Hide the card reader view after a short delay
            Handler().postDelayed({
                fragment.binding.cardReaderView.visibility  = View.GONE            }, 1000)
        }
    }
}
