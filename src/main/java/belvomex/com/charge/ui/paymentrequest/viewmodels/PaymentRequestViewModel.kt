/*
 * Fetches invoices through the injected use case as soon as the view model is built, and publishes
 * the outcome as a view state. getInvoices turns a success into SuccessfullyFetchedInvoices and a
 * failure into ErrorOnFetchInvoices. Both go through setViewState into the single mutable holder
 * behind viewState.
 */
package belvomex.com.charge.ui.paymentrequest.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belvomex.com.charge.domain.usecases.payment_request.invoices.interfaces.IGetInvoices
import belvomex.com.charge.utils.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentRequestViewModel @Inject constructor(
    private val getInvoicesUC: IGetInvoices
) : ViewModel() {

    private val _viewState = MutableLiveData<PaymentRequestViewState>()
    val viewState: LiveData<PaymentRequestViewState> = _viewState.asLiveData()

    init {
        getInvoices()
    }

    fun setViewState(viewState: PaymentRequestViewState) {
        // Assigning value directly, not posting it, means callers must be on the main thread.
        _viewState.value = viewState
    }

    fun getInvoices() {
        // viewModelScope cancels this fetch when the view model is cleared and runs on the main
        // thread by default.
        viewModelScope.launch {

            getInvoicesUC.invoke().also { result ->
                when {
                    // Displaying the invoices...
                    result.isSuccess ->
                        setViewState(SuccessfullyFetchedInvoices(result.getOrNull()))

                    // Reporting the failure
                    result.isFailure ->
                        setViewState(ErrorOnFetchInvoices(result.exceptionOrNull()))
                }
            }
        }
    }


}
