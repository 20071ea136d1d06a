// Stand-in for the card-reader SDK's payment intent: the provider API's intent as the stand-in Terminal
// last saw it, plus the payment method collected on the reader.
package com.stripe.stripeterminal.external.models

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class PaymentIntent(
    val id: String?,
    val amount: Long,
    val currency: String?,
    val status: String?,
    val captureMethod: String?,
    val clientSecret: String?,
    val paymentMethodId: String?,
) {
    internal companion object {
        fun fromJson(json: JsonObject) = PaymentIntent(
            id = json.text("id"),
            amount = json.get("amount")?.takeUnless { it.isJsonNull }?.asLong ?: 0L,
            currency = json.text("currency"),
            status = json.text("status"),
            captureMethod = json.text("capture_method"),
            clientSecret = json.text("client_secret"),
            paymentMethodId = json.get("payment_method")?.let { if (it.isJsonObject) it.asJsonObject.text("id") else it.textOrNull() },
        )

        private fun JsonObject.text(name: String) = get(name)?.textOrNull()

        private fun JsonElement.textOrNull() = if (isJsonPrimitive) asString else null
    }
}
