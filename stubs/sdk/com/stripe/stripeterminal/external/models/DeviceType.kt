// Stand-in for the card-reader SDK's reader device types: a Bluetooth card reader and the phone itself
// (Tap to Pay).
package com.stripe.stripeterminal.external.models

enum class DeviceType {
    STRIPE_M2,
    COTS_DEVICE,
}
