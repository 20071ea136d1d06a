/*
 * Success view state holding the fetched invoices, nullable because it receives getOrNull's
 * result.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels

import belvomex.com.charge.domain.models.Invoice

data class SuccessfullyFetchedInvoices(val invoices: List<Invoice>?) : PaymentRequestViewState
