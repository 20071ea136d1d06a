/*
 * Shows a long toast with the connection error's message, then hides the loading layout.
 */
package belvomex.com.charge.fragments

import android.widget.Toast
import com.stripe.stripeterminal.external.models.TerminalException

class ConnectErrorToastRunnable(private val fragment: ConnectCardReaderFragment, private val e: TerminalException) : Runnable {
    override fun run() {
        val message: String = e.errorMessage
        // requireActivity() throws if the fragment is no longer attached, so the loader is not
        // hidden in that case.
        Toast.makeText(
            fragment.requireActivity(),
            message,
            Toast.LENGTH_LONG
        ).show()
        fragment.showHideLoadingLayout(false)
    }
}

/**
 * Calls run() directly rather than posting it, so the caller must already be on the UI thread.
 */
internal fun connectFailure(fragment: ConnectCardReaderFragment, e: TerminalException) =
    ConnectErrorToastRunnable(fragment, e).run()
