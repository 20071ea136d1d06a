package belvomex.com.charge.api

import android.util.Log
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.Reader

/**
 * Terminal-wide events given to Terminal.initTerminal. A dropped reader is only logged; the screens
 * find it through Terminal.getInstance().connectedReader.
 */
class TerminalEventListener : TerminalListener {

    override fun onUnexpectedReaderDisconnect(reader: Reader) {
        Log.v("TERMINAL", "Reader disconnected: " + (reader.serialNumber ?: ""))
    }
}
