package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A subscription plan in the provider's shape, with its display name under "name".
 */
data class Plan(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("interval")
    val interval: String?,
    @SerializedName("interval_count")
    val intervalCount: Int?,
    @SerializedName("product")
    val product: String?
) : Serializable
