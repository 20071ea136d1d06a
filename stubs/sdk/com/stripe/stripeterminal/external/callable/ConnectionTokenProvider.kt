// Stand-in for the card-reader SDK's hook through which the app supplies connection tokens.
package com.stripe.stripeterminal.external.callable

interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
