/*
 * Describes a currency by code, country code, display name and Double minimum.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class CurrencyResponse(
    val code: String,
    val countryCode: String,
    val displayName: String,
    val minimum: Double
) : Serializable
