/*
 * Checks a PIN against the approval PIN held by the shared StripeManager instance and switches
 * approval mode on when they match.
 */
package belvomex.com.charge.domain.usecases.login

import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.domain.usecases.login.interfaces.IEnableApprovalMode

import javax.inject.Inject

class EnableApprovalMode @Inject constructor(): IEnableApprovalMode {
    private val stripeManager = StripeManager.getInstance()

    override suspend fun execute(pin: String): Result<Boolean> {
        return try {
            // An exact string comparison, so any mismatch yields success(false) rather than a
            // failure.
            val response = pin == stripeManager.approvalPinPassword
            // Approval mode is enabled only on a match, never on a wrong PIN.
            if (response) stripeManager.enableApprovalMode()
            Result.success(response)
        } catch (ex: Exception) {
            // Exceptions thrown by the comparison or by enabling become a failed Result instead of
            // propagating.
            Result.failure(ex)
        }
    }
}
