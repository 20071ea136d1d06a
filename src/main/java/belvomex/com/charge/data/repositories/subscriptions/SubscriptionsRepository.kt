/*
 * Fetches Stripe subscriptions and plans through StripeService, sending transactionsLimit as the
 * limit on each request. Both methods fail with GENERAL_EXCEPTION when the stored Stripe token is
 * blank. Otherwise they run the request through networkCall on the injected IO dispatcher. A
 * non-successful HTTP response becomes a NetworkException with the status code, error body and
 * message.
 */
package belvomex.com.charge.data.repositories.subscriptions

import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.network.api.services.StripeService
import belvomex.com.charge.data.repositories.subscriptions.interfaces.ISubscriptionsRepository
import belvomex.com.charge.utils.IoDispatcher
import belvomex.com.charge.utils.coroutines.networkCall
import belvomex.com.charge.utils.exceptions.ChargeException
import belvomex.com.charge.utils.exceptions.ChargeExceptions
import belvomex.com.charge.utils.exceptions.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubscriptionsRepository @Inject constructor(
	@IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
	private val stripeService: StripeService,
) : ISubscriptionsRepository {
	
	/**
	 * Page size passed as the limit on both requests.
	 */
	private val transactionsLimit = 20
	/**
	 * Read once when the repository is built; both blank checks use this captured value, while
	 * requests pass PrefsModels.bearerStripeAccessToken.
	 */
	private val stripeToken = PrefsModels.stripeAccessToken
	
	override suspend fun getSubscriptions(): Result<List<Subscription>> {
		
		// Checked before networkCall, so a blank token fails at once without switching
		// dispatchers.
		if (stripeToken.isBlank())
			return Result.failure(ChargeException(ChargeExceptions.GENERAL_EXCEPTION))
		
		return networkCall(coroutineDispatcher) {
			val response = stripeService.subscriptions(
				limit = transactionsLimit,
				authorization = PrefsModels.bearerStripeAccessToken
			)
			
			if (response.isSuccessful) {
				// A successful response with no body or no data yields an empty list rather than a
				// failure.
				val data = response.body()?.data ?: listOf()
				Result.success(data)
			} else {
				
				val message = response.message()
				// If errorBody is null, the string template stores the text "null" as raw.
				val error = NetworkException(
					errorCode = response.code(),
					raw = "${response.errorBody()?.string()}",
					headerMessage = message
				)
				Result.failure(error)
			}
		}
	}
	
	override suspend fun getPlans(): Result<List<Plan>> {
		
		return networkCall(coroutineDispatcher) {
			// Unlike getSubscriptions, this check runs inside networkCall and returns from the
			// lambda rather than from getPlans.
			if (stripeToken.isBlank()) return@networkCall Result.failure(
				ChargeException(
					ChargeExceptions.GENERAL_EXCEPTION
				)
			)
			val response = stripeService.plans(
				limit = transactionsLimit,
				authorization = PrefsModels.bearerStripeAccessToken
			)
			
			if (response.isSuccessful) {
				val data = response.body()?.data ?: listOf()
				Result.success(data)
			} else {
				
				val message = response.message()
				val error = NetworkException(
					errorCode = response.code(),
					raw = "${response.errorBody()?.string()}",
					headerMessage = message
				)
				Result.failure(error)
			}
		}
		
	}
}
