/*
 * Singleton view state signalling that the subscriptions request did not succeed.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

object SubscriptionConnectionError : SubscriptionsViewState
