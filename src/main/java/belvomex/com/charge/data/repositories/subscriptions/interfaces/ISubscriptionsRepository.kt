/*
 * Declares the suspend contract for loading plans and subscriptions, with failures returned as
 * Result values.
 */
package belvomex.com.charge.data.repositories.subscriptions.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.data.repositories.network.api.dto.Subscription

interface ISubscriptionsRepository {
    suspend fun getPlans(): Result<List<Plan>>
    suspend fun getSubscriptions(): Result<List<Subscription>>
}
