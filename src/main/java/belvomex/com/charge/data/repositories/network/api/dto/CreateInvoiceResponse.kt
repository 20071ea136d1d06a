/*
 * Wraps one nullable uuid string, marked java.io.Serializable.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class CreateInvoiceResponse(
    val uuid: String?
) : Serializable
