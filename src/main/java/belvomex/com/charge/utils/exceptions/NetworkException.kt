package belvomex.com.charge.utils.exceptions

/**
 * A non-2xx answer: its status code, status message and raw error body.
 */
class NetworkException(
    val errorCode: Int,
    val headerMessage: String,
    val raw: String
) : Exception("$errorCode $headerMessage")
