/*
 * On a processing error, opens the finished screen with "Error", hides the loader, and hides the
 * reader view 1000 ms later.
 */
package belvomex.com.charge.fragments

import android.os.Handler

class ProcessPaymentErrorRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished("Error")

        fragment.showHideLoadingLayout(false)
        Handler().postDelayed(HideCardReaderViewAfterErrorRunnable(fragment), 1000)

    }

}
