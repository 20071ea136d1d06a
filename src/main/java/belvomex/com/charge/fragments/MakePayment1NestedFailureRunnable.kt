/*
 * Posted to the UI thread by MakePayment1NestedSuccessCallback when confirmPaymentIntent fails,
 * and opens a PaymentFinishedFragment describing the failed charge. It bundles the typed email,
 * the card's last four digits, the current time, the terminal error message and the formatted
 * total. It then swaps that fragment in and hides the loading layout.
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

class MakePayment1NestedFailureRunnable(val paymentFragment: PaymentFragment, val exception: TerminalException) : Runnable {
    override fun run() {
        val paymentFinishedFragment = PaymentFinishedFragment()
        val args = Bundle()
        // Spaces are stripped so the email is passed without any blanks typed into the field.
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
        // Currency.getInstance throws if the stored code is not a supported ISO 4217 currency
        // code, so no result screen is shown in that case.
        args.putString(
            "AMOUNT",
            Currency.getInstance(PrefsModels.currencyCode).symbol + convertLongAmountToString(paymentFragment.totalAmount())
        )
        paymentFinishedFragment.arguments = args
        paymentFragment.replaceFragment(true, paymentFinishedFragment)
        paymentFragment.showHideLoadingLayout(false)
    }

}
