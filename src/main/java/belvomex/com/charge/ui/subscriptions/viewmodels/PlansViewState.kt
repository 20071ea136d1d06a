/*
 * Marker type for plan screen states such as FetchedPlans and ErrorFetchingPlans.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

interface PlansViewState
