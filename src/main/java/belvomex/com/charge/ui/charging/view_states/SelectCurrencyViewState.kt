/*
 * Describes the two outcomes the currency picker can show: a list of currencies to display, or a
 * failed load.
 */
package belvomex.com.charge.ui.charging.view_states

import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse

sealed interface SelectCurrencyViewState {
    data class SuccessCurrencyList(val currencyList: List<CurrencyResponse>) :
        SelectCurrencyViewState

    object ErrorCurrencyList : SelectCurrencyViewState
}
