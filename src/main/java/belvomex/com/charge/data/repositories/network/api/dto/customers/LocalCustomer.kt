package belvomex.com.charge.data.repositories.network.api.dto.customers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A customer in the provider's shape, with invoice_settings.default_payment_method expanded.
 * The provider keeps one "name"; it is read as firstName. Every parameter has a default, so Gson
 * builds through the no-argument constructor and absent keys keep these values.
 */
data class LocalCustomer(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("invoice_settings")
    val invoiceSettings: InvoiceSettings = InvoiceSettings()
) : Serializable
