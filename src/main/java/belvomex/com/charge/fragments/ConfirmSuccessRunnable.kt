package belvomex.com.charge.fragments

import android.view.View

/**
 * The card was read; the card reader view stays up while the intent is confirmed.
 */
class ConfirmSuccessRunnable(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        fragment.showHideLoadingLayout(false)
        fragment.binding.cardReaderView.visibility = View.VISIBLE
    }
}
