/*
 * Defines a suspend contract, callable as a function, that returns subscriptions wrapped in
 * Result.
 */
package belvomex.com.charge.domain.usecases.subscriptions.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.Subscription

interface IGetSubscriptions {
    suspend operator fun invoke(): Result<List<Subscription>>
}
