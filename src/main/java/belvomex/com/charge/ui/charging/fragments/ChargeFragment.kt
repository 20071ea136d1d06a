/*
 * Runs the charge screen. A numeric keypad edits an amount field, and its text goes through
 * TWatcher into ChargeViewModel. ChargeViewState updates come back through handleViewState to
 * reformat the field, enable the charge button and refresh the tip previews. Taxes arrive as a
 * fragment result from the taxes-and-fees screen and tips are added on this screen; both are
 * tracked in fragment fields and also folded into viewModel.transactionAmount. Tapping charge asks
 * the view model to validate, and a successful validation opens PaymentMethodsFragment with the
 * amount, tax and tip totals. When the view is created, the Stripe Terminal SDK is initialized if
 * needed and reader discovery starts, connecting to the first local mobile reader found when a
 * location ID is stored.
 */
package belvomex.com.charge.ui.charging.fragments

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amplitude.api.Amplitude
import com.melvinia.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.orhanobut.hawk.Hawk
import com.posthog.PostHog
import com.squareup.picasso.Picasso
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import belvomex.com.charge.R
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.RoundedTransformation
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.api.TerminalEventListener
import belvomex.com.charge.api.TokenProvider
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentChargeBinding
import belvomex.com.charge.fragments.inventory.InventoryFragment
import belvomex.com.charge.fragments.taxesfees.TaxesFeesFragment
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewState
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService
import belvomex.com.charge.ui.paymentMethods.PaymentMethodsFragment
import belvomex.com.charge.utils.VersionCheckerUtil
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertDoubleAmountToString
import belvomex.com.charge.utils.convertStringAmountToDouble
import belvomex.com.charge.utils.getMainActivity
import belvomex.com.charge.utils.hideSoftInput
import belvomex.com.charge.utils.replaceFragment
import belvomex.com.charge.utils.toEditable
import belvomex.com.charge.utils.toMoneyFormat
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import org.json.JSONObject

/**
 * Hilt injects reviewService through the generated Hilt_ChargeFragment base, so that field can
 * only be used once the fragment is attached.
 */
@AndroidEntryPoint
class ChargeFragment : Hilt_ChargeFragment() {

    private lateinit var binding: FragmentChargeBinding
    /**
     * Handle of the running reader discovery. cancelDiscoveryReader cancels it before a new
     * discovery starts and again when the first readers are reported.
     */
    private var cancelable: Cancelable? = null
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Scoped to the activity, so the amount and currency survive moving to other fragments and
     * coming back.
     */
    private val viewModel: ChargeViewModel by activityViewModels()
    /**
     * Tax total as text, exactly as received from the taxes screen. It is parsed only in
     * navigateToPaymentMethods.
     */
    private var totalTax: String = "0.0"
    /**
     * Numeric tax total. The taxes button subtracts it from transactionAmount to get the base
     * amount it sends to the taxes screen.
     */
    private var currentTaxes: Double = 0.0
    /**
     * Running tip total, which is already included in viewModel.transactionAmount. Percent and
     * custom tips add to it; the zero button removes it from the amount and resets it.
     */
    private var currentTips: Double = 0.0
    /**
     * Currency subscription that lives only while the custom tip dialog is open. It is disposed on
     * dismiss and in onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Set just before opening the taxes screen so the following initView skips viewModel.initView
     * and keeps the amount. The "requestKey" result listener clears it again.
     */
    private var isReturningFromTaxesFees = false
    private val TIPREQUESTCODE = 1

    @Inject
    lateinit var reviewService: IReviewService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        actionBarTitle(this, "")
        binding = DataBindingUtil.inflate<FragmentChargeBinding>(
            layoutInflater,
            R.layout.fragment_charge,
            container,
            false,
        )
        Hawk.init(requireContext()).build()
        // Uses the view lifecycle rather than the fragment's, so LiveData bindings in the layout
        // stop when the view is destroyed while the fragment stays on the back stack.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Listeners and the state observer are registered before initView. Any state that
     * viewModel.initView emits therefore already reaches handleViewState, and terminal setup comes
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VersionCheckerUtil.checkAppVersion("minimumAndroidVersion") { }

        bindListeners()
        bindObservables()
        bindFragmentListeners()
        initView()
        initTerminal()
        context?.let { StripeManager.instance.setCurrentVersion(it) }
    }

    private fun bindFragmentListeners() {
        // Registered on the activity's fragment manager and tied to the view lifecycle, so a
        // currency selection is delivered only while this view exists.
        getMainActivity(this).supportFragmentManager.setFragmentResultListener(
            "selected_currency",
            viewLifecycleOwner,
            ::handleOnCurrencyChanged,
        )
    }

    /**
     * Stores the chosen code, publishes it to rxCurrencyCode, where an open custom tip dialog is
     * subscribed, and reruns initView. That resets the view model unless the flag for returning
     * from taxes is set.
     */
    private fun handleOnCurrencyChanged(key: String, bundle: Bundle) {
        if (key == "selected_currency") {
            bundle.getString("selected_currency")?.let {
                PrefsModels.currencyCode = it
                StripeManager.rxCurrencyCode.value = PrefsModels.currencyCode
                initView()
            }
        }
    }

    /**
     * Can run more than once (on view creation and on each currency change). Registering
     * "requestKey" again replaces the earlier listener for that key rather than adding a second
     * one.
     */
    private fun initView() {
        actionBarTitle(this, "Charge")
        if (!isReturningFromTaxesFees) {
            viewModel.initView()
        }
        binding.currencyTextView.text = viewModel.currencyCode
        parentFragmentManager.setFragmentResultListener(
            "requestKey",
            this,
        ) { requestKey, bundle ->
            bundle.getString("totalAmount")?.let { amount -> viewModel.onAmountChanged(amount) }
            bundle.getString("totalTaxes")?.let {
                binding.totalTaxesTextView.text = "+$it"
                totalTax = it
            }
            // Bundle.getDouble returns 0.0 for a missing key, so a result without
            // "totalTaxesDouble" resets the tax total to zero; the same applies to "currentTips"
            // below.
            currentTaxes = bundle.getDouble("totalTaxesDouble")
            // Tips come back from the taxes screen, which was given them as TOTAL_TIP, so the tip
            // total carries across the round trip.
            val tips = bundle.getDouble("currentTips")
            binding.totalTipsTextView.text = "+${convertDoubleAmountToString(tips)}"
            currentTips = tips
            // Cleared here so that any later initView, such as after a currency change,
            // reinitializes the view model again.
            isReturningFromTaxesFees = false
        }
    }

    private fun bindObservables() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::handleViewState))
    }

    private fun bindListeners() {
        // The review request is deferred with launchWhenResumed, which suspends while the fragment
        // is not resumed. It is skipped only when nbSuccessPayment holds that exact value.
        if (PrefsModels.nbSuccessPayment != 99999) {
            lifecycleScope.launchWhenResumed {
                // reviewService is called as a function and given the hosting activity.
                reviewService(getMainActivity(this@ChargeFragment))
            }
        }
        binding.currencyButton.setOnClickListener {
            Amplitude.getInstance().logEvent("Currency Button Pressed")
            PostHog.capture("Currency Button Pressed")
            replaceFragment(this, true, SelectCurrencyFragment())
        }

        // Each digit key appends to the field's Editable. Every append fires TWatcher, so the view
        // model reparses the whole text and sends back a reformatted amount.
        binding.keyboard1.setOnClickListener { binding.editAmount.text.append("1") }

        binding.keyboard2.setOnClickListener { binding.editAmount.text.append("2") }

        binding.keyboard3.setOnClickListener { binding.editAmount.text.append("3") }

        binding.keyboard4.setOnClickListener { binding.editAmount.text.append("4") }

        binding.keyboard5.setOnClickListener { binding.editAmount.text.append("5") }

        binding.keyboard6.setOnClickListener { binding.editAmount.text.append("6") }

        binding.keyboard7.setOnClickListener { binding.editAmount.text.append("7") }

        binding.keyboard8.setOnClickListener { binding.editAmount.text.append("8") }

        binding.keyboard9.setOnClickListener { binding.editAmount.text.append("9") }

        binding.keyboard0.setOnClickListener { binding.editAmount.text.append("0") }

        // Deletes only the last character and does nothing on an empty field. The deletion also
        // goes through TWatcher to the view model.
        binding.keyboardBackSpace.setOnClickListener {
            val length = binding.editAmount.text.length
            if (length > 0) {
                binding.editAmount.text.delete(length - 1, length)
            }
        }

        // Routes through taxFeeView so the button and the view share one isSelected gate.
        binding.taxFeeButton.setOnClickListener {
            Amplitude.getInstance().logEvent("Tax Added")
            binding.taxFeeView.performClick()
        }

        binding.taxFeeView.setOnClickListener {
            // isSelected is true only while the amount is at least 0.50, as set by
            // disableEnableChargeButton; below that the tap does nothing.
            if (binding.taxFeeView.isSelected) {
                val taxesFeesFragment = TaxesFeesFragment()
                val args = Bundle()
                Log.v("TOTALTAX", currentTaxes.toString())
                // Base amount sent to the taxes screen. For example, a transactionAmount of 11.0
                // with currentTaxes 1.0 sends "10.0".
                val amountTotal = viewModel.transactionAmount - currentTaxes
                Log.v("viewModel.transactionAmount", viewModel.transactionAmount.toString())
                Log.v("currentTaxes", currentTaxes.toString())
                Log.v("AMOUNTTOTAL", amountTotal.toString())
                args.putString("AMOUNT", amountTotal.toString())
                args.putDouble("TOTAL_TIP", currentTips)
                taxesFeesFragment.arguments = args
                // Set before navigating, because initView runs again on return and would otherwise
                // reset the amount the taxes screen sends back.
                isReturningFromTaxesFees = true
                Amplitude.getInstance().logEvent("Tax and Fee Button Pressed")
                PostHog.capture("Tax and Fee Button Pressed")
                replaceFragment(this, true, taxesFeesFragment)
            }
        }

        binding.tipsButton.setOnClickListener {
            binding.tipsView.performClick()
        }

        // The analytics events fire on every tap, but the panel opens only when tips are enabled.
        // While it is open, every key and the currency button are disabled so the amount cannot
        // change mid-selection.
        binding.tipsView.setOnClickListener {
            Amplitude.getInstance().logEvent("Tips Button Pressed")
            PostHog.capture("Tips Button Pressed")
            if (binding.tipsView.isSelected) {
                binding.tipsConstraintLayout.visibility = View.VISIBLE
                binding.chargeButton.visibility = View.INVISIBLE
                binding.keyboardBackSpace.visibility = View.GONE
                binding.taxFeeButton.visibility = View.INVISIBLE
                binding.tipsButton.visibility = View.INVISIBLE
                binding.opaqueView.visibility = View.VISIBLE
                binding.keyboard1.isEnabled = false
                binding.keyboard2.isEnabled = false
                binding.keyboard3.isEnabled = false
                binding.keyboard4.isEnabled = false
                binding.keyboard5.isEnabled = false
                binding.keyboard6.isEnabled = false
                binding.keyboard7.isEnabled = false
                binding.keyboard8.isEnabled = false
                binding.keyboard9.isEnabled = false
                binding.keyboard0.isEnabled = false
                binding.keyboardBackSpace.isEnabled = false
                binding.currencyButton.isEnabled = false
            }
        }

        // Restores each control the tips panel hid or disabled. The tip buttons and the dialog
        // reuse this click to close the panel.
        binding.closeTipsDialogButton.setOnClickListener {
            binding.tipsConstraintLayout.visibility = View.GONE
            binding.chargeButton.visibility = View.VISIBLE
            binding.keyboardBackSpace.visibility = View.VISIBLE
            binding.taxFeeButton.visibility = View.VISIBLE
            binding.tipsButton.visibility = View.VISIBLE
            binding.opaqueView.visibility = View.GONE
            binding.keyboard1.isEnabled = true
            binding.keyboard2.isEnabled = true
            binding.keyboard3.isEnabled = true
            binding.keyboard4.isEnabled = true
            binding.keyboard5.isEnabled = true
            binding.keyboard6.isEnabled = true
            binding.keyboard7.isEnabled = true
            binding.keyboard8.isEnabled = true
            binding.keyboard9.isEnabled = true
            binding.keyboard0.isEnabled = true
            binding.keyboardBackSpace.isEnabled = true
            binding.currencyButton.isEnabled = true
        }

        binding.customAmountButton.setOnClickListener {
            showCustomTipDialog()
        }

        // Closes the panel first, then removes every tip added so far.
        binding.zeroButton.setOnClickListener {
            binding.closeTipsDialogButton.performClick()
            tipsDialogButtonClicked(0)
        }

        // Each percent button closes the panel and then adds its percentage, so it also runs the
        // panel-restore steps.
        binding.tenPercentButton.setOnClickListener {
            binding.closeTipsDialogButton.performClick()
            tipsDialogButtonClicked(10)
        }

        binding.fifteenPercentButton.setOnClickListener {
            binding.closeTipsDialogButton.performClick()
            tipsDialogButtonClicked(15)
        }

        binding.chargeButton.setOnClickListener {
            // This uses the same 0.50 floor as disableEnableChargeButton. Amounts above it are
            // then checked against the currency's minimum before navigating.
            if (viewModel.transactionAmount < 0.5) {
                Toast.makeText(
                    requireActivity(),
                    "Amount should be bigger than 0.50",
                    Toast.LENGTH_LONG,
                ).show()
            } else {
                // Only starts validation. Navigation happens later, when a
                // SuccessTransactionValidation state arrives in handleViewState.
                nextButtonTapped()
            }
        }
    }

    /**
     * Percent tips are taken from the current transactionAmount, which already holds taxes and
     * earlier tips, so repeated taps stack. For example, 20.00 with 15 adds 3.00, giving 23.00; a
     * later 10 then adds 2.30, giving tips of 5.30. A tip of 0 instead subtracts currentTips and
     * zeroes it.
     */
    private fun tipsDialogButtonClicked(tip: Int) {
        if (tip != 0) {
            val calculated = viewModel.transactionAmount * (tip.toDouble() / 100)
            val convertedTips =
                BigDecimal(calculated).setScale(2, RoundingMode.HALF_UP).toDouble()
            currentTips += convertedTips
            binding.totalTipsTextView.text = "+${convertDoubleAmountToString(currentTips)}"
            viewModel.transactionAmount += convertedTips
            // Setting the text fires TWatcher, so the view model receives the new total and
            // handleAmountChanged reformats it and updates the charge button label.
            binding.editAmount.text =
                toMoneyFormat(viewModel.transactionAmount).toEditable()
        } else {
            viewModel.transactionAmount -= currentTips
            currentTips = 0.0
            binding.totalTipsTextView.text = "+${convertDoubleAmountToString(currentTips)}"
            binding.editAmount.text =
                toMoneyFormat(viewModel.transactionAmount).toEditable()
        }
    }

    /**
     * A Done tap adds the entered amount to both transactionAmount and currentTips. Cancel closes
     * the dialog without changing either.
     */
    private fun showCustomTipDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the back key and outside taps do not close it; only Done and Cancel
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_custom_tip)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dialog.findViewById<EditText>(R.id.editDialogAmount).isFocusable = true
        dialog.findViewById<EditText>(R.id.editDialogAmount).isFocusableInTouchMode = true
        // The 200 ms delay means the keyboard request runs after dialog.show() below has put the
        // dialog window on screen.
        dialog.findViewById<EditText>(R.id.editDialogAmount).postDelayed({
            imm.showSoftInput(
                dialog.findViewById(R.id.editDialogAmount),
                InputMethodManager.SHOW_IMPLICIT,
            )
        }, 200)
        /*
        Return currency change in real time
         */
        disposable?.dispose()
        disposable = StripeManager.rxCurrencyCode.observable.observeOn(
            AndroidSchedulers.mainThread(),
        )
            .subscribe(ChargeFragmentShowCustomTipDialog(dialog))
        // Both Done and Cancel dismiss the dialog, so either one ends the subscription.
        dialog.setOnDismissListener { disposable?.dispose() }
        dialog.findViewById<ImageView>(R.id.btnDialogReset).setOnClickListener {
            dialog.findViewById<EditText>(R.id.editDialogAmount).text.clear()
        }
        dialog.findViewById<Button>(R.id.btnDialogDone).setOnClickListener {
            // The typed text is parsed with convertStringAmountToDouble and then added to the
            // total and the tip sum alike. This keeps the base amount (total minus taxes minus
            // tips) unchanged.
            val amountAdded = dialog.findViewById<EditText>(R.id.editDialogAmount).text.toString()
                .convertStringAmountToDouble()
            viewModel.transactionAmount += amountAdded
            binding.editAmount.text =
                toMoneyFormat(viewModel.transactionAmount).toEditable()
            currentTips += amountAdded
            binding.totalTipsTextView.text = "+${convertDoubleAmountToString(currentTips)}"
            // Closes the tips panel behind the dialog as well, restoring the keypad.
            binding.closeTipsDialogButton.performClick()

            val eventProperties = JSONObject()
            eventProperties.put("value", amountAdded.toString())
            Amplitude.getInstance().logEvent("Tip Added", eventProperties)

            // PostHog
            PostHog.capture("Tip Added", properties = mapOf("value" to amountAdded.toString()))
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener {
            binding.closeTipsDialogButton.performClick()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getAuthorizeOnlyMessage(): SpannableString {
        return SpannableString(getString(R.string.charge_authorize_only_tooltip_text)).apply {
            setSpan(
                RelativeSizeSpan(1.3f),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Runs on every resume, including returns from other screens, so the hamburger toggle, the
     * title and the toolbar's inventory action are set up again each time.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(true)
        actionBarTitle(this, "Charge")
        (activity as? MainActivity)?.updateToolbar("Select Product ▼") {
            Amplitude.getInstance().logEvent("Select Product Button Pressed ")
            PostHog.capture("Select Product Button Pressed ")
            replaceFragment(this, true, InventoryFragment())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun toggleNetworkAvailabilityAlert(isAvailable: Boolean) {
    }

    /**
     * Null states are ignored. After any non-null state, including each keystroke's
     * OnAmountChanged, the flag image for the selected currency's country code is loaded again.
     */
    internal fun handleViewState(chargeViewState: ChargeViewState?) {
        chargeViewState?.apply {
            when (chargeViewState) {
                is ChargeViewState.OnAmountChanged -> {
                    this@ChargeFragment.handleAmountChanged(amountChanged = chargeViewState.amount)
                }

                is ChargeViewState.SuccessTransactionValidation -> {
                    this@ChargeFragment.handleSuccessTransactionValidation(
                        transactionAmount = chargeViewState.amount,
                    )
                }

                is ChargeViewState.SuccessMinimumCurrency -> {
                    this@ChargeFragment.handleSuccessMinimumTransactionAmount(
                        chargeViewState.currencySymbol,
                        chargeViewState.currencyCode,
                    )
                }

                is ChargeViewState.ErrorMinimumCurrency -> {
                    this@ChargeFragment.handleFailedMinimumTransactionAmount()
                }
            }
            val url =
                "${API_URL_CHARGE}flags/png/${viewModel.currencyResponseSelected?.countryCode}.png"
            Picasso.get().load(url).transform(RoundedTransformation(16))
                .into(binding.countryFlagImageView)
        }
    }

    /**
     * On success the amount is reset through onAmountChanged("0.0"); the symbol and code
     * parameters are not read here.
     */
    private fun handleSuccessMinimumTransactionAmount(
        currencySymbol: String,
        currencyCode: String,
    ) {
        viewModel.onAmountChanged("0.0")
    }

    private fun handleSuccessTransactionValidation(
        transactionAmount: Double,
    ) {
        // The amount state takes the place of this one, so that coming back to this screen does
        // not open the payment methods again.
        viewModel.onAmountChanged(toMoneyFormat(transactionAmount))
        // Navigation comes after the state swap. If it came first, this state could be delivered
        // again when the view is recreated and open payment methods a second time.
        navigateToPaymentMethods()
    }

    private fun handleFailedMinimumTransactionAmount() {
        val currentSymbol = viewModel.currencySymbol
        // String.format uses the default locale, so the separator follows the device. For example,
        // a minimumValue of 0.5 with symbol "$" gives "$ 0.50", or "0,50" in comma locales.
        val minAmount = String.format("%.2f", viewModel.minimumValue)
        val warningMessage =
            getString(
                R.string.enter_amount_of_at_least,
                "$currentSymbol $minAmount",
            )

        getMainActivity(this).showNotificationBanner(
            message = warningMessage,
            actionMessage = getString(R.string.OK),
            hasAction = true,
        )
    }

    private fun goToForm() {
        val isFormPush = StripeManager.instance.isFormPush
        if (isFormPush) {
            StripeManager.instance.isFormPush = false
            val webpage: Uri = Uri.parse(StripeManager.instance.formUrl)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            val flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            intent.addFlags(flags)
            try {
                startActivity(intent)
            } catch (exception: Exception) {
                // No application can handle this request
            }
        }
    }

    /**
     * Validation completes through viewState, which yields SuccessTransactionValidation or
     * ErrorMinimumCurrency.
     */
    private fun nextButtonTapped() = viewModel.validateTransaction()

        /*
        Navigate to PaymentMethodsFragment
        Pass along transaction amount, taxes and tips
         */
    private fun navigateToPaymentMethods() {
        // AMOUNT is the full total, including taxes and tips; the tax and tip totals are passed
        // separately as doubles.
        val paymentMethodsFragment = PaymentMethodsFragment()
        val args = Bundle()
        args.putString(
            "AMOUNT",
            convertDoubleAmountToString(viewModel.transactionAmount),
        )
        val taxes = if (totalTax.isNotEmpty()) {
            totalTax.convertStringAmountToDouble()
        } else {
            0.0
        }
        Log.v("CONST_TOTAL_TAX_DOUBLE", taxes.toString())
        Log.v("CONST_TOTAL_TIP_DOUBLE", currentTips.toString())

        args.putDouble("TOTAL_TAX_DOUBLE", taxes)
        args.putDouble("TOTAL_TIP_DOUBLE", currentTips)

        paymentMethodsFragment.arguments = args
        // Amplitude
        val props = JSONObject().apply {
            // Base amount is total minus taxes minus tips. For example, 23.00 − 1.00 − 3.00 =
            // 19.00.
            put("base_amount", viewModel.transactionAmount - taxes - currentTips)
            put("currency", viewModel.currencyCode)
            put("taxes", taxes)
            put("tips", currentTips)
        }
        Amplitude.getInstance().logEvent("Main Charge Button Pressed", props)

        // PostHog
        PostHog.capture(
            "Main Charge Button Pressed",
            properties = mapOf(
                "base_amount" to viewModel.transactionAmount - taxes - currentTips,
                "currency" to viewModel.currencyCode,
                "taxes" to taxes,
                "tips" to currentTips,
            )
        )
        // Only the numeric tax total is reset before leaving; totalTax and currentTips keep their
        // values.
        currentTaxes = 0.0
        replaceFragment(this, true, paymentMethodsFragment)
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard whenever the screen leaves the foreground.
        hideSoftInput(this)
        clearAmountText()
    }

    override fun onDestroyView() {
        // Ends the dialog's currency subscription if the view is torn down while the dialog is
        // still open.
        disposable?.dispose()
        super.onDestroyView()
    }

    private fun clearAmountText() {
    }

        /*
        Receives the amount changes from view model
         */
    private fun handleAmountChanged(amountChanged: String) {
        binding.editAmount.run {
            // The watcher is detached while the text is set programmatically. Without this, the
            // assignment would send the formatted text back into onAmountChanged and loop.
            removeTextChangedListener(TWatcher)
            // substring(1) drops the first character of amountChanged and needs at least one
            // character; for example, "$12.50" gives "12.50".
            val amount = getString(
                R.string.currency_format_with_symbol,
                viewModel.currencySymbol,
                amountChanged.substring(1, amountChanged.length),
            ).replace(Regex("\\s"), "")
            this.text = amount.toEditable()
            // Places the cursor at the end so typed input continues after the last digit.
            setSelection(binding.editAmount.text.length)
            // TWatcher is a single object shared by every fragment instance, so the listener is
            // reassigned here to point at this view model before the watcher is reattached.
            TWatcher.listener = viewModel::onAmountChanged
            addTextChangedListener(TWatcher)
            binding.chargeButton.text = "Charge $amount"
            val amountSent = amountChanged.substring(1, amountChanged.length)
            disableEnableChargeButton(amountSent)
            // Preview values for the tip buttons, computed without rounding. For example, 20.00
            // shows +2.00 and +3.00.
            val tip10Percent = amountSent.convertStringAmountToDouble() * 0.10
            val tip15Percent = amountSent.convertStringAmountToDouble() * 0.15
            binding.tenPercentValueTextView.text = "+${convertDoubleAmountToString(tip10Percent)}"
            binding.fifteenPercentValueTextView.text =
                "+${convertDoubleAmountToString(tip15Percent)}"
        }
    }

    /**
     * A process-wide singleton. Only afterTextChanged forwards anything: the whole field text,
     * passed to the current listener.
     */
    object TWatcher : TextWatcher {
        var listener: ((s: String) -> Unit)? = null

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            /* no-op */
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            /* no-op */
        }

        override fun afterTextChanged(s: Editable?) {
            listener?.invoke(s.toString())
        }
    }

    /**
     * Amounts below 0.50 lock the tax and tip entry points and clear their totals. totalTax is set
     * to an empty string, which navigateToPaymentMethods reads as 0.0 tax.
     */
    private fun disableEnableChargeButton(amount: String) {
        val doubleAmount = amount.convertStringAmountToDouble()
        if (doubleAmount < 0.5) {
            binding.chargeButton.isClickable = false
            binding.chargeButton.backgroundTintList =
                resources.getColorStateList(R.color.charge_button_light_blue)
            binding.chargeButton.text = "Charge"
            binding.taxFeeButton.setBackgroundResource(R.drawable.ic_plus_not_selected)
            binding.tipsButton.setBackgroundResource(R.drawable.ic_plus_not_selected)
            binding.taxFeeView.isSelected = false
            binding.tipsView.isSelected = false
            binding.totalTaxesTextView.text = "+0.00"
            binding.totalTipsTextView.text = "+0.00"
            currentTips = 0.0
            currentTaxes = 0.0
            totalTax = ""
            return
        }
        // At 0.50 or more, the charge button becomes clickable and the tax and tip views become
        // selected, which is what their click handlers check.
        binding.chargeButton.isClickable = true
        binding.chargeButton.backgroundTintList =
            resources.getColorStateList(R.color.charge_button_dark_blue)
        binding.taxFeeButton.setBackgroundResource(R.drawable.ic_plus_selected)
        binding.tipsButton.setBackgroundResource(R.drawable.ic_plus_selected)
        binding.taxFeeView.isSelected = true
        binding.tipsView.isSelected = true
    }

    /**
     * The SDK is initialized only when it reports it is not yet initialized. Otherwise discovery
     * simply restarts, for example when the view is recreated.
     */
    private fun initTerminal() {
        if (!Terminal.isInitialized()) {
            initialize()
        } else {
            discoveryReaders()
        }
    }

    private fun initialize() {
        try {
            val context = requireContext()
            Terminal.initTerminal(
                context,
                LogLevel.VERBOSE,
                TokenProvider(),
                TerminalEventListener(),
            )
            // Discovery starts only after initTerminal returns without throwing; a
            // TerminalException skips it and shows the toast.
            discoveryReaders()
        } catch (e: TerminalException) {
            Toast.makeText(
                requireActivity(),
                "Location services are required in order to initialize the Terminal.",
                Toast.LENGTH_SHORT,
            ).show()
            // The exception is logged after the toast, so a failed initialization is never
            // silently swallowed here.
            Log.e(
                "ChargeFragment",
                "Location services are required in order to initialize the Terminal.",
                e,
            )
        }
    }

    private fun discoveryReaders() {
        // Any previous discovery is cancelled first, so at most one runs at a time.
        cancelDiscoveryReader()
        // Local mobile discovery with simulation turned off, so only a real on-device reader can
        // be reported.
        val config = DiscoveryConfiguration.LocalMobileDiscoveryConfiguration(
            isSimulated = false,
        )
        // Without fine location permission the method returns without discovering. No permission
        // request is made here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        cancelable = Terminal.getInstance().discoverReaders(config, object : DiscoveryListener {
            override fun onUpdateDiscoveredReaders(discoveredReaders: List<Reader>) {
                // Discovery is cancelled at the first update, so only the first reported batch of
                // readers is considered.
                this@ChargeFragment.cancelDiscoveryReader()
                // A connection is attempted only when at least one reader was found and
                // StripeManager holds a location ID; the first reader in the list is used.
                if (discoveredReaders.isNotEmpty() && StripeManager.instance.locationID.isNotNullOrEmpty()) {
                    connectTTP(discoveredReaders.first(), StripeManager.instance.locationID!!)
                }
            }
        }, object : Callback {
            override fun onSuccess() {
            }

            override fun onFailure(e: TerminalException) {
            }
        })
    }

    private fun connectTTP(reader: Reader, locationID: String) {
        // The location ID goes into the connection configuration for the local mobile reader.
        val config = ConnectionConfiguration.LocalMobileConnectionConfiguration(locationID)
        Terminal.getInstance()
            .connectLocalMobileReader(reader, config, object : ReaderCallback {
                override fun onSuccess(reader: Reader) {
                }

                override fun onFailure(e: TerminalException) {
                }
            })
    }

    private fun cancelDiscoveryReader() {
        cancelable?.cancel(object : Callback {
            override fun onSuccess() {
            }

            override fun onFailure(e: TerminalException) {
            }
        })
    }
}
