// Stand-in for the card-reader SDK's error type, delivered through the callbacks' onFailure.
package com.stripe.stripeterminal.external.models

class TerminalException(
    val errorMessage: String,
    cause: Throwable? = null,
) : Exception(errorMessage, cause)
