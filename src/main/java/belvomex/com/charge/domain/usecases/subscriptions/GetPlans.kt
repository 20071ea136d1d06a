/*
 * Passes plan retrieval straight to the subscriptions repository and returns its Result unchanged.
 * Unlike GetInvoices, it does no dispatcher switch, mapping or error handling of its own.
 */
package belvomex.com.charge.domain.usecases.subscriptions

import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.data.repositories.subscriptions.interfaces.ISubscriptionsRepository
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetPlans

import javax.inject.Inject

class GetPlans @Inject constructor(
    private val subscriptionRepository: ISubscriptionsRepository
): IGetPlans {

    override suspend fun invoke(): Result<List<Plan>> {
        return subscriptionRepository.getPlans()
    }
}
