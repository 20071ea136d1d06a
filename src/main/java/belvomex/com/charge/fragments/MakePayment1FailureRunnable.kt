/*
 * Reports a TerminalException by toasting its message when the fragment still has a context, then
 * hides the loading layout.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class MakePayment1FailureRunnable(val paymentFragment: PaymentFragment, val exception: TerminalException) : Runnable {
    override fun run() {
        paymentFragment.context?.also {
            Toast.makeText(it, exception.errorMessage, Toast.LENGTH_SHORT)
                .show()
        }
        paymentFragment.showHideLoadingLayout(false)
    }

}
