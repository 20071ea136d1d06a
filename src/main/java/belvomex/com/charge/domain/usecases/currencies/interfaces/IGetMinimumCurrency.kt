/*
 * Declares a suspending call that yields one matched currency as a Result.
 */
package belvomex.com.charge.domain.usecases.currencies.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse

interface IGetMinimumCurrency {
    suspend operator fun invoke(): Result<CurrencyResponse>
}
