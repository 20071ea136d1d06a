/*
 * Carries a nullable client_secret and a nullable error string from a payment intent fetch.
 */
package belvomex.com.charge.api.models

data class FetchPaymentIntentResponse (
    var client_secret: String?,
    var error: String?
)
