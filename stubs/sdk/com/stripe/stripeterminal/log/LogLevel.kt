// Stand-in for the card-reader SDK's log level (com.stripe.stripeterminal.log.LogLevel).
package com.stripe.stripeterminal.log

enum class LogLevel {
    VERBOSE,
}
