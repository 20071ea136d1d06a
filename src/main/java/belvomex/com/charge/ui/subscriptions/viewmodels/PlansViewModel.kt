/*
 * Loads plans through the injected use case and exposes the outcome as a PlansViewState stream,
 * with a data-binding loading flag alongside it. The fetch runs once on construction and again on
 * each getPlans call. Each run raises isLoading, launches in viewModelScope, posts either
 * FetchedPlans or ErrorFetchingPlans, and then clears the flag.
 */
package belvomex.com.charge.ui.subscriptions.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetPlans
import belvomex.com.charge.utils.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlansViewModel @Inject constructor(private val getPlansUC: IGetPlans) : ViewModel() {

    private val _viewState = MutableLiveData<PlansViewState>()
    val viewState: LiveData<PlansViewState> = _viewState.asLiveData()

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    init {
        getPlans()
    }

    private fun setViewState(newViewState: PlansViewState) {
        _viewState.value = newViewState
    }

    fun getPlans() {
        isLoading.set(true)
        viewModelScope.launch {
            val result = getPlansUC()
            if (result.isSuccess) {
                // A success whose value is null still posts FetchedPlans, with an empty list
                // rather than the error state.
                setViewState(FetchedPlans(result.getOrNull() ?: emptyList()))
            } else {
                setViewState(ErrorFetchingPlans)
            }
            isLoading.set(false)
        }
    }
}
