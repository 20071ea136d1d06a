package belvomex.com.charge.fragments

import android.content.DialogInterface
import belvomex.com.charge.data.repositories.network.api.StripeManager

private class ResetAndReconnectReader(private val fragment: ConnectCardReaderFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.showHideLoadingLayout(true)
        //change variable in order reconect
        fragment.alreadyFound = false
        //save reader id
        fragment.disconnectedReaderSn = StripeManager.getInstance().connectedReaderSn
        //disconnect form reader the apps
        StripeManager.getInstance().connectedReaderSn = "-1"
        // Disconnect only after the previous serial is kept in disconnectedReaderSn; onConnect() then
        // starts a new connection.
        fragment.stripeTerminalManager.disconnectReader()
        fragment.onConnect()
    }
}

internal fun disconnectConfirmed(fragment: ConnectCardReaderFragment): (DialogInterface) -> Unit =
    ResetAndReconnectReader(fragment)
