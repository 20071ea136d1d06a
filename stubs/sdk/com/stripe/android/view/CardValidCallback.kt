// Stand-in for the provider Android SDK's card input validity listener (payments-core 16.x).
package com.stripe.android.view

interface CardValidCallback {
    fun onInputChanged(isValid: Boolean, invalidFields: Set<Fields>)

    enum class Fields {
        Number,
        Expiry,
        Cvc,
    }
}
