/*
 * Defines a suspend contract, callable as a function, that returns plans wrapped in Result.
 */
package belvomex.com.charge.domain.usecases.subscriptions.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.Plan

interface IGetPlans {
    suspend operator fun invoke(): Result<List<Plan>>
}
