/*
 * Fetches invoices from the HTTP service and returns them as a Result rather than the raw
 * response. A Stripe access token captured when the repository is built gates every call. The
 * request itself runs through networkCall on the injected I/O dispatcher, with a bearer token read
 * fresh each time.
 */
package belvomex.com.charge.data.repositories.invoice

import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.invoice.interfaces.IInvoiceRepository
import belvomex.com.charge.data.repositories.network.api.dto.InvoiceResponse
import belvomex.com.charge.data.repositories.network.api.services.HerokuService
import belvomex.com.charge.utils.IoDispatcher
import belvomex.com.charge.utils.coroutines.networkCall
import belvomex.com.charge.utils.exceptions.ChargeException
import belvomex.com.charge.utils.exceptions.ChargeExceptions
import belvomex.com.charge.utils.exceptions.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class InvoiceRepository @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val herokuService: HerokuService,
) : IInvoiceRepository {

    /**
     * Read once at construction, so a token stored later is not seen by this instance.
     */
    private val stripeToken = PrefsModels.getStripeAccessToken()

    override suspend fun getInvoices(): Result<List<InvoiceResponse>> {
        // An empty token fails at once with a general error, and no request is made.
        if (stripeToken.isEmpty()) {
            return Result.failure(ChargeException(ChargeExceptions.GENERAL_EXCEPTION))
        }

        return networkCall(coroutineDispatcher) {
            val bearerToken = PrefsModels.getBearerToken()
            val response = herokuService.getInvoices(bearerToken)

            if (response.isSuccessful){
                // A successful response with no body becomes an empty list instead of a failure.
                Result.success(response.body() ?: emptyList())
            } else {
                val exceptionCode = response.code()
                val exceptionMessage = response.message()
                // A missing error body becomes an empty string, so the failure still carries the
                // code, status message and error text.
                val errorMessage = response.errorBody()?.string().orEmpty()
                Result.failure(NetworkException(exceptionCode, exceptionMessage, errorMessage))
            }
        }
    }
}
