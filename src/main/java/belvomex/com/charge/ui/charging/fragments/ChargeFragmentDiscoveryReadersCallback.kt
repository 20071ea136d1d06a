package belvomex.com.charge.ui.charging.fragments

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Callback for the discover readers operation; both outcomes are ignored.
 */
private class ChargeFragmentDiscoveryReadersCallback : Callback {
    /**
     * Discovery errors end here without being rethrown or passed to the view.
     */
    override fun onFailure(e: TerminalException) {

    }

    override fun onSuccess() {

    }
}
