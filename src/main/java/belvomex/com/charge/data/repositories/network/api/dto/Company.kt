/*
 * Holds a company's address and phone, with a kotlinx.serialization serializer generated.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class Company(
    val address: Address, val phone: String
)
