/*
 * Text helpers that wrap strings as Editable, remove a locale's currency symbol and check e-mail
 * format with the platform pattern.
 */
package belvomex.com.charge.utils

import android.content.Context
import android.os.LocaleList
import android.text.Editable
import android.text.SpannableStringBuilder
import java.text.DecimalFormatSymbols

fun String.toEditable(): Editable = SpannableStringBuilder(this)
fun CharSequence.clean(ctx: Context): String {
    return this.toString().clean(ctx)
}
/**
 * Checks the configured locales in order and removes only the first currency symbol found. It
 * removes it from the untrimmed text, so "€ 5" gives " 5" and not "5".
 */
fun String.clean(ctx: Context): String {
    var stringWithoutSymbol = this.trim()
    val locales: LocaleList = ctx.resources.configuration.locales
    for (i in 0 until locales.size()) {
        val currencySymbol: String =
            DecimalFormatSymbols.getInstance(locales[i]).currencySymbol

        if (this.contains(currencySymbol)) {
            stringWithoutSymbol = this.replace(currencySymbol, "")
            break
        }
    }
    return stringWithoutSymbol
}

fun isEmailValid(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

@JvmName("isEmailValidOf")
fun String.isEmailValid(): Boolean = isEmailValid(this)
