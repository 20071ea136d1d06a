// Stand-in for the provider Android SDK's parameters to confirm a setup intent with a payment method.
package com.stripe.android.model

data class ConfirmSetupIntentParams(
    val paymentMethodId: String,
    val clientSecret: String,
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodId: String, clientSecret: String) = ConfirmSetupIntentParams(paymentMethodId, clientSecret)
    }
}
