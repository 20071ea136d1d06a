/*
 * Reports a failure from MakePaymentCallback: toasts the exception message if the fragment has a
 * context, then hides the loading layout.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class MakePaymentFailureRunnable(val paymentFragment: PaymentFragment, val exception: TerminalException) : Runnable {
    override fun run() {
        paymentFragment.context?.also {
            Toast.makeText(it, exception.errorMessage, Toast.LENGTH_SHORT).show()
        }
        paymentFragment.showHideLoadingLayout(false)
    }
}
