/*
 * Shows one past charge passed in the fragment arguments and lets the user act on it: send a
 * receipt, refund, or capture or release a preauthorized payment. initViews reads the charge and
 * decides which buttons and which status text to show. initListeners routes each button to a
 * dialog flow. Each flow confirms with the user, calls StripeManager with a callback, logs the
 * result to Amplitude and PostHog under the same event name, shows a toast, and then leaves the
 * screen through onBackPressed whether the call succeeded or failed.
 */
package belvomex.com.charge.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.databinding.FragmentPreviousTransactionDetailBinding
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.convertLongToTime
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.getCurrencyWithCode
import belvomex.com.charge.utils.isEmailValid
import org.json.JSONObject
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.editText

class PreviousTransactionDetailFragment : Fragment() {

    private lateinit var binding: FragmentPreviousTransactionDetailBinding
    private var menuItem: MenuItem? = null
    private var isFrag: Boolean = true
    /**
     * Set from the arguments in initViews and read by the click listeners when a button is
     * pressed, so the listeners act on whatever charge is held at that moment.
     */
    var charge: Charge? = null

    companion object{
        const val OPTION_REFUND = 0
        const val OPTION_SEND_RECEIPT = 1
        const val OPTION_CAPTURE = 2
        const val OPTION_RELEASE = 3
        /**
         * Action strings passed to capturePayment; the same call serves both capture and release,
         * and only this value tells them apart.
         */
        const val CAPTURE = "capture"
        const val RELEASE = "release"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This resource title is shown only until onResume, which runs later and replaces it with
        // the literal "Transactions".
        actionBarTitle(resources.getString(R.string.previous_transactions))
        setHasOptionsMenu(true)

        // binding is lateinit and must be assigned here, because onViewCreated reads it right away
        // in initViews and initListeners.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_previous_transaction_detail, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        isFrag = true
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Transactions")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    private fun initViews(){
        // Precondition: the arguments must hold a Serializable Charge under "charge". The non-null
        // cast throws if the key is missing or holds another type.
        charge = arguments?.getSerializable("charge") as Charge

        charge?.run {
            val autorizeOnly = this.metadata.authorize_only

            // authorize_only can arrive as a raw "Metadata(authorize_only=...)" string; strip the wrapper
            val autorizeOnlyWithoutParenthesis = autorizeOnly?.replace("Metadata(", "")
            // Removing the wrapper pieces one at a time turns "Metadata(authorize_only=true)" into
            // "true". A plain "true" passes through unchanged, and a null value stays null and
            // never matches below.
            val autorizeOnlyWithoutClosingParenthesis = autorizeOnlyWithoutParenthesis?.replace(")", "")
            val autorizeOnlyfinal = autorizeOnlyWithoutClosingParenthesis?.replace("authorize_only=", "")

            Log.v("autorizeOnlyautorizeOnly", autorizeOnlyfinal ?: "")
            // Preauthorized state: authorize-only, not refunded and not captured. Here only
            // capture and release make sense, so the refund and receipt buttons are hidden.
            if(autorizeOnlyfinal == "true" && !this.refunded && !this.captured){
                binding.captureButton.visibility = View.VISIBLE
                binding.releaseButton.visibility = View.VISIBLE

                binding.refundReceiptButton.visibility = View.GONE
                binding.sendReceiptButton.visibility = View.GONE
            }

            // A refunded charge can't be refunded again. This check is separate from the one
            // above, so it also applies to charges that are not authorize-only.
            if(this.refunded){
                binding.refundReceiptButton.visibility = View.GONE
            }

            binding.transactionIdEditText.setText(this.chargeId.toString())
            binding.transactionDateEditText.setText(requireActivity().convertLongToTime(this.created))
            binding.currencyTextView.text = this.currency?.uppercase()
            // Builds the total as the currency prefix from getCurrencyWithCode followed by the
            // formatted amount, with no separator between them.
            binding.totalFeesTextView.text = "${getCurrencyWithCode(requireActivity(), this.currency)}${convertLongAmountToString(this.amount)}"

            // Comparing with == true means a null paid value is treated like false and shows
            // "Payment failed". The preauthorized test repeats the button condition above, so the
            // status text and the buttons stay in step.
            if(this.paid == true){
                if(autorizeOnlyfinal == "true" && !this.refunded && !this.captured){
                    binding.statusTextView.text = "Payment preauthorized"
                }else {
                    binding.statusTextView.text = "Payment successful"
                }
            }else{
                binding.statusTextView.text = "Payment failed"
            }
        }


    }

    private fun initListeners(){
        binding.sendReceiptButton.setOnClickListener {
            charge?.let {
                sendReceipt(it)
            }
        }
        binding.refundReceiptButton.setOnClickListener {
            charge?.let {
                showDialogRefundAmount(it)
            }
        }

        binding.captureButton.setOnClickListener {
            charge?.let {
                capture(it, CAPTURE)
            }
        }

        binding.releaseButton.setOnClickListener {
            charge?.let {
                release(it, RELEASE)
            }
        }
    }

    fun sendReceipt(charge: Charge){
        // This placeholder is replaced inside customView by the field the dialog builds. The
        // positive button reads the variable at click time, so it sees the replacement.
        var editText = EditText(context)

        context?.alert(getString(R.string.send_receipt), "") {
            customView {
                textInputLayout{
                    editText = editText {
                        hint = resources.getString(R.string.please_type_in_the_email_address)
                    }
                }
            }
            positiveButton(getString(R.string.Confirm)) {
                val email = editText.text.toString().replace(" ", "").lowercase()
                if (email.isEmailValid()) {
                    StripeManager.getInstance().sendReceipt(charge.chargeId, email
                    ) { success ->
                        val data = JSONObject()
                        if (success) {
                            data.put( "success", "true")
                            Amplitude.getInstance().logEvent( "Send Receipt Button Pressed", data)
                            PostHog.capture(
                                "Send Receipt Button Pressed", properties = mapOf(
                                    "success" to "true"
                                ))

                            // The context may already be gone when the network callback arrives,
                            // so the toast is shown only if it is still there.
                            context?.also {
                                val toast = Toast.makeText(
                                    it,
                                    getString(R.string.sent_receipt),
                                    Toast.LENGTH_SHORT
                                )
                                toast.show()
                            }
                            // Both outcomes leave the detail screen, so after a failure the user
                            // has to open the charge again to retry.
                            activity?.onBackPressed()
                        } else {
                            data.put("success", "false")
                            Amplitude.getInstance().logEvent( "Send Receipt Button Pressed", data)
                            PostHog.capture(
                                "Send Receipt Button Pressed", properties = mapOf(
                                    "success" to "false"
                                ))

                            context?.also {
                                val toast = Toast.makeText(
                                    it,
                                    getString(R.string.ErrorReceipt),
                                    Toast.LENGTH_SHORT
                                )
                                toast.show()
                            }
                            activity?.onBackPressed()
                        }
                    }
                }else{
                    context?.also {
                        val toast = Toast.makeText(
                            it,
                            getString(R.string.error_email),
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                    // An invalid address shows the error toast and opens a new receipt dialog with
                    // an empty field. The user can keep retrying until the address is valid or
                    // they cancel.
                    sendReceipt(charge)
                }
            }
            negativeButton(getString(R.string.Cancel)) {}
        }?.show()
    }

    fun showDialogRefundAmount(charge: Charge){
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the Back key and outside taps do nothing. Only Cancel or Done close
        // the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_refund_amount)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dialog.findViewById<EditText>(R.id.editDialogRefundAmount).also{
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }

        // Prefills the full charge amount, so pressing Done right away asks for a full refund.
        dialog.findViewById<EditText>(R.id.editDialogRefundAmount).setText(convertLongAmountToString(charge.amount))

        // The keyboard request is delayed by 200 ms, giving the dialog time to be shown (that
        // happens at the end of this method) before focus input is requested.
        dialog.findViewById<EditText>(R.id.editDialogRefundAmount).postDelayed({
            imm.showSoftInput(dialog.findViewById<EditText>(R.id.editDialogRefundAmount), InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        dialog.findViewById<ImageView>(R.id.btnDialogReset).setOnClickListener {
            dialog.findViewById<EditText>(R.id.editDialogRefundAmount).text.clear()
        }

        dialog.findViewById<Button>(R.id.btnDialogDone).setOnClickListener {
            //Cast amount from String to Long
            val newAmount = convertStringAmountToLong(dialog.findViewById<EditText>(R.id.editDialogRefundAmount).text.toString())

            // The entered text and the charge amount go through the same string-to-long
            // conversion, and the charge side is then divided by 100 before the comparison. If the
            // amount is too large, the dialog stays open with a toast so the user can correct it.
            if(newAmount <= convertStringAmountToLong(charge.amount.toString()) / 100){
                dialog?.dismiss()
                // The dialog is dismissed before the confirmation alert is opened. The amount is
                // narrowed from Long to Int because refundCharge takes an Int.
                refund(charge, newAmount.toInt())
            }else{
                val toast = Toast.makeText(
                    requireActivity(),
                    getString(R.string.amount_cannot_be_greater_than_original_charge),
                    Toast.LENGTH_LONG
                )
                toast.show()
            }
        }

        dialog.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener {
            dialog?.dismiss()
        }

        dialog.show()
    }

    /**
     * Second step of the refund flow, called only from showDialogRefundAmount. The "show" event is
     * logged before the user confirms, so it is recorded even if they choose No.
     */
    fun refund(charge: Charge, amount: Int){
        Amplitude.getInstance().logEvent( "transactions_show_refund" )
        PostHog.capture("transactions_show_refund")

        context?.alert(getString(R.string.are_you_sure),
            title = getString(R.string.Refund)
        ) {
            positiveButton(getString(R.string.yes_refund)) {
                // Only the success callback is handled here; the trailing lambda given to
                // refundCharge is empty.
                StripeManager.getInstance().refundCharge(charge.chargeId, amount, { success ->
                    val data = JSONObject()
                    if (success) {
                        data.put("success", "true")
                        Amplitude.getInstance().logEvent( "Refund Receipt Button Pressed", data)
                        PostHog.capture(
                            "Refund Receipt Button Pressed", properties = mapOf(
                                "success" to "true"
                            ))

                        context?.also {
                            val toast = Toast.makeText(it, getString(R.string.Refunded), Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        activity?.onBackPressed()
                    } else {
                        data.put("success", "false")
                        Amplitude.getInstance().logEvent( "Refund Receipt Button Pressed", data)
                        PostHog.capture(
                            "Refund Receipt Button Pressed", properties = mapOf(
                                "success" to "false"
                            ))

                        context?.also {
                            val toast = Toast.makeText(
                                it,
                                getString(R.string.ErrorRefund),
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }
                        activity?.onBackPressed()
                    }
                }) { }
            }
            negativeButton(getString(R.string.no_cancel)) {}
        }?.show()
    }

    /**
     * Confirms the capture and then calls capturePayment with the charge's payment intent, using
     * an empty string when it is null, the full charge amount and the CAPTURE action. Partial
     * capture is not offered.
     */
    fun capture(charge: Charge, captureAction: String){
        context?.alert(getString(R.string.are_you_sure),
            title = getString(R.string.capture)
        ) {
            positiveButton(getString(R.string.capture)) {
                StripeManager.getInstance().capturePayment(charge.paymentIntent?:"", charge.amount, captureAction, { success ->
                    val data = JSONObject()
                    if (success) {
                        data.put("success", "true")
                        Amplitude.getInstance().logEvent( "Capture Button Pressed", data)
                        PostHog.capture(
                            "Capture Button Pressed", properties = mapOf(
                                "success" to "true"
                            ))

                        // Marks the charge object held in memory as captured before leaving the
                        // screen. Nothing here reloads it from the server.
                        charge.captured=true
                        context?.also {
                            val toast = Toast.makeText(it, getString(R.string.payment_captured), Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        activity?.onBackPressed()
                    } else {
                        data.put("success", "false")
                        Amplitude.getInstance().logEvent( "Capture Button Pressed", data)
                        PostHog.capture(
                            "Capture Button Pressed", properties = mapOf(
                                "success" to "false"
                            ))

                        context?.also {
                            val toast = Toast.makeText(
                                it,
                                getString(R.string.cannot_capture),
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }
                        activity?.onBackPressed()
                    }
                }) { }
            }
            negativeButton(getString(R.string.no_cancel)) {}
        }?.show()
    }

    /**
     * Uses the same capturePayment call as capture, with the RELEASE action string. Unlike
     * capture, it logs no event on failure, and its success event has no success property.
     */
    fun release(charge: Charge, captureAction: String){
        Amplitude.getInstance().logEvent("transactions_show_release")
        PostHog.capture("transactions_show_release")

        context?.alert(getString(R.string.are_you_sure),
            title = getString(R.string.release)
        ) {
            positiveButton(getString(R.string.release)) {
                StripeManager.getInstance().capturePayment(charge.paymentIntent?:"", charge.amount, captureAction, { success ->
                    if (success) {
                        Amplitude.getInstance().logEvent("Preauthorize Released")
                        PostHog.capture("Preauthorize Released")

                        // A successful release is recorded locally as not captured but refunded.
                        // By the rules in initViews, that state hides the capture, release and
                        // refund buttons if this charge is shown again.
                        charge.captured=false
                        charge.refunded=true
                        context?.also {
                            val toast = Toast.makeText(it, getString(R.string.payment_released), Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        activity?.onBackPressed()
                    } else {
                        context?.also {
                            val toast = Toast.makeText(
                                it,
                                getString(R.string.cannot_release),
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }
                        activity?.onBackPressed()
                    }
                }) { }
            }
            negativeButton(getString(R.string.no_cancel)) {}
        }?.show()
    }

    private fun stopLoading() {
        // Hides the loading animation and its backdrop together; startLoading shows them again as
        // a pair.
        binding.lottieLoadingEditPayment.visibility = View.GONE
        binding.viewBackgroundEditRequest.visibility = View.GONE
    }

    private fun startLoading() {
        binding.viewBackgroundEditRequest.visibility = View.VISIBLE
        binding.lottieLoadingEditPayment.apply {
            visibility = View.VISIBLE
        }
    }
}
