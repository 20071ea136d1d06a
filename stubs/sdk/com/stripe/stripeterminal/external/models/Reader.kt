// Stand-in for the card-reader SDK's reader model; the stand-in Terminal discovers simulated readers.
package com.stripe.stripeterminal.external.models

data class Reader(
    val serialNumber: String?,
    val label: String?,
    val deviceType: DeviceType,
)
