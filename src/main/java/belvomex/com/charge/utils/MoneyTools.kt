package belvomex.com.charge.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.entities.TF_AMOUNT
import belvomex.com.charge.data.database.entities.TF_COMPOUNDED
import belvomex.com.charge.data.database.entities.TF_PERCENT
import belvomex.com.charge.data.database.entities.TF_TIP
import belvomex.com.charge.data.database.entities.TaxesFeesItem
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToLong

val symbols = listOf(".", "-", "+")
val allowedSymbols = listOf(',', '.')
/**
 * Converts amount in String format to Long format.
 *
 * @param string local amount in String based on default device Locale.
 * @return Parsed amount (in Long) based on default device Locale. Return 0 in case amount is empty
 * or contains any symbol defined in [symbols] list.
 */
fun convertStringAmountToLong(string: String): Long {
    // This matches the whole string only, so a lone ".", "-" or "+" returns 0 but "1.5" is still
    // parsed.
    if (string.isEmpty() || symbols.contains(string)) {
        return 0
    }
    val numberFormat = NumberFormat.getInstance(Locale.getDefault())
    return try {
        // Uses the device locale: "12,34" under a comma-decimal locale gives 12.34, times 100
        // rounded to 1234. Parsing stops at the first character it cannot read.
        val parsed = numberFormat.parse(string)
        ((parsed?.toDouble() ?: 0.0) * 100).roundToLong()
    } catch (nfe: ParseException) {
        0L
    }
}

fun convertStringAmountToDouble(string: String): Double {
    // Reads the amount in the default locale, as convertDoubleAmountToString writes it: "1,234.5"
    // under en-US and "1.234,5" under de-DE both give 1234.5.
    val separators = DecimalFormatSymbols.getInstance()
    val decimalText =
        string.replace(separators.groupingSeparator.toString(), "").replace(separators.decimalSeparator, '.')
    return decimalText.toDoubleOrNull() ?: 0.0
}

fun Char.isNumber(): Boolean {
    return if (this.toString().isNotEmpty()) {
        // True only for the ASCII digits 0 to 9.
        this.toString().matches(Regex("\\d+"))
    } else {
        false
    }
}

/**
 * Converts amount in String format to Long format.
 *
 * @param string local amount in String based on default device Locale.
 * @return Parsed amount (in Long) based on default device Locale. Return 0 in case amount is empty
 * or contains any symbol defined in [symbols] list.
 */
fun convertStringAmountToLongF(string: String): Long {
    if (string.isEmpty() || string == "." || string == "-" || string == "+") {
        return 0
    }
    val numberFormat = NumberFormat.getInstance(Locale.getDefault())
    // A ParseException reaches the caller here. The result is rounded to whole cents, so 0.29
    // gives 29.
    val parsed = numberFormat.parse(string)
    return (parsed?.toDouble()?.times(100))?.roundToLong() ?: 0
}

/**
 * Converts amount in String format to Long format.
 *
 * @param string local amount in String based on default device Locale.
 * @return Parsed amount (in Long) based on default device Locale. Return 0 in case amount is empty
 * or contains any symbol defined in [symbols] list.
 */
fun convertStringAmountToLongF1(string: String): Long {
    if (string.isEmpty() || string == "." || string == "-" || string == "+") {
        return 0
    }
    var amountToProcess = string
    // The comma becomes a decimal point, so "12,5" gives 1250. "1,234.5" fails to parse and gives
    // 0.
    amountToProcess = amountToProcess.replace(",", ".")
    return try {
        (amountToProcess.toDoubleOrNull()?.times(100))?.roundToLong() ?: 0
    } catch (nfe: NumberFormatException) {
        0
    }
}

/**
 * Converts amount in Number format to String representation format.
 *
 * @receiver amount in Number format.
 * @return amount in String format.
 */
fun Number.toCurrencyString(
    ctx: Context,
    withCurrencySymbol: Boolean = true
): String {
    // Uses the default locale's grouping and decimal mark: 1234.5 gives "1,234.50" under en-US.
    val format = NumberFormat.getNumberInstance()
    format.maximumFractionDigits = 2
    format.minimumFractionDigits = 2
    return if (withCurrencySymbol) {
        // Currency.getInstance throws for an unknown code, and the symbol is always put in front.
        getCurrencyWithCode(ctx,PrefsModels.currencyCode) + format.format(this)
    } else {
        format.format(this).toString()
    }
}

/**
 * Converts amount in Long format to String representation format.
 *
 * @param amount in Long format.
 * @return amount in String format.
 */
fun convertLongAmountToString(amount: Long): String {
    val format = NumberFormat.getNumberInstance()
    format.maximumFractionDigits = 2
    format.minimumFractionDigits = 2
    // The input is in cents: 123456 gives "1,234.56" under en-US.
    return format.format(amount.toDouble().div(100.0))
}


/**
 * Converts amount in Double format to String representation format.
 *
 * @param amount in Double format.
 * @return amount in String format.
 */

fun convertDoubleAmountToString(amount: Double): String {
    val format = NumberFormat.getNumberInstance()
    format.maximumFractionDigits = 2
    format.minimumFractionDigits = 2
    return format.format(amount)
}

/**
 * Calculates [percent] percent of an amount in String format, as Long.
 *
 * @param strAmount local amount in String based on default device Locale.
 * @return Parsed amount (in Long) based on default device Locale.
 */
fun getPercentAmountOf(strAmount: String, percent: Int): Long {
    val absoluteValue = convertStringAmountToLong(strAmount)
    // Here percent is a whole percentage: "10.00" with 15 gives 1000 * 15 / 100 = 150, using
    // integer division.
    return absoluteValue * percent / 100
}

/**
 * Applies items in list order up to stopToPosition inclusive. Each percentage is taken on the
 * running total, so earlier items raise later ones.
 */
fun getAmountAfterTaxesAndFees(
    taxesFeesItems: List<TaxesFeesItem>,
    amount: Long,
    stopToPosition: Int,
    tipPercent: Long,
    isTypeFlat: Boolean
): Long {
    var newAmount = amount
    taxesFeesItems.forEachIndexed { index, item ->
        if (index <= stopToPosition) {
            // item types: 0 tip, 1 flat, 2 percent, 3 compound
            when (item.type) {
                TF_TIP -> {
                    newAmount +=
                        if (isTypeFlat) tipPercent else getPercentAmountOf(
                            newAmount, tipPercent
                        )
                }
                TF_AMOUNT -> newAmount += item.amount
                TF_PERCENT -> newAmount += getPercentAmountOf(newAmount, item.amount)
                TF_COMPOUNDED -> newAmount += getCompoundedAmountOf(newAmount, item.amount)
            }
        }
    }
    return newAmount
}
/**
 * Same as getAmountAfterTaxesAndFees, applied to the whole list.
 */
fun getTaxesAndFees(
    taxesFeesItems: List<TaxesFeesItem>,
    amount: Long,
    tipPercent: Long,
    isTypeFlat: Boolean
): Long {
    var newAmount = amount
    taxesFeesItems.forEach { item ->
        // item types: 0 tip, 1 flat, 2 percent, 3 compound
        when (item.type) {
            TF_TIP -> {
                newAmount +=
                    if (isTypeFlat) tipPercent else getPercentAmountOf(
                        newAmount, tipPercent
                    )
            }
            TF_AMOUNT -> newAmount += item.amount
            TF_PERCENT -> newAmount += getPercentAmountOf(newAmount, item.amount)
            TF_COMPOUNDED -> newAmount += getCompoundedAmountOf(newAmount, item.amount)
        }
    }
    return newAmount
}

fun getCurrencyWithCode(context: Context, code: String): String {
    val currency: Currency = Currency.getInstance(code.uppercase())
    return currency.getSymbol(Locale.getDefault(Locale.Category.DISPLAY))
}
fun removeNonAlphanumericCharactersToLong(text: String): Long {
    val regex = Regex("[^A-Za-z0-9]")
    // Letters survive the filter, so any left in the text make toLong throw. "$ 1,234.50" gives
    // 123450.
    return regex.replace(text, "").toLong()
}
fun getPercentAmountOf(amount: Long, percent: Long): Long {
    // percent is in hundredths of a percent: 825 (8.25%) on 2000 gives 165, truncated.
    return (percent.toDouble() / 10000 * amount).toLong()
}
fun getCompoundedAmountOf(amount: Long, percent: Long): Long {
    val rat = (percent.toDouble() / 10000)
    // Gross-up factor r/(1-r): at 2000 (20%) it is 0.25, so 2000 gains 500, and 500 is 20% of
    // 2500. A rate of 10000 makes the factor infinite.
    val coeff =  rat / (1 - rat)
    return (amount * (coeff)).toLong()
}

/**
 * An extension method to EditText which adds a text changed listener + a callback method invoked
 * after text changed in edit text,
 *
 * @param afterTextChanged is the callback method.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable arrives as the string "null".
            afterTextChanged.invoke(editable.toString())
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

@JvmName("convertStringAmountToLongOf")
fun String.convertStringAmountToLong(): Long = convertStringAmountToLong(this)

@JvmName("convertStringAmountToLongFOf")
fun String.convertStringAmountToLongF(): Long = convertStringAmountToLongF(this)

@JvmName("convertStringAmountToDoubleOf")
fun String.convertStringAmountToDouble(): Double = convertStringAmountToDouble(this)

@JvmName("convertLongAmountToStringOf")
fun Long.convertLongAmountToString(): String = convertLongAmountToString(this)

fun convertLongAmountToString(amount: Int): String = convertLongAmountToString(amount.toLong())

@JvmName("getPercentAmountOfOf")
fun String.getPercentAmountOf(percent: Int): Long = getPercentAmountOf(this, percent)

@JvmName("removeNonAlphanumericCharactersToLongOf")
fun String.removeNonAlphanumericCharactersToLong(): Long = removeNonAlphanumericCharactersToLong(this)

@JvmName("getCurrencyWithCodeOf")
fun Context.getCurrencyWithCode(code: String): String = getCurrencyWithCode(this, code)
