// Stand-in for the card-reader SDK's error for a connection token that could not be fetched.
package com.stripe.stripeterminal.external.models

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)
