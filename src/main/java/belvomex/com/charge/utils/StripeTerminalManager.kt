/*
 * Reports Stripe Terminal reader disconnection to a caller-supplied listener, and gathers static
 * payment-step entry points for ConnectCardReaderFragment. An instance needs a listener from
 * setOnStripeTerminalListener before disconnectReader is called, because the SDK callback reads
 * the lateinit listener. The companion functions keep no state. Each builds a helper bound to the
 * given fragment and runs it at once on the calling thread, except collectPaymentMethodCallback,
 * which returns a PaymentIntentCallback without running anything.
 */
package belvomex.com.charge.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import belvomex.com.charge.fragments.CardReaderPaymentSuccessRunnable
import belvomex.com.charge.fragments.ConnectCardReaderFragment
import belvomex.com.charge.fragments.PaymentConfirmationCallback
import belvomex.com.charge.fragments.PaymentErrorToastRunnable
import belvomex.com.charge.fragments.ProcessPaymentErrorRunnable
import belvomex.com.charge.fragments.ShowTapCardRunnable
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Manager class for handling Stripe Terminal interactions
 */
class StripeTerminalManager() {

    private var activityRef : FragmentActivity? = null

    /**
     * This is read only inside disconnectReader's SDK callbacks, and if it was never set, that
     * read throws UninitializedPropertyAccessException. Calling the setter again replaces it, so
     * only the latest listener gets results.
     */
    private lateinit var mOnStripeTerminalListener: OnStripeTerminalListener

    interface OnStripeTerminalListener {

        fun connectBluetoothReader(reader: Reader, errorMessage: String? = null)

        fun disconnectReader(success: Boolean)

        fun onStartInstallingUpdate(
            update: ReaderSoftwareUpdate,
            cancelable: Cancelable
        )
    }

    fun setOnStripeTerminalListener(onStripeTerminalListener: OnStripeTerminalListener) {
        this.mOnStripeTerminalListener = onStripeTerminalListener
    }

    fun disconnectReader() {
        // Success and failure both collapse to a Boolean, so the listener never sees the
        // TerminalException's details.
        Terminal.getInstance().disconnectReader(object : Callback {
            override fun onSuccess() {
                mOnStripeTerminalListener.disconnectReader(true)
            }

            override fun onFailure(e: TerminalException) {
                mOnStripeTerminalListener.disconnectReader(false)
            }
        })
    }

    // Currently does nothing with the given reader.
    fun connectBluetoothReader(reader: Reader, activity: Activity? = null) {
    }

    /**
     * The steps of ConnectCardReaderFragment's payment; each runs the fragment's matching helper.
     */
    companion object {
        fun paymentIntentCreated(fragment: ConnectCardReaderFragment) = ShowTapCardRunnable(fragment).run()

        /**
         * Unlike the other steps, nothing runs here: a new callback bound to the fragment is
         * returned for the caller to pass on.
         */
        fun collectPaymentMethodCallback(fragment: ConnectCardReaderFragment): PaymentIntentCallback =
            PaymentConfirmationCallback(fragment)

        fun paymentIntentFailure(fragment: ConnectCardReaderFragment, exception: TerminalException) =
            PaymentErrorToastRunnable(fragment, exception).run()

        fun paymentCaptured(fragment: ConnectCardReaderFragment) = CardReaderPaymentSuccessRunnable(fragment).run()

        fun paymentCaptureFailed(fragment: ConnectCardReaderFragment) = ProcessPaymentErrorRunnable(fragment).run()
    }
}
