package belvomex.com.charge.utils.exceptions

/**
 * A failure of the app's own, named by its kind.
 */
class ChargeException(val type: ChargeExceptions) : Exception(type.name)
