/*
 * Runnable that toasts a Stripe Terminal exception's error message, then hides the fragment's
 * loading layout.
 */
package belvomex.com.charge.fragments

import android.content.Context
import android.widget.Toast

import com.stripe.stripeterminal.external.models.TerminalException

private class PaymentFailureToastRunnable(
    private val fragment: PaymentFragment,
    private val exception: TerminalException
) : Runnable {
    override fun run() {
        fragment.context?.let {
            Toast.makeText(
                it, exception.errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs even when the fragment has no context, so loading is hidden whether or not the
        // toast appeared.
        fragment.showHideLoadingLayout(false)
    }

}
