/*
 * Suspending contract that returns domain invoices inside a Result; GetInvoices implements it.
 */
package belvomex.com.charge.domain.usecases.payment_request.invoices.interfaces

import belvomex.com.charge.domain.models.Invoice

interface IGetInvoices {

    suspend operator fun invoke(): Result<List<Invoice>>
}
