/*
 * On payment success, opens the finished screen, hides the loading layout, and hides the card
 * reader view 1000 ms later.
 */
package belvomex.com.charge.fragments

import android.os.Handler

class CardReaderPaymentSuccessRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished()

        fragment.showHideLoadingLayout(false)
        // Handler() binds to the calling thread's looper, so the delayed hide runs on the same
        // thread as this run().
        Handler().postDelayed(HideCardReaderViewAfterSuccessRunnable(fragment), 1000)

    }

}
