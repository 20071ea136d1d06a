/*
 * Sets the reader description text to "Processing..."; PaymentConfirmationCallback posts it to the
 * UI thread.
 */
package belvomex.com.charge.fragments

class ProcessingTextRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        fragment.binding.cardReaderDescriptionTextView.text = "Processing..."
    }
}
