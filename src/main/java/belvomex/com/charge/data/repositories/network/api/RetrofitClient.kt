/*
 * Builds Retrofit clients and requests a connection token for the Stripe Terminal SDK from the
 * charge backend. The getClient method lazily creates one client per RetrofitClient, with a short
 * connect timeout and a long read timeout. The createConnectionToken method builds a fresh
 * RetrofitClient and sends the stored Stripe JWT as a bearer header along with the account id. A
 * missing token, a rejected response or an I/O error each end in a ConnectionTokenException.
 */
package belvomex.com.charge.data.repositories.network.api

import android.util.Log
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.services.StripeService
import belvomex.com.charge.utils.network.LoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    /**
     * Set on the first getClient call and reused afterwards.
     */
    private var retrofit: Retrofit? = null

    fun getClient(baseUrl: String): Retrofit {
        // Once built, later calls ignore their baseUrl, so the first URL wins.
        if (retrofit == null) {
            val builder = OkHttpClient.Builder()
                .addInterceptor(LoggingInterceptor())

            // A connection must open within 5 seconds, but reading a response may take up to 2
            // minutes.
            builder.connectTimeout(5, TimeUnit.SECONDS)
            builder.readTimeout(2, TimeUnit.MINUTES)

            val httpClient = builder.build()

            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        return retrofit!!
    }

    @Throws(ConnectionTokenException::class)
    internal fun createConnectionToken(): String {
        try {
            // A new instance per call, so the getClient cache does not carry across token
            // requests.
            val mRetrofitClient = RetrofitClient()
            val retrofit = mRetrofitClient.getClient(API_URL_CHARGE)
            val service = retrofit.create(StripeService::class.java)
            var tp = ""
            // An empty stored JWT fails before any request is sent.
            if (PrefsModels.getStripeJwtToken() == "") {
                Log.v("TOKENPROVIDERRR failed2", "")
                throw ConnectionTokenException("Creating connection token failed")
            } else {
                // execute() is synchronous and blocks the calling thread until a response arrives
                // or a timeout is hit.
                val response = service.getConnectionToken("Bearer ${PrefsModels.getStripeJwtToken()}",
                    PrefsModels.getStripeAccountId()
                ).execute()
                Log.v("BEARER TOKEN", "")

                // A successful status with a null body is also treated as a failure.
                if (response.isSuccessful && response.body() != null) {
                    Log.v("TOKENPROVIDERRR not failed", "")
                    tp = response.body()!!.secret
                } else {
                    Log.v("TOKENPROVIDERRR failed1", "")
                    throw ConnectionTokenException("Creating connection token failed")
                }
            }
            return tp
        } catch (e: IOException) {
            Log.v("TOKENPROVIDERRR failed3", "")
            throw ConnectionTokenException("Creating connection token failed", e)
        }
    }
}
