/*
 * Ends a successful payment: it opens the finished screen with default arguments, hides the
 * loading layout, and hides the card reader view 1000 ms later.
 */
package belvomex.com.charge.fragments

import android.os.Handler

class ProcessPaymentSuccessRunnable(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished()
        fragment.showHideLoadingLayout(false)
        Handler().postDelayed(HideCardReaderAfterSuccessRunnable(fragment), 1000)
    }
}
