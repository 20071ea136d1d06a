package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

/**
 * Property names double as JSON keys.
 */
data class BillingDetails(
    val address: AddressResponse?,
    val email: String?,
    val name: String?,
    val phone: String?
) : Serializable
