/*
 * Posted by MakePaymentNestedSuccessCallback when confirming the intent fails. It logs a verbose
 * entry, toasts the exception message if a context is attached, then hides the loading layout.
 */
package belvomex.com.charge.fragments

import android.util.Log
import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class MakePaymentNestedFailureRunnable(val paymentFragment: PaymentFragment, val exception: TerminalException) : Runnable {
    override fun run() {
        Log.v("aqui4", "")
        paymentFragment.context?.also {
            Toast.makeText(it, exception.errorMessage, Toast.LENGTH_SHORT).show()
        }
        paymentFragment.showHideLoadingLayout(false)
    }
}
