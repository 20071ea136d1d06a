/*
 * Lists the charge screen outcomes: minimum loaded with currency details, reformatted amount text,
 * minimum fetch or check failure, and an accepted amount.
 */
package belvomex.com.charge.ui.charging.viewmodels

sealed interface ChargeViewState {
    data class SuccessMinimumCurrency(val currencyCode: String, val currencySymbol: String) :
        ChargeViewState

    data class OnAmountChanged(val amount: String) : ChargeViewState

    object ErrorMinimumCurrency : ChargeViewState

    data class SuccessTransactionValidation(val amount: Double) : ChargeViewState
}
