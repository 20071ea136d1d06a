package belvomex.com.charge.fragments

import android.os.Handler
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Collecting the payment method failed; the result screen shows the terminal's message.
 */
class ConfirmFailureRunnable(
    private val fragment: AddTapToPayLocationFragment,
    private val exception: TerminalException
) : Runnable {
    override fun run() {
        fragment.goToPaymentFinished(exception.errorMessage)
        fragment.showHideLoadingLayout(false)
        Handler().postDelayed(HideCardReaderAfterFailureRunnable(fragment), 1000)
    }
}
