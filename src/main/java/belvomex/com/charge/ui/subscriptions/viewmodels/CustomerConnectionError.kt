/*
 * Singleton subscriptions view state signalling that the customer list could not be loaded.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

object CustomerConnectionError : SubscriptionsViewState
