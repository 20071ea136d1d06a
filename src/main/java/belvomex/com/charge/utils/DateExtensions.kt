package belvomex.com.charge.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time, in the device's formats, of a time given in seconds since the epoch.
 */
fun convertLongToTime(context: Context, time: Long): String {
    val date = Date(time * 1000)
    return "${DateFormat.getDateFormat(context).format(date)} ${DateFormat.getTimeFormat(context).format(date)}"
}

@JvmName("convertLongToTimeOf")
fun Context.convertLongToTime(time: Long): String = convertLongToTime(this, time)

/**
 * Date, in the device's format, of a time given in seconds since the epoch.
 */
fun convertLongToDate(context: Context, time: Long): String = DateFormat.getDateFormat(context).format(Date(time * 1000))

/**
 * Date and time of an ISO-8601 UTC date such as "2024-05-01T13:45:00Z"; the text as given when it
 * is not one.
 */
fun Context.convertToFullDate(isoDate: String): String {
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val date = runCatching { parser.parse(isoDate) }.getOrNull() ?: return isoDate
    return "${DateFormat.getLongDateFormat(this).format(date)} ${DateFormat.getTimeFormat(this).format(date)}"
}
