/*
 * Singleton state emitted once the card is valid and a name is entered.
 */
package belvomex.com.charge.ui.customers.viewstates

object CardAndNameAreValid : CustomerViewState
