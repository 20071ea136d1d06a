// Stand-in for the card-reader SDK's internal REST client (com.stripe.jvmcore): only the base-URL hook
// that the vendored com.melnonex code implements.
package com.stripe.jvmcore.restclient

class RestClient {
    interface BaseUrlProvider {
        fun getBaseUrl(): String
    }
}
