package belvomex.com.charge.data.repositories.network.api.dto.customers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A saved card payment method.
 */
data class DefaultPaymentMethod(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("card")
    val card: PaymentMethodCard? = null
) : Serializable
