/*
 * Contract for obtaining a setup intent as a String inside a Result.
 */
package belvomex.com.charge.domain.usecases.customers.interfaces

interface IGetSetupIntent {
    suspend operator fun invoke(): Result<String>
}
