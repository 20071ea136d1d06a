/*
 * Shows the amount to charge with its tax and tip breakdown, lets the user pick one of four
 * payment methods and an authorize-only flag, then opens the screen for the chosen method with
 * that amount. onCreateView inflates the layout and binds it to the activity-scoped
 * ChargeViewModel, and onViewCreated then reads the arguments, sets the labels and attaches the
 * listeners, in that order, because the labels need the amount first. The amount string from the
 * arguments is shared by the labels, the analytics events and every charge path. Which method is
 * chosen is held only in each button's isSelected flag, and selectPaymentMethodButton keeps one of
 * them selected at a time.
 */
package belvomex.com.charge.ui.paymentMethods

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentPaymentMethodsBinding
import belvomex.com.charge.fragments.AddTapToPayLocationFragment
import belvomex.com.charge.fragments.ConnectCardReaderFragment
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.ui.paymentrequest.fragments.SendPaymentRequestFragment
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertDoubleAmountToString
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.replaceFragment
import org.json.JSONObject

class PaymentMethodsFragment : Fragment() {
    private lateinit var binding: FragmentPaymentMethodsBinding

    /**
     * Holds the amount text from the arguments; tap to pay and payment links convert it to a Long,
     * while card entry and card reader pass it on as text.
     */
    private var amount = "0"
    /**
     * Follows the switch and is read when the charge button is clicked and when an analytics event
     * is sent, so it always carries the switch's current state.
     */
    private var authorizeOnly = false

    private val viewModel: ChargeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_payment_methods,
            container,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtras()
        initViews()
        bindListeners()
    }

    private fun getExtras() {
        amount = arguments?.getString("AMOUNT").toString()
        binding.amountTextView.text = "${viewModel.currencySymbol}${amount}"

        // Bundle.getDouble returns 0.0 for a missing key, so the elvis default only applies when
        // there are no arguments at all.
        var totalTipAmount: Double = arguments?.getDouble("TOTAL_TIP_DOUBLE") ?: 0.0
        var totalTaxAmount: Double = arguments?.getDouble("TOTAL_TAX_DOUBLE") ?: 0.0

        if (totalTaxAmount > 0) {
            binding.taxFeeTextView.text =
                "Taxes & Fee ${viewModel.currencySymbol}${convertDoubleAmountToString(totalTaxAmount)}"
        }

        // With tax and tip both positive the label reads "Taxes & Fee <tax> - Tips <tip>"; with no
        // tax, the tip text is appended to whatever text the view already holds.
        if (totalTipAmount > 0) {
            if (totalTaxAmount > 0) {
                binding.taxFeeTextView.text =
                    "${binding.taxFeeTextView.text} - "
            }
            binding.taxFeeTextView.text =
                "${binding.taxFeeTextView.text}Tips ${viewModel.currencySymbol}${
                    convertDoubleAmountToString(
                        totalTipAmount
                    )
                }"
        }
    }

    private fun initViews() {
        actionBarTitle("Payment Methods")

        // Spaces that the format resource puts between symbol and amount are removed before the
        // text goes on the button.
        val charge =
            getString(
                R.string.currency_format_with_symbol,
                viewModel.currencySymbol,
                amount
            ).replace(" ", "")

        binding.chargeButton.text = "Charge $charge"

        // Tap to pay starts selected, so pressing charge without picking a method takes the tap to
        // pay path.
        binding.tapToPayButton.isSelected = true
    }

    private fun bindListeners() {
        binding.autorizeOnlySwitch.setOnCheckedChangeListener { _, b ->
            authorizeOnly = b
        }

        // Each method button logs an analytics event and then becomes the only selected method;
        // nothing is charged until the charge button is pressed.
        binding.tapToPayButton.setOnClickListener {
            setAmplitudeEvents("ttp")
            selectPaymentMethodButton(binding.tapToPayButton)
        }

        binding.cardEntryButton.setOnClickListener {
            setAmplitudeEvents("card_entry")
            selectPaymentMethodButton(binding.cardEntryButton)
        }

        binding.paymentLinkButton.setOnClickListener {
            setAmplitudeEvents("payment_link")
            selectPaymentMethodButton(binding.paymentLinkButton)
        }

        binding.cardReaderButton.setOnClickListener {
            setAmplitudeEvents("card_reader")
            selectPaymentMethodButton(binding.cardReaderButton)
        }

        // Each branch checks its own button, but since selectPaymentMethodButton leaves one button
        // selected, a single click starts one flow.
        binding.chargeButton.setOnClickListener {
            if (binding.tapToPayButton.isSelected) {
                // The flag lives in a private preferences file of the same name; if the activity
                // or the key is missing it counts as false and only the toast is shown.
                val sharedPreference = activity?.getSharedPreferences(
                    "nfc_enabled",
                    Context.MODE_PRIVATE
                )

                val nfcEnabled =
                    sharedPreference?.getBoolean(
                        "nfc_enabled",
                        false
                    ) ?: false

                if (nfcEnabled) {
                    val addTapToPayLocationDialog = AddTapToPayLocationFragment()
                    val bundle = Bundle()
                    // Tap to pay receives the amount as a Long, unlike card entry and card reader,
                    // which receive the original text.
                    bundle.putLong("AMOUNT", convertStringAmountToLong(amount))
                    bundle.putBoolean("AUTHORIZE_ONLY", authorizeOnly)
                    addTapToPayLocationDialog.arguments = bundle

                    replaceFragment(true, addTapToPayLocationDialog)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "Tap to Pay isn't available in your country yet. We'll notify you when it is.",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

            if (binding.cardEntryButton.isSelected) {
                val paymentFragment = PaymentFragment()
                val bundle = Bundle()
                bundle.putString("AMOUNT", amount)
                bundle.putBoolean("AUTHORIZE_ONLY", authorizeOnly)
                // The item list is passed through unchanged and may be null if the caller gave
                // none.
                bundle.putString("ITEMS", arguments?.getString("ITEMS"))

                paymentFragment.arguments = bundle

                replaceFragment(true, paymentFragment)
            }

            if (binding.paymentLinkButton.isSelected) {
                createInvoice()
            }

            if (binding.cardReaderButton.isSelected) {
                val connectCardReaderFragment = ConnectCardReaderFragment()
                val bundle = Bundle()
                bundle.putString("AMOUNT", amount)
                bundle.putBoolean("AUTHORIZE_ONLY", authorizeOnly)
                connectCardReaderFragment.arguments = bundle

                replaceFragment(true, connectCardReaderFragment)
            }
        }
    }

    /**
     * Every button is reset to the unselected drawable and flag before the given one is marked, so
     * the given button must be one of the four for the single-selection rule to hold, and
     * reversing the order would leave nothing selected.
     */
    private fun selectPaymentMethodButton(button: ConstraintLayout) {
        binding.tapToPayButton.background =
            resources.getDrawable(
                R.drawable.border_16_px_not_selected,
            )
        binding.tapToPayButton.isSelected = false

        binding.cardEntryButton.background =
            resources.getDrawable(
                R.drawable.border_16_px_not_selected,
            )
        binding.cardEntryButton.isSelected = false

        binding.paymentLinkButton.background =
            resources.getDrawable(
                R.drawable.border_16_px_not_selected,
            )
        binding.paymentLinkButton.isSelected = false

        binding.cardReaderButton.background =
            resources.getDrawable(
                R.drawable.border_16_px_not_selected,
            )
        binding.cardReaderButton.isSelected = false


        button.background = resources.getDrawable(
            R.drawable.border_16_px_selected_blue,
        )
        button.isSelected = true
    }

    /**
     * Sends the same event name and properties to both Amplitude and PostHog, with the flag as
     * text and the amount prefixed by the currency symbol.
     */
    private fun setAmplitudeEvents(paymentMethod: String) {
        val eventProperties = JSONObject()
        eventProperties.put("payment_method", paymentMethod)
        eventProperties.put("authorize_only", authorizeOnly.toString())
        eventProperties.put("baseAmount", "${viewModel.currencySymbol}${amount}")
        Amplitude.getInstance().logEvent("Payment Methods Charge Button Pressed",
            eventProperties)

        PostHog.capture(
            event = "Payment Methods Charge Button Pressed",
            properties = mapOf(
                "payment_method" to paymentMethod,
                "authorize_only" to authorizeOnly.toString(),
                "baseAmount" to "${viewModel.currencySymbol}$amount",
            ),
        )
    }

    /**
     * The invoice is created asynchronously; on success the invoice uuid is handed to
     * SendPaymentRequestFragment through MainActivity, and nothing opens if the host activity is
     * some other type.
     */
    private fun createInvoice() {
        StripeManager
            .getInstance()
            .createInvoice(
                viewModel.currencyCode,
                "",
                convertStringAmountToLong(amount),
                { invoice ->
                    val sendPaymentDialog = SendPaymentRequestFragment()
                    val bundle = Bundle()
                    bundle.putString("UUID", invoice.uuid)
                    sendPaymentDialog.arguments = bundle

                    (activity as? MainActivity)?.replaceFragment(true, sendPaymentDialog)
                },
                {
                    // The fragment may have been detached before the callback runs, so the toast
                    // is shown only while an activity is still attached.
                    activity?.let {
                        Toast.makeText(
                            it,
                            "Could not create the payment link. Please try again.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
    }
}
