/*
 * Pairs a country name with code2, marked java.io.Serializable.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class CountryResponse(
    val name: String, val code2: String
) : Serializable
