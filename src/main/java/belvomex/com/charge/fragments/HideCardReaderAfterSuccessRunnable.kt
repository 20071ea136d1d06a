/*
 * Sets the fragment's card reader view to GONE, removing it from the layout after a successful
 * payment.
 */
package belvomex.com.charge.fragments

import android.view.View

class HideCardReaderAfterSuccessRunnable(
    private val fragment: AddTapToPayLocationFragment
) : Runnable {
    override fun run() {
        fragment.binding.cardReaderView.visibility = View.GONE
    }
}
