/*
 * Gson maps the snake_case keys of a payment confirmation reply onto these fields; the strings are
 * nullable, while requiresAction and success are non-null Booleans.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmPayment(
    @Expose
    @SerializedName("error")
    val error: String?,

    @Expose
    @SerializedName("payment_intent_client_secret")
    val paymentIntentClientSecret: String?,

    @Expose
    @SerializedName("payment_intent_id")
    val paymentIntentId: String?,

    @Expose
    @SerializedName("requires_action")
    val requiresAction: Boolean,

    @Expose
    @SerializedName("success")
    val success: Boolean,
)
