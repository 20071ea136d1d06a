/*
 * Singleton plans view state signalling that the plans request did not succeed.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

object ErrorFetchingPlans : PlansViewState
