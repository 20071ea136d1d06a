/*
 * Loads all currencies, saves them into the StripeManager singleton, then picks the one whose code
 * matches the code StripeManager currently holds. A repository failure, a blank code or no match
 * each ends in a failed Result.
 */
package belvomex.com.charge.domain.usecases.currencies

import belvomex.com.charge.data.repositories.currencies.interfaces.ICurrenciesRepository
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetMinimumCurrency
import javax.inject.Inject

class GetMinimumCurrency @Inject constructor(
    private val currenciesRepository: ICurrenciesRepository
) : IGetMinimumCurrency {
    override suspend fun invoke(): Result<CurrencyResponse> {
        val result: Result<List<CurrencyResponse>> = currenciesRepository.getAllCurrencies()
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception())
        }
        val currencies = result.getOrThrow()
        // The list is saved before matching, so it stays stored even when the lookup then fails.
        StripeManager.getInstance().saveCurrencies(currencies)
        // The selected currency code is read once and matched against the loaded list
        val currencyCode = StripeManager.getRxCurrencyCode().value
        val needCurrency = currencies?.find { currencyResponse ->
            currencyResponse.code == currencyCode
        }
        // For example, a held code of "USD" with no "USD" entry in the list gives the "not found"
        // failure.
        return if (currencyCode.isBlank() || needCurrency == null) {
            Result.failure(Exception("Currency is not found on API"))
        } else {
            Result.success(needCurrency)
        }
    }
}
