/*
 * Describes one payout; @SerializedName maps the destination and arrival_date keys onto camelCase
 * properties, and under Gson's Expose-only exclusion just those two properties would be kept.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PayoutResponse(
    val amount: Int,
    val currency: String,
    val bankAccount: Int,
    val card: Int,
    val id: String,
    val description: String,
    @SerializedName("destination")
    @Expose
    val destinationResponse: DestinationResponse?,
    @SerializedName("arrival_date")
    @Expose
    val arrivalDate: Long,
    val status: String

) : Serializable
