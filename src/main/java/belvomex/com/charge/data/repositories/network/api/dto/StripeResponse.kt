package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The provider's list object: {"object":"list","data":[...],"has_more":bool}.
 */
data class StripeResponse<T>(
    @SerializedName("data")
    val data: List<T>,
    @SerializedName("has_more")
    val hasMore: Boolean
)
