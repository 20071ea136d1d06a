/*
 * Holds one invoice record, with every field nullable so absent values arrive as null.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class InvoiceResponse(
    val description: String?,
    val amount: Double?,
    val currency: String?,
    val created_date: String?,
    val status: String?,
    val uuid: String?
) : Serializable
