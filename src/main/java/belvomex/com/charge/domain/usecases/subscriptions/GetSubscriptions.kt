/*
 * Passes subscription retrieval straight to the subscriptions repository and returns its Result as
 * is. Which thread runs the call and how failures are reported depend entirely on that repository.
 */
package belvomex.com.charge.domain.usecases.subscriptions

import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.subscriptions.interfaces.ISubscriptionsRepository
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetSubscriptions

import javax.inject.Inject

class GetSubscriptions @Inject constructor(
    private val subscriptionsRepository: ISubscriptionsRepository
): IGetSubscriptions {

    override suspend fun invoke(): Result<List<Subscription>> {
        return subscriptionsRepository.getSubscriptions()
    }
}
