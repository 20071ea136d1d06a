/*
 * Loads the currency list through the injected use case and keeps it in memory, so onTextChanged
 * filters locally without another request. Both paths publish SuccessCurrencyList through
 * viewState and clear isLoading. Filtering before a successful load works on an empty list.
 */
package belvomex.com.charge.ui.charging.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetCurrencies
import belvomex.com.charge.ui.charging.view_states.SelectCurrencyViewState
import belvomex.com.charge.utils.asLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class SelectCurrencyViewModel @Inject constructor(
    private val getCurrencies: IGetCurrencies
) : ViewModel() {

    /**
     * Holds the full list from the last successful load; every filter starts from it, not from an
     * earlier filtered result.
     */
    private var currencies: List<CurrencyResponse> = ArrayList()

    //Estado de carga. False por defecto
    val isLoading = ObservableBoolean(false)

    //Vista de estados del viewmodel.
    private val _viewState = MutableLiveData<SelectCurrencyViewState>()
    val viewState: LiveData<SelectCurrencyViewState> = _viewState.asLiveData()

    private fun setViewState(newState: SelectCurrencyViewState) {
        isLoading.set(false)
        _viewState.postValue(newState)
    }

    fun getCurrencies() {
        isLoading.set(true)

        viewModelScope.launch {
            // Explicit invoke: a bare call would resolve to this member function
            val result = getCurrencies.invoke()

            if (result.isSuccess) {
                // A success carrying null gives an empty list rather than an error state.
                currencies = result.getOrNull() ?: emptyList()
                setViewState(SelectCurrencyViewState.SuccessCurrencyList(currencies))
            } else {
                setViewState(SelectCurrencyViewState.ErrorCurrencyList)
            }
        }
    }

    fun onTextChanged(filter: String) {

        // An empty filter restores the whole list.
        val filteredList = if (filter.isEmpty()) {
            currencies
        } else {
            currencies.filter {
                // Case-insensitive substring match on either the code or the display name; for
                // example, "eu" matches code EUR.
                it.code.contains(filter, true) || it.displayName.contains(
                    filter, true
                )
            }
        }
        setViewState(SelectCurrencyViewState.SuccessCurrencyList(filteredList))
    }


}
