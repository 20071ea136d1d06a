// Stand-in for the card-reader SDK's handle on a running operation (discovery, card collection).
package com.stripe.stripeterminal.external.callable

interface Cancelable {
    fun cancel(callback: Callback)
}
