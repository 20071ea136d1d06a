/*
 * Opens the payment finished screen after a failed confirmation. The arguments carry the current
 * time, the exception's message and the shown amount text. It then hides the loading layout and
 * disconnects the reader.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import com.stripe.stripeterminal.external.models.TerminalException
import belvomex.com.charge.utils.replaceFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentFailedFromIntentRunnable(private val exception: TerminalException, private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        val paymentFinishedFragment = PaymentFinishedFragment()
        val args = Bundle()
        val date = Date()
        // The pattern yields abbreviated weekday, full month name, day, and 12-hour zero-padded
        // time with an AM/PM marker, in the device's default locale.
        val simpleDateFormat = SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault())
        val dateFormatted = simpleDateFormat.format(date)
        args.putString("DATE", dateFormatted)
        args.putString("ERROR", exception.errorMessage)
        args.putString("AMOUNT", fragment.binding.amountTextView.text.toString())
        paymentFinishedFragment.setArguments(args)
        fragment.replaceFragment(true, paymentFinishedFragment)
        fragment.showHideLoadingLayout(false)
        // Disconnect comes last, after the amount text has been read from the binding.
        fragment.stripeTerminalManager.disconnectReader()
    }
}
