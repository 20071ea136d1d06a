package belvomex.com.charge.data.repositories.network.api.dto.customers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A customer's invoice settings; default_payment_method must come expanded, as an object.
 */
data class InvoiceSettings(
    @SerializedName("default_payment_method")
    val defaultPaymentMethod: DefaultPaymentMethod = DefaultPaymentMethod()
) : Serializable
