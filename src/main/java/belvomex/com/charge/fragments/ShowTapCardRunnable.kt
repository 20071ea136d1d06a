package belvomex.com.charge.fragments

import android.view.View

/**
 * Prompts for a card: hides the loading layout, shows the card reader view, and sets its text to
 * ask for a tap or insert.
 */
class ShowTapCardRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.showHideLoadingLayout(false)
        fragment.binding.cardReaderView.visibility = View.VISIBLE
        fragment.binding.cardReaderDescriptionTextView.text =
            "Please Tap or Insert Card"
    }
}
