/*
 * Failure view state holding the error from a failed invoice fetch, which may be null.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels

data class ErrorOnFetchInvoices(val error: Throwable?) : PaymentRequestViewState
