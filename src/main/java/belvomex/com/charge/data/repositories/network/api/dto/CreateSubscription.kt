/*
 * Gson reads the subscription_status and payment_intent_status keys into two nullable strings,
 * both marked @Expose.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateSubscription(

    @Expose
    @SerializedName("subscription_status")
    val subscriptionStatus: String?,

    @Expose
    @SerializedName("payment_intent_status")
    val paymentIntentStatus: String?,

)
