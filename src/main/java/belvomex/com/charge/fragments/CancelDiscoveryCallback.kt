package belvomex.com.charge.fragments

import android.util.Log
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Only logs the outcome under tag "Terminal"; a failed cancellation is not rethrown or retried.
 */
class CancelDiscoveryCallback : Callback {
    override fun onSuccess() {
        Log.d("Terminal", "Discovery cancellation successful")
    }

    override fun onFailure(e: TerminalException) {
        Log.e("Terminal", "Failed to cancel discovery: ${e.message}")
    }
}

internal fun cancelCallback(): Callback = CancelDiscoveryCallback()
