// Stand-in for the provider Android SDK's payment method model, read from the provider API's JSON.
package com.stripe.android.model

import com.google.gson.JsonObject

data class PaymentMethod(val id: String?, val customerId: String? = null) {
    internal companion object {
        fun fromJson(json: JsonObject) = PaymentMethod(id = json.text("id"), customerId = json.text("customer"))
    }
}
