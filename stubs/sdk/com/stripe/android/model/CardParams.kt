// Stand-in for the provider Android SDK's card details as entered (payments-core 16.x CardParams).
package com.stripe.android.model

class CardParams @JvmOverloads constructor(
    number: String,
    val expMonth: Int,
    val expYear: Int,
    internal val cvc: String? = null,
    var name: String? = null,
) {
    internal val number = number.filter { it.isDigit() }

    val last4: String
        get() = number.takeLast(4)
}
