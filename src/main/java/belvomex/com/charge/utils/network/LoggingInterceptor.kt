package belvomex.com.charge.utils.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL and the answer's status and time. Headers are not logged,
 * so no credentials reach the log.
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.method} ${request.url} (${tookMs}ms)")
        return response
    }

    private companion object {
        const val TAG = "Network"
    }
}
