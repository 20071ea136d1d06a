/*
 * Singleton state meaning the add-customer step returned no params.
 */
package belvomex.com.charge.ui.customers.viewstates

object AddingCustomerFailed : CustomerViewState
