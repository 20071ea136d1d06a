// Stand-in for the card-reader SDK's connection settings (3.x sealed shapes): the location a reader
// is registered to.
package com.stripe.stripeterminal.external.models

sealed class ConnectionConfiguration {
    abstract val locationId: String

    data class BluetoothConnectionConfiguration(override val locationId: String) : ConnectionConfiguration()

    data class LocalMobileConnectionConfiguration(override val locationId: String) : ConnectionConfiguration()
}
