/*
 * Pairs a location id and display name with its AddressResponse.
 */
package belvomex.com.charge.data.repositories.network.api.dto

data class Location(
    val id: String,
    val display_name: String,
    val address: AddressResponse
)
