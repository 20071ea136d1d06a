// Stand-in for the provider Android SDK's setup intent model, read from the provider API's JSON.
package com.stripe.android.model

import com.google.gson.JsonObject

data class SetupIntent(
    override val id: String?,
    override val clientSecret: String?,
    override val status: StripeIntent.Status?,
    val paymentMethodId: String?,
    /** The payment method, when the answer carries it expanded. */
    val paymentMethod: PaymentMethod? = null,
) : StripeIntent {
    internal companion object {
        fun fromJson(json: JsonObject): SetupIntent {
            val paymentMethod = json.get("payment_method")?.takeIf { it.isJsonObject }?.let { PaymentMethod.fromJson(it.asJsonObject) }
            return SetupIntent(
                id = json.text("id"),
                clientSecret = json.text("client_secret"),
                status = StripeIntent.Status.fromCode(json.text("status")),
                paymentMethodId = json.text("payment_method") ?: paymentMethod?.id,
                paymentMethod = paymentMethod,
            )
        }
    }
}
