/*
 * Declares invoice retrieval as a suspending call that reports success or failure through a
 * Result.
 */
package belvomex.com.charge.data.repositories.invoice.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.InvoiceResponse

interface IInvoiceRepository {
    suspend fun getInvoices(): Result<List<InvoiceResponse>>
}
