/*
 * Builds the finished screen for a failed payment-intent step. It passes the formatted current
 * time, the exception's message and the amount label's text as "DATE", "ERROR" and "AMOUNT"
 * arguments. It then hides the loader and disconnects the reader.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import com.stripe.stripeterminal.external.models.TerminalException
import belvomex.com.charge.utils.replaceFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentFailedRunnable(private val exception: TerminalException, private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        val paymentFinishedFragment = PaymentFinishedFragment()
        val args = Bundle()
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault())
        val dateFormatted = simpleDateFormat.format(date)
        args.putString("DATE", dateFormatted)
        args.putString("ERROR", exception.errorMessage)
        // The amount is copied as the displayed text, not parsed as a number.
        args.putString("AMOUNT", fragment.binding.amountTextView.text.toString())
        paymentFinishedFragment.setArguments(args)
        fragment.replaceFragment(true, paymentFinishedFragment)
        fragment.showHideLoadingLayout(false)
        fragment.stripeTerminalManager.disconnectReader()
    }
}
