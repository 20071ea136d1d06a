/*
 * Shared string keys, the transaction ceiling, the database name and the base URLs of the two HTTP
 * APIs.
 */
package belvomex.com.charge

const val CONST_AMOUNT = "AMOUNT"

const val CONST_TOTAL_TAX_DOUBLE = "TOTAL_TAX_DOUBLE"

const val CONST_TOTAL_TIP = "TOTAL_TIP"

const val CONST_TOTAL_TIP_DOUBLE = "TOTAL_TIP_DOUBLE"

const val CONST_DESCRIPTION = "DESCRIPTION"

const val CONST_UUID = "UUID"

const val CONST_DATE = "DATE"

const val CONST_CARD = "CARD"

const val CONST_ITEMS = "ITEMS"

const val CONST_CUSTOMER = "CUSTOMER"

const val CONST_ERROR_MESSAGE = "ERROR"

const val CONST_READER = "READER"

const val ADD_LOCATION = "ADD_LOCATION"

const val CONST_PAYMENT_METHOD = "PAYMENT_METHOD"

const val CONST_INVOICE = "INVOICE"

const val CONST_PLAN = "PLAN"

const val CONST_EMAIL = "EMAIL"

const val AUTHORIZE_ONLY = "AUTHORIZE_ONLY"

const val CONST_DATABASE_NAME = "CHARGE_DATABASE"

/**
 * A Double with two decimals; 99999999.99 is the largest value it allows.
 */
const val MAX_TRANSACTION_AMOUNT = 99999999.99

const val IS_CARD_ENTRY = "IS_CARD_ENTRY"

/**
 * This is read once, when the file's top-level properties are first initialised, so setting the
 * property later in the process changes nothing.
 */
internal val API_URL_STRIPE = System.getProperty("charge.url.stripe") ?: "https://api.stripe.com/v1/"

/**
 * The system properties charge.url.stripe and charge.url.backend point the app at another server.
 */
internal val API_URL_CHARGE = System.getProperty("charge.url.backend") ?: "https://api.backend.example/"
