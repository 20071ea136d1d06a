/*
 * Marker type for every state CustomerViewModel publishes through viewState.
 */
package belvomex.com.charge.ui.customers.viewstates

interface CustomerViewState
