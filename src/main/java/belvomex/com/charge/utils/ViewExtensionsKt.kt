package belvomex.com.charge.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun fromDoubleToMoneyFormat(amount: Double): String {
    val formatter = NumberFormat.getCurrencyInstance()
    return formatter.format(amount)
}
/**
 * Extension functions for formatting currency values
 */

/**
 * Converts a double value to a formatted money string based on the current locale
 * Example: 25.5 becomes "$25.50" in USA or "€25,50" in Portugal
 */
fun Double.toMoneyFormat(): String {
    val formatter = NumberFormat.getCurrencyInstance()
    val symbol =  Currency.getInstance(Locale.getDefault()).symbol
    val formattedAmount = formatter.format(this)
    // Moves the default locale's symbol to the front with one space, e.g. "$25.50" becomes "$
    // 25.50". Currency.getInstance throws IllegalArgumentException when the default locale has no
    // supported country.
    return "$symbol ${formattedAmount.replace(symbol, "").trim()}"
}

/**
 * Converts a formatted currency string to a double value
 * Example: "$25.50" in USA or "€25,50" in Portugal becomes 25.5
 *
 * Uses the String.fromCurrencyFormatToDouble() logic to extract numeric values
 * from the currency-formatted string
 */
fun CharSequence.fromCurrencyFormatToDouble(): Double {
    return this.toString().fromCurrencyFormatToDouble()
}

/**
 * String extension for converting a currency-formatted string to a double value
 * Example: "$25.50" becomes 25.5
 */
fun String.fromCurrencyFormatToDouble(): Double {
    var item = ""
    for (i in this.indices) {
        if (this[i].isNumber()) { item += this[i] }
    }
    val result = if (item.isEmpty()) 0.0 else item.toDouble()
    // The kept characters are read as a count of hundredths, so "$25.50" gives 2550 / 100 = 25.5
    // and "25" gives 0.25.
    return if (result != 0.0) result / 100f else 0.0
}

/**
 * Alternative implementation of fromCurrencyFormatToDouble which directly processes a string
 * Example: "$25.50" becomes 25.5
 */
fun currencyFormatToDouble(amount: String): Double {
    var item = ""
    for (i in amount.indices) {
        if (amount[i].isNumber()) { item += amount[i] }
    }
    val result = if (item.isEmpty()) 0.0 else item.toDouble()
    // Same digit handling as String.fromCurrencyFormatToDouble.
    return if (result != 0.0) result / 100f else 0.0
}

@JvmName("toMoneyFormatOf")
fun toMoneyFormat(amount: Double): String = amount.toMoneyFormat()
