/*
 * Fetches the currency list from HerokuService and wraps the outcome in a Result, declining to
 * make the request when the stored Stripe access token is blank. The request runs through
 * networkCall on the injected IO dispatcher. A successful response with no body becomes an empty
 * list, and a non-success status becomes a NetworkException carrying the code, message and error
 * body.
 */
package belvomex.com.charge.data.repositories.currencies

import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.currencies.interfaces.ICurrenciesRepository
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.data.repositories.network.api.services.HerokuService
import belvomex.com.charge.utils.IoDispatcher
import belvomex.com.charge.utils.coroutines.networkCall
import belvomex.com.charge.utils.exceptions.ChargeException
import belvomex.com.charge.utils.exceptions.ChargeExceptions
import belvomex.com.charge.utils.exceptions.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CurrenciesRepository @Inject constructor(
    private val herokuService: HerokuService,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : ICurrenciesRepository {

    /**
     * Read once when the repository is constructed, so the blank check below uses that value
     * rather than a fresh read.
     */
    private val stripeToken = PrefsModels.stripeAccessToken

    override suspend fun getAllCurrencies(): Result<List<CurrencyResponse>> {
        if (stripeToken.isBlank()) return Result.failure(ChargeException(ChargeExceptions.GENERAL_EXCEPTION))

        return networkCall(coroutineDispatcher) {
            val response = herokuService.currencies()

            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                Result.failure(NetworkException(response.code(), response.message(), response.errorBody()?.string().orEmpty()))
            }
        }
    }
}
