/*
 * Declares the customer operations as suspending calls that each report their outcome through a
 * Result.
 */
package belvomex.com.charge.data.repositories.customers.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer

interface ICustomersRepository {
    suspend fun getAllCustomers(): Result<List<LocalCustomer>>
    suspend fun setupIntent(): Result<String>
    suspend fun addCustomer(): Result<Boolean>
}
