// Stand-in for the provider Android SDK's result callback (payments-core 16.x); called on the main thread.
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
