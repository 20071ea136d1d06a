/*
 * Hides the card reader view; ProcessPaymentErrorRunnable posts it 1000 ms after a payment error.
 */
package belvomex.com.charge.fragments

import android.view.View

class HideCardReaderViewAfterErrorRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.binding.cardReaderView.visibility = View.GONE
    }
}
