/*
 * Fetches invoices from the repository on the injected IO dispatcher and converts each returned
 * DTO into a domain Invoice. Every outcome comes back as a Result. A success holds the converted
 * list. A failure holds the repository's exception, or a general ChargeException when none was
 * given. Anything thrown during the call also becomes a failure.
 */
package belvomex.com.charge.domain.usecases.payment_request.invoices

import belvomex.com.charge.data.repositories.invoice.interfaces.IInvoiceRepository
import belvomex.com.charge.domain.models.Invoice
import belvomex.com.charge.domain.usecases.payment_request.invoices.interfaces.IGetInvoices
import belvomex.com.charge.utils.IoDispatcher
import belvomex.com.charge.utils.exceptions.ChargeException
import belvomex.com.charge.utils.exceptions.ChargeExceptions

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class GetInvoices @Inject constructor(
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val invoiceRepository: IInvoiceRepository
): IGetInvoices {

    override suspend fun invoke(): Result<List<Invoice>> {
        return withContext(ioDispatcher) {
            // Throws if the coroutine was cancelled during the dispatcher switch, so the
            // repository is not called.
            ensureActive()
            try {
                val invoices = invoiceRepository.getInvoices()

                if (invoices.isSuccess) {
                    // A successful result without data yields an empty list
                    val data = mutableListOf<Invoice>()
                    // Each DTO is appended in order, so three DTOs yield three Invoices.
                    invoices.getOrNull()?.mapTo(data) {
                        Invoice.fromDTO(it)
                    }
                    return@withContext Result.success(data)
                } else {
                    return@withContext Result.failure(invoices.exceptionOrNull() ?: ChargeException(
                        ChargeExceptions.GENERAL_EXCEPTION
                    ))
                }
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }
}
