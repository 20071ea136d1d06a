/*
 * Reports a terminal failure by showing the exception's error message in a long toast, then hides
 * the fragment's loading layout so the screen is usable again.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class ConnectFailureRunnable(
    private val fragment: AddTapToPayLocationFragment,
    private val exception: TerminalException,
) : Runnable {
    override fun run() {
        val message = exception.errorMessage
        Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_LONG).show()
        fragment.showHideLoadingLayout(false)
    }
}
