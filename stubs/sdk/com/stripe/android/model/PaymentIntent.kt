// Stand-in for the provider Android SDK's payment intent model, read from the provider API's JSON.
package com.stripe.android.model

import com.google.gson.JsonObject

data class PaymentIntent(
    override val id: String?,
    override val clientSecret: String?,
    override val status: StripeIntent.Status?,
) : StripeIntent {
    internal companion object {
        fun fromJson(json: JsonObject) = PaymentIntent(
            id = json.text("id"),
            clientSecret = json.text("client_secret"),
            status = StripeIntent.Status.fromCode(json.text("status")),
        )
    }
}

internal fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
