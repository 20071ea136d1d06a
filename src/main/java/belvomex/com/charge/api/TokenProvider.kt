/*
 * Supplies Stripe Terminal with connection tokens by requesting one through a new RetrofitClient
 * on each fetch and reporting the result through the SDK callback.
 */
package belvomex.com.charge.api

import android.util.Log
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import belvomex.com.charge.data.repositories.network.api.RetrofitClient

class TokenProvider : ConnectionTokenProvider {

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        try {
            // This runs synchronously on the calling thread, and only ConnectionTokenException is
            // caught, so other exceptions propagate instead of reaching onFailure.
            val response = RetrofitClient().createConnectionToken()
            callback.onSuccess(response)
        } catch (e: ConnectionTokenException) {
            Log.v("TOKENPROVIDERRRFAILEDDDD", e.message.toString())
            callback.onFailure(e)
        }
    }
}
