/*
 * Shows a short toast with the payment error's message, then hides the loading layout.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class PaymentErrorToastRunnable(private val fragment: ConnectCardReaderFragment, private val exception: TerminalException) : Runnable {
    override fun run() {
        // context is null when the fragment is detached; the toast is then skipped, but the loader
        // still hides.
        fragment.context?.apply {
            Toast.makeText(
                this,
                exception.errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
        fragment.showHideLoadingLayout(false)
    }
}
