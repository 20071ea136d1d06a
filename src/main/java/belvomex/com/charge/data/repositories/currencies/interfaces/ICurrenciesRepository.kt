/*
 * Declares loading all currencies as a Result, implemented by CurrenciesRepository.
 */
package belvomex.com.charge.data.repositories.currencies.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse

interface ICurrenciesRepository {
    suspend fun getAllCurrencies(): Result<List<CurrencyResponse>>
}
