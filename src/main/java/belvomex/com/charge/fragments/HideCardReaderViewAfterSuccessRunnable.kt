/*
 * Hides the card reader view; CardReaderPaymentSuccessRunnable posts it 1000 ms after a successful
 * payment.
 */
package belvomex.com.charge.fragments

import android.view.View

class HideCardReaderViewAfterSuccessRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.binding.cardReaderView.visibility = View.GONE
    }
}
