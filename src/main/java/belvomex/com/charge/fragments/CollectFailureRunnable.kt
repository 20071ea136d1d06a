package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * No payment intent to collect with: the terminal's message is shown and the loading layout hidden.
 */
class CollectFailureRunnable(
    private val fragment: AddTapToPayLocationFragment,
    private val exception: TerminalException
) : Runnable {
    override fun run() {
        fragment.context?.let {
            Toast.makeText(it, exception.errorMessage, Toast.LENGTH_SHORT).show()
        }
        fragment.showHideLoadingLayout(false)
    }
}
