/*
 * Fetches all customers as LocalCustomer entries by delegating straight to the customers
 * repository, which supplies both the list and any failure unchanged.
 */
package belvomex.com.charge.domain.usecases.customers

import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetCustomers
import javax.inject.Inject

class GetCustomers @Inject constructor(
    private val customersRepository: ICustomersRepository
) : IGetCustomers {
    override suspend fun invoke(): Result<List<LocalCustomer>> = customersRepository.getAllCustomers()
}
