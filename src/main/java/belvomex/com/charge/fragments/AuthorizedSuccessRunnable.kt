package belvomex.com.charge.fragments

import android.os.Handler

/**
 * An authorize-only payment is confirmed and left uncaptured; the result screen shows it as done.
 */
class AuthorizedSuccessRunnable(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished()
        fragment.showHideLoadingLayout(false)
        Handler().postDelayed(HideCardReaderAfterSuccessRunnable(fragment), 1000)
    }
}
