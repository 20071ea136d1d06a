// Stand-in for the card-reader SDK's terminal-wide listener (given to Terminal.initTerminal).
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

interface TerminalListener {
    fun onUnexpectedReaderDisconnect(reader: Reader)
}
