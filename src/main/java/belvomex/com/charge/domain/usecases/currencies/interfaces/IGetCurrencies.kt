/*
 * Declares a suspending call that yields the full currency list as a Result.
 */
package belvomex.com.charge.domain.usecases.currencies.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse

interface IGetCurrencies {
    suspend operator fun invoke(): Result<List<CurrencyResponse>>
}
