/*
 * Requests a setup intent from the customers repository and returns its string Result unchanged,
 * adding no checks of its own.
 */
package belvomex.com.charge.domain.usecases.customers

import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetSetupIntent
import javax.inject.Inject

class GetSetupIntent @Inject constructor(
    private val customerRepository: ICustomersRepository
) : IGetSetupIntent {
    override suspend fun invoke(): Result<String> = customerRepository.setupIntent()
}
