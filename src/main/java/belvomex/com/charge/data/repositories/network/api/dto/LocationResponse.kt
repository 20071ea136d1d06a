/*
 * Wraps a list of Location entries under one data property.
 */
package belvomex.com.charge.data.repositories.network.api.dto

data class LocationResponse(
    val data: List<Location>
)
