/*
 * Hides the fragment's card reader view with GONE, so it stops taking layout space.
 */
package belvomex.com.charge.fragments

import android.view.View

class HideCardReaderAfterFailureRunnable(
    private val fragment: AddTapToPayLocationFragment
) : Runnable {
    override fun run() {
        fragment.binding.cardReaderView.visibility = View.GONE
    }
}
