/*
 * Marks a postal address for kotlinx.serialization, using the property names as keys. Each field
 * is nullable and defaults to null, so a missing key decodes as null.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postal_code: String? = null,
    val country: String? = null
)
