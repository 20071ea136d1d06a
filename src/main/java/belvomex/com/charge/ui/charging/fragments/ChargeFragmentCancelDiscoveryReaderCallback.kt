package belvomex.com.charge.ui.charging.fragments

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Callback for cancelling reader discovery; both outcomes are ignored.
 */
private class ChargeFragmentCancelDiscoveryReaderCallback : Callback {
    /**
     * A failed cancel is not rethrown, retried or shown to the user.
     */
    override fun onFailure(e: TerminalException) {

    }

    override fun onSuccess() {

    }
}
