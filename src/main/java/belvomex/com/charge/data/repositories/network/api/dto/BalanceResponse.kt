package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The provider's balance: funds per currency, in minor units.
 */
data class BalanceResponse(
    @SerializedName("available")
    val available: List<Amount>,
    @SerializedName("pending")
    val pending: List<Amount>
) {
    data class Amount(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("currency")
        val currency: String
    )
}
