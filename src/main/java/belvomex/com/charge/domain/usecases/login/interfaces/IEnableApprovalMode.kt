/*
 * Contract for enabling approval mode with a PIN and reporting whether it matched.
 */
package belvomex.com.charge.domain.usecases.login.interfaces

interface IEnableApprovalMode {
    suspend fun execute(pin: String) : Result<Boolean>
}
