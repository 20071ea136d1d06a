// Stand-in for the provider Android SDK's payment method model, read from the provider API's JSON.
package com.stripe.android.model

import com.google.gson.JsonObject

data class PaymentMethod(val id: String?) {
    /** The payer's details sent with a new payment method. */
    data class BillingDetails(val email: String? = null, val name: String? = null)

    internal companion object {
        fun fromJson(json: JsonObject) = PaymentMethod(id = json.text("id"))
    }
}
