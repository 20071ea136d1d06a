// Stand-in for the card-reader SDK's reader connection callback.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException

interface ReaderCallback {
    fun onSuccess(reader: Reader)

    fun onFailure(e: TerminalException)
}
