/*
 * Runs the approval-mode use case for a PIN on viewModelScope and publishes the outcome as a
 * LoginViewState through LiveData. A failed Result or a false value becomes
 * ApprovalModeActivationFailed, and true becomes ApprovalModeActivationSuccess. Observers only get
 * the read-only viewState.
 */
package belvomex.com.charge.ui.login.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belvomex.com.charge.domain.usecases.login.interfaces.IEnableApprovalMode
import belvomex.com.charge.utils.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val approvalModeUC: IEnableApprovalMode
) : ViewModel() {

    private val _viewState = MutableLiveData<LoginViewState>()
    val viewState: LiveData<LoginViewState> = _viewState.asLiveData()

    fun enableApprovalMode(pin: String) {
        viewModelScope.launch {
            val result = approvalModeUC.execute(pin)

            if (result.isFailure) setViewState(ApprovalModeActivationFailed)
            else if (result.isSuccess) handleSuccessResult(result.getOrNull())

        }
    }

    private fun handleSuccessResult(success: Boolean?) {
        // A successful Result carrying null emits nothing, so the previous state stays as it was.
        if (success != null) {
            if (success) setViewState(ApprovalModeActivationSuccess)
            else setViewState(ApprovalModeActivationFailed)
        }
    }

    private fun setViewState(newViewState: LoginViewState) {
        // Setting value needs the main thread, which holds here because the coroutine resumes on
        // viewModelScope's main dispatcher after execute returns.
        _viewState.value = newViewState
    }
}
