/*
 * Shows the generic error string as a short toast when the fragment still has a context, then
 * hides the loading layout either way.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import belvomex.com.charge.R

class MakePaymentErrorRunnable(val paymentFragment: PaymentFragment) : Runnable {
    override fun run() {
        paymentFragment.context?.also {
            Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show()
        }
        paymentFragment.showHideLoadingLayout(false)
    }
}
