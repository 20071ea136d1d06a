/*
 * Implements the Stripe Terminal ReaderCallback, which gets a Reader when the operation succeeds
 * and a TerminalException when it fails.
 */
package belvomex.com.charge.ui.charging.fragments

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException

private class ChargeFragmentConnectTtpCallback : ReaderCallback {
    override fun onSuccess(reader: Reader) {

    }

    override fun onFailure(e: TerminalException) {

    }
}
