/*
 * Kinds of ChargeException; each constant's name is that exception's message.
 */
package belvomex.com.charge.utils.exceptions

enum class ChargeExceptions {
    GENERAL_EXCEPTION
}
