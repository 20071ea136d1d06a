/*
 * Backs an add-customer screen: it tracks whether the card input is valid and whether a name has
 * been typed, and it emits CardAndNameAreValid once both are true. setupIntent first fetches a
 * client secret. It then passes that secret, the card params and the customer id to the
 * add-customer use case. That use case's callback publishes success or failure. isLoading is
 * raised when the work starts and lowered on each exit path.
 */
package belvomex.com.charge.ui.customers.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvinia.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmSetupIntentParams

import belvomex.com.charge.domain.usecases.customers.interfaces.IAddCustomer
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetSetupIntent
import belvomex.com.charge.ui.customers.viewstates.AddingCustomerFailed
import belvomex.com.charge.ui.customers.viewstates.AddingCustomerSuccess
import belvomex.com.charge.ui.customers.viewstates.CardAndNameAreValid
import belvomex.com.charge.ui.customers.viewstates.CustomerViewState
import belvomex.com.charge.ui.customers.viewstates.FailedAuthenticationCall
import belvomex.com.charge.utils.asLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

class CustomerViewModel @Inject constructor(
    private val addCustomer: IAddCustomer,
    private val getSetupIntent: IGetSetupIntent
) : ViewModel() {

    private val _viewState = MutableLiveData<CustomerViewState>()
    /**
     * Observers read whatever state setViewState last assigned.
     */
    val viewState: LiveData<CustomerViewState> = _viewState.asLiveData()
    var customerTextFilled = false
    var isValidCard = false

    private val _isLoading = ObservableBoolean(false)
    val isLoading: ObservableBoolean
        get() = _isLoading

    /**
     * Only a valid card triggers the check. Passing false just clears the flag and emits nothing,
     * so an earlier CardAndNameAreValid stays the current state.
     */
    fun setIsValidCard(isValid: Boolean) {
        isValidCard = isValid
        if (isValid) {
            checkValidCardAndName()
        }
    }

    /**
     * Both flags must be true; for example, a valid card with an empty name emits nothing.
     */
    private fun checkValidCardAndName() {
        if (isValidCard && customerTextFilled) {
            setViewState(CardAndNameAreValid)
        }
    }

    /**
     * Null or empty text clears customerTextFilled.
     */
    fun onTextChanged(customerName: CharSequence?) {
        customerTextFilled = customerName.isNotNullOrEmpty()
        if (customerTextFilled) {
            checkValidCardAndName()
        }
    }

    /**
     * Loading is raised before the coroutine starts. A failed fetch emits
     * FailedAuthenticationCall. A success with a null secret only lowers loading and emits no
     * state.
     */
    fun setupIntent(cardParams: CardParams, customerId: String) {
        _isLoading.set(true)
        viewModelScope.launch {
            getSetupIntent().let { result ->
                if (result.isFailure) {
                    _isLoading.set(false)
                    setViewState(FailedAuthenticationCall)
                } else if (result.isSuccess) {
                    val clientSecret = result.getOrNull()
                    if (clientSecret != null) {
                        addCustomer(cardParams, customerId, clientSecret)
                    } else {
                        _isLoading.set(false)
                    }
                }
            }
        }
    }

    /**
     * Loading stays raised until onSuccessCustomerAdded runs. The explicit .invoke targets the
     * injected use case, not this same-named method.
     */
    private suspend fun addCustomer(
        cardParams: CardParams,
        customerId: String,
        intentClientSecret: String
    ) {
        _isLoading.set(true)
        addCustomer.invoke(cardParams, customerId, intentClientSecret, ::onSuccessCustomerAdded)
    }

    /**
     * Null params count as failure; loading is lowered in both cases.
     */
    private fun onSuccessCustomerAdded(consumerParams: ConfirmSetupIntentParams?) {
        _isLoading.set(false)
        consumerParams?.let {
            setViewState(AddingCustomerSuccess(it))
        } ?: setViewState(AddingCustomerFailed)
    }

    private fun handleSuccessAddCustomer(result: Result<ConfirmSetupIntentParams>) {
        result.getOrNull()?.let {
            setViewState(AddingCustomerSuccess(it))
        } ?: setViewState(AddingCustomerFailed)
    }

    /**
     * This assigns value directly, and LiveData requires that on the main thread.
     */
    private fun setViewState(newViewState: CustomerViewState) {
        _viewState.value = newViewState
    }
}
