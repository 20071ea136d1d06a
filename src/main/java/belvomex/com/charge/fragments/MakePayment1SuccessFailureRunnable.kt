/*
 * Posted to the UI thread when the step reported to MakePayment1SuccessCallback fails, and shows a
 * PaymentFinishedFragment recording the failed charge. The email without spaces, the card's last
 * four digits, the current time, the error message and the currency-formatted total travel as
 * string arguments. The fragment is then replaced in and the loading layout hidden.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import com.stripe.stripeterminal.external.models.TerminalException
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.replaceFragment
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class MakePayment1SuccessFailureRunnable(val paymentFragment: PaymentFragment, val exception: TerminalException) : Runnable {
    override fun run() {
        val paymentFinishedFragment = PaymentFinishedFragment()
        val args = Bundle()
        args.putString("EMAIL", paymentFragment.binding.editEmail.text.toString().replace(" ", ""))
        args.putString(
            "CARD",
            paymentFragment.binding.cardInputWidget.cardParams?.last4
        )
        args.putString(
            "DATE",
            SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(
                Date()
            )
        )
        args.putString("ERROR", exception.errorMessage)
        // Currency.getInstance throws if the stored code is not a supported ISO 4217 code; the
        // symbol is prepended to the converted total.
        args.putString(
            "AMOUNT",
            Currency.getInstance(PrefsModels.currencyCode).symbol + convertLongAmountToString(paymentFragment.totalAmount())
        )
        paymentFinishedFragment.arguments = args
        paymentFragment.replaceFragment(true, paymentFinishedFragment)
        paymentFragment.showHideLoadingLayout(false)
    }
}
