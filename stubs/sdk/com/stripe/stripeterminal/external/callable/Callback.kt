// Stand-in for the card-reader SDK's result callback (com.stripe.stripeterminal.external.callable.Callback).
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()

    fun onFailure(e: TerminalException)
}
