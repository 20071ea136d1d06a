package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

/**
 * Property names double as JSON keys.
 */
data class AddressResponse(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val state: String?,
    val postal_code: String?,
    val country: String?
) : Serializable
