/*
 * Ends a failed payment: it opens the finished screen with "Error", hides the loading layout, and
 * hides the card reader view one second later.
 */
package belvomex.com.charge.fragments

import android.os.Handler

class ProcessPaymentFailureRunnable(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished("Error")
        fragment.showHideLoadingLayout(false)
        Handler().postDelayed(HideCardReaderAfterFailureRunnable(fragment), 1000)
    }
}
