/*
 * Common type for both invoice-fetch states, so one viewState can carry either.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels

interface PaymentRequestViewState
