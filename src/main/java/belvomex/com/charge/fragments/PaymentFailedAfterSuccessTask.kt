/*
 * Shows the payment-finished screen with the terminal error message and hides the loading layout.
 * After 1000 ms it hides the card reader view.
 */
package belvomex.com.charge.fragments

import android.os.Handler
import android.view.View
import com.stripe.stripeterminal.external.models.TerminalException

 public class PaymentFailedAfterSuccessTask(private val fragment: AddTapToPayLocationFragment,
                                            private  val exception: TerminalException
) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished(exception.errorMessage)
        fragment.showHideLoadingLayout(false)
        // Handler() with no argument binds to the calling thread's Looper, so run needs a thread
        // that has one, normally the main thread.
        Handler().postDelayed({
            fragment.binding.cardReaderView.visibility  = View.GONE
        }, 1000)
    }
}
