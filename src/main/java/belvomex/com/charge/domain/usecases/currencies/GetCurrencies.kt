/*
 * Fetches every currency from the currencies repository and returns the repository's Result,
 * passing a failure on as a failure.
 */
package belvomex.com.charge.domain.usecases.currencies

import belvomex.com.charge.data.repositories.currencies.interfaces.ICurrenciesRepository
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetCurrencies
import javax.inject.Inject

class GetCurrencies @Inject constructor(
    private val currenciesRepository: ICurrenciesRepository
) : IGetCurrencies {
    override suspend fun invoke(): Result<List<CurrencyResponse>> {
        val result: Result<List<CurrencyResponse>> = currenciesRepository.getAllCurrencies()
        // If a failure somehow carries no exception, a plain Exception stands in, so the caller
        // still gets a cause.
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception())
        }
        return result
    }
}
