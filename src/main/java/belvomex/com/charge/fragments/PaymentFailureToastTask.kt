/*
 * Shows the terminal error message in a short toast, which is skipped when there is no context. It
 * always hides the loading layout.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class PaymentFailureToastTask(private val fragment: AddTapToPayLocationFragment,private  val exception: TerminalException) : Runnable {
    override fun run() {
        fragment.context?.let {
            Toast.makeText(it, exception.errorMessage, Toast.LENGTH_SHORT).show()
        }
        fragment.showHideLoadingLayout(false)

    }
}
