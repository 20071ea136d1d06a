/*
 * Marker type for subscription screen states such as SubscriptionsFetched and the two connection
 * errors.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

interface SubscriptionsViewState
