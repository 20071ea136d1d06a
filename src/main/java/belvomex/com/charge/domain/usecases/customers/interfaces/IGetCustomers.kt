/*
 * Contract for fetching local customers, wrapped in a Result that can carry failure.
 */
package belvomex.com.charge.domain.usecases.customers.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer

interface IGetCustomers {
    suspend operator fun invoke(): Result<List<LocalCustomer>>
}
