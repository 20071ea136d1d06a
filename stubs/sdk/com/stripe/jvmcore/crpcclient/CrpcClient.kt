// Stand-in for the card-reader SDK's internal RPC client (com.stripe.jvmcore): only the base-URL hook
// that the vendored com.melnonex code implements.
package com.stripe.jvmcore.crpcclient

class CrpcClient {
    interface BaseUrlProvider {
        fun getBaseUrl(): String
    }
}
