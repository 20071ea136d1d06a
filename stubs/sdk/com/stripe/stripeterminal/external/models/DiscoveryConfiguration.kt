// Stand-in for the card-reader SDK's discovery settings (3.x sealed shapes): Bluetooth readers or the
// phone's own NFC reader (Tap to Pay).
package com.stripe.stripeterminal.external.models

sealed class DiscoveryConfiguration {
    data class BluetoothDiscoveryConfiguration(
        val timeout: Int = 0,
        val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()

    data class LocalMobileDiscoveryConfiguration(
        val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()
}
