/*
 * Drives the charge screen. initView reads the stored currency code and then fetches the minimum
 * amount in a coroutine. Each later amount edit or validation emits a ChargeViewState through
 * viewState, and every emitted state also clears isLoading. Until that fetch succeeds,
 * minimumValue stays 0.0, so validateTransaction compares against zero.
 */
package belvomex.com.charge.ui.charging.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import belvomex.com.charge.MAX_TRANSACTION_AMOUNT
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetMinimumCurrency
import belvomex.com.charge.utils.asLiveData
import belvomex.com.charge.utils.fromCurrencyFormatToDouble
import belvomex.com.charge.utils.toMoneyFormat

import java.util.Currency

import javax.inject.Inject

import kotlinx.coroutines.launch

class ChargeViewModel @Inject constructor(private val getMinimumCurrency: IGetMinimumCurrency) :
    ViewModel() {

    private val _viewState = MutableLiveData<ChargeViewState>()
    val viewState: LiveData<ChargeViewState> = _viewState.asLiveData()
    val isLoading = ObservableBoolean(false)

    /**
     * -1.0 means no amount has been entered yet; validateTransaction then reports
     * ErrorMinimumCurrency, because -1.0 is below the default minimum of 0.0.
     */
    var transactionAmount: Double = -1.0
    var minimumValue: Double = 0.0
    var currencyCode = ""
    var currencySymbol = ""
    var currencyResponseSelected: CurrencyResponse? = null


    private fun setViewState(newState: ChargeViewState) {
        isLoading.set(false)
        // postValue can be called from any thread, but rapid posts are coalesced, so an observer
        // may only see the latest state.
        _viewState.postValue(newState)
    }

    fun initView() {
        isLoading.set(true)
        // Currency.getInstance throws IllegalArgumentException when the stored code is not a valid
        // ISO 4217 code.
        val currency = Currency.getInstance(PrefsModels.currencyCode)
        currencySymbol = currency.symbol
        currencyCode = currency.currencyCode
        minimumCurrency()
    }

    private fun minimumCurrency() {
        isLoading.set(true)
        viewModelScope.launch {
            val result = getMinimumCurrency()

            if (result.isSuccess) {
                // A success that carries null is treated the same as a failure.
                result.getOrNull()?.let {
                    setCurrency(it)
                } ?: setViewState(ChargeViewState.ErrorMinimumCurrency)

            } else {
                setViewState(ChargeViewState.ErrorMinimumCurrency)
            }
        }
    }

    private fun setCurrency(currencyResponse: CurrencyResponse) {
        minimumValue = currencyResponse.minimum
        currencyResponseSelected = currencyResponse
        setViewState(ChargeViewState.SuccessMinimumCurrency(currencyCode, currencySymbol))
    }

    fun onAmountChanged(amount: CharSequence) {
        val amountOnChange = amount.fromCurrencyFormatToDouble()

        // Values above MAX_TRANSACTION_AMOUNT are rejected. For example, if 10.0 is held and a
        // keystroke parses past the maximum, 10.0 is kept and formatted again, so the field
        // reverts.
        if (transactionAmount != amountOnChange && amountOnChange <= MAX_TRANSACTION_AMOUNT) {
            transactionAmount = amountOnChange
        }

        val textAmount = transactionAmount.toMoneyFormat()

        // Emitted even when the amount is unchanged, so the field is always rewritten with the
        // formatted text.
        setViewState(ChargeViewState.OnAmountChanged(textAmount))
    }


    fun validateTransaction() {
        isLoading.set(true)

        // An amount equal to the minimum passes.
        if (transactionAmount < minimumValue) {
            setViewState(ChargeViewState.ErrorMinimumCurrency)
        } else {
            setViewState(ChargeViewState.SuccessTransactionValidation(transactionAmount))
        }
    }


}
