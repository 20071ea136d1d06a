/*
 * Hides the loading layout and shows the card reader view. Because it touches views directly, it
 * must run on the main thread.
 */
package belvomex.com.charge.fragments

import android.view.View

public class PaymentSuccessUiTask(private val fragment: AddTapToPayLocationFragment) : Runnable {
    override fun run() {
        fragment.showHideLoadingLayout(false)
        fragment.binding.cardReaderView.visibility  = View.VISIBLE
    }
}
