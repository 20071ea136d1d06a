/*
 * Loads the customer list from StripeService and obtains a setup-intent client secret from
 * HerokuService, each returning a Result instead of throwing. Both network methods run through
 * networkCall on the injected IO dispatcher and first check the Stripe access token captured at
 * construction, failing with a general ChargeException if it is blank. The customer call
 * authenticates with the bearer form of the token, read from PrefsModels on each call, while the
 * setup-intent call sends the stored Stripe account id. Non-success HTTP responses become a
 * NetworkException with status code, message and error body.
 */
package belvomex.com.charge.data.repositories.customers

import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.data.repositories.network.api.services.HerokuService
import belvomex.com.charge.data.repositories.network.api.services.StripeService
import belvomex.com.charge.utils.IoDispatcher
import belvomex.com.charge.utils.coroutines.networkCall
import belvomex.com.charge.utils.exceptions.ChargeException
import belvomex.com.charge.utils.exceptions.ChargeExceptions
import belvomex.com.charge.utils.exceptions.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CustomersRepository @Inject constructor(
    private val stripeService: StripeService,
    private val herokuService: HerokuService,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : ICustomersRepository {

    /**
     * Captured at construction; later changes in PrefsModels do not affect the blank checks in
     * this class.
     */
    private val stripeAccessToken = PrefsModels.stripeAccessToken

    override suspend fun getAllCustomers(): Result<List<LocalCustomer>>  {
        return networkCall(coroutineDispatcher) {
            if (stripeAccessToken.isBlank()) {
                return@networkCall Result.failure(ChargeException(ChargeExceptions.GENERAL_EXCEPTION))
            }

            val bearerStripeAccessToken = PrefsModels.bearerStripeAccessToken
            val response = stripeService.customers(bearerStripeAccessToken)

            if (response.isSuccessful) {
                // A null body, or a body whose data is null, yields an empty list rather than a
                // failure.
                Result.success(response.body()?.data ?: emptyList())
            } else {
                Result.failure(NetworkException(response.code(), response.message(), response.errorBody()?.string().orEmpty()))
            }
        }

    }

    override suspend fun setupIntent(): Result<String> {
        return networkCall(coroutineDispatcher) {
            if (validateStripeToken()) {
                return@networkCall Result.failure(ChargeException(ChargeExceptions.GENERAL_EXCEPTION))
            }

            val stripeAccountId = PrefsModels.stripeAccountId
            val response = herokuService.setupIntent(stripeAccountId)

            if (response.isSuccessful) {
                val intentClientSecret = response.body()?.intentClientSecret
                // A successful response whose body or secret is null or blank still ends as a
                // failure, so callers only ever receive a non-blank secret.
                if (intentClientSecret.isNullOrBlank()) {
                    Result.failure(Error("Could not return setup intent"))
                } else {
                    Result.success(intentClientSecret)
                }
            } else {
                Result.failure(NetworkException(response.code(), response.message(), response.errorBody()?.string().orEmpty()))
            }
        }

    }

    /**
     * Returns true when the stored token is blank, meaning the caller must stop with a failure.
     */
    private fun validateStripeToken(): Boolean {
        return stripeAccessToken.isBlank()
    }

    override suspend fun addCustomer(): Result<Boolean> {
        return Result.success(true)
    }
}
