/*
 * Singleton state emitted when fetching the setup-intent client secret fails.
 */
package belvomex.com.charge.ui.customers.viewstates

object FailedAuthenticationCall : CustomerViewState {

}
