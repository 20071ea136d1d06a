/*
 * Loads subscriptions and then customers in sequence, and publishes the combined result as a
 * SubscriptionsViewState with an ObservableBoolean for loading. The load runs on construction and
 * again on each getSubscriptions call. Customers are requested only after subscriptions succeed
 * with a non-null list. isLoading is raised before launching and cleared on each completing path:
 * a subscription error, a null list, or after SubscriptionsFetched is posted.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetCustomers
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetSubscriptions
import belvomex.com.charge.utils.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionsViewModel @Inject constructor(
        private val getSubscriptionsUC: IGetSubscriptions,
        private val getCustomersUC: IGetCustomers) : ViewModel() {

    private val _viewState = MutableLiveData<SubscriptionsViewState>()
    val viewState: LiveData<SubscriptionsViewState> = _viewState.asLiveData()

    val isLoading = ObservableBoolean()

    init {
        getSubscriptions()
    }

    /**
     * Public, so code outside the ViewModel can also replace the current state.
     */
    fun setViewState(viewState: SubscriptionsViewState) {
        _viewState.value = viewState
    }

    fun getSubscriptions() {
        isLoading.set(true)
        viewModelScope.launch {
            val result = getSubscriptionsUC()
            if (result.isSuccess) {
                handleSubscriptionsFetched(result.getOrNull())
            } else {
                setViewState(SubscriptionConnectionError)
                isLoading.set(false)
            }
        }
    }

    private suspend fun handleSubscriptionsFetched(list: List<Subscription>?) {
        // A successful call that yields a null list posts no state; only the loading flag is
        // cleared.
        if (list == null) {
            isLoading.set(false)
            return
        }
        // Subscriptions without a plan are not shown
        val subscriptions = list.filter { it.plan != null }
        // Suspends until the customer request finishes, so both lists are posted together in one
        // state.
        val customers = getCustomers()
        setViewState(SubscriptionsFetched(subscriptions, customers))
        isLoading.set(false)
    }

    private suspend fun getCustomers(): List<LocalCustomer> {
        return withContext(viewModelScope.coroutineContext) {
            val result = getCustomersUC()
            if (result.isSuccess) {
                result.getOrNull() ?: emptyList()
            } else {
                // The empty list returned here lets the caller continue, so SubscriptionsFetched
                // with no customers is posted right after this error state.
                setViewState(CustomerConnectionError)
                emptyList()
            }
        }
    }
}
