package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The payment method attached, and the customer it now belongs to.
 */
data class AttachPmCustomer(
    @SerializedName("id")
    val id: String?,
    @SerializedName("customer")
    val customer: String?
)
