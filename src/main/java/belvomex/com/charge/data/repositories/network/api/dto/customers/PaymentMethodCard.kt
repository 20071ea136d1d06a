package belvomex.com.charge.data.repositories.network.api.dto.customers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card of a saved payment method, with camel-case names over the provider's keys.
 */
data class PaymentMethodCard(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("last4")
    val last4: String?,
    @SerializedName("exp_month")
    val expMonth: Int,
    @SerializedName("exp_year")
    val expYear: Int
) : Serializable
