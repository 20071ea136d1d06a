/*
 * Lets the user charge an amount received in the fragment's arguments, optionally plus a tip, with
 * a typed or scanned card or a connected card reader, then shows a finished screen for success or
 * decline. Card entry goes through StripeManager.chargeCardNew, then onConfirmPayment, then
 * StripeManager.confirmPayment, which ends in confirmInUI or chargeDeclined. The reader path
 * builds or fetches a Terminal PaymentIntent, collects the card and captures it through
 * processPayment. amountStr and tipAmount are shared text state: each tip choice rewrites
 * tipAmount and calls setAmount, and totalAmount sums both whenever a charge starts. isFrag, set
 * in onResume and cleared in onPause, gates failure UI, and isNetworkAvailable, fed by a network
 * status flow, blocks charges until a connection is reported.
 */
package belvomex.com.charge.fragments

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.amplitude.api.Amplitude
import com.posthog.PostHog
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.CardValidCallback
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

import dagger.hilt.android.AndroidEntryPoint

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.api.TerminalEventListener
import belvomex.com.charge.api.TokenProvider
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment
import belvomex.com.charge.data.repositories.network.api.dto.customers.DefaultPaymentMethod
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.databinding.FragmentPaymentBinding
import belvomex.com.charge.fragments.customers.CustomerConfirmationFragment
import belvomex.com.charge.fragments.customers.CustomersFragment
import belvomex.com.charge.fragments.taxesfees.TaxesFeesFragment
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService
import belvomex.com.charge.utils.StripeTerminalManager
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.convertStringAmountToDouble
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.convertStringAmountToLongF
import belvomex.com.charge.utils.getPercentAmountOf
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment
import belvomex.com.charge.utils.network.NetworkManager
import belvomex.com.charge.utils.network.NetworkStatus

import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.jetbrains.anko.longToast
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.toast
import org.jetbrains.anko.withAlpha
import org.json.JSONObject

/**
 * Hilt injects analyticService and reviewService into this fragment. The hosting activity must be
 * a MainActivity, because many paths cast activity to it to navigate, show banners or log review
 * usage.
 */
@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {

    /**
     * Inflated in onCreateView, and reading it earlier throws, so every view access here must run
     * after onCreateView.
     */
    lateinit var binding: FragmentPaymentBinding
    /**
     * Cleared on every onResume and set by checkReaders once a connected reader is shown.
     */
    internal var alreadyFound = false
    /**
     * True between onResume and onPause. Card-entry failure callbacks only touch the UI while it
     * is true, so a decline that arrives after the user has left does not navigate.
     */
    internal var isFrag = true
    /**
     * Last validity reported by the card widget. onResume reapplies it so the charge button
     * matches the widget after returning to this screen.
     */
    private var isValidCard = false
    /**
     * Starts false, so every charge attempt is refused with the banner until the flow in
     * bindNetworkManager reports Available at least once.
     */
    internal var isNetworkAvailable = false
    /**
     * When set, it is enabled and disabled together with the charge button, and every use checks
     * it for null first.
     */
    internal var menuItem:MenuItem? = null
    /**
     * Chosen at each charge: true for typed or scanned cards, false for the reader. It picks the
     * payment_method and reader analytics fields and is sent as IS_CARD_ENTRY to the finished
     * screen.
     */
    internal var isCardEntry = false
    /**
     * Set when a card.io result returns, and confirmInUI then logs an extra scan event.
     */
    var paymentFromCardScanner = false
    /**
     * Links the card.io result in onActivityResult to the scan button's startActivityForResult
     * call.
     */
    private var MY_SCAN_REQUEST_CODE = 9999 // arbitrary int
    /**
     * Base amount as text from the AMOUNT argument. Percentage tips are computed from it, and
     * totalAmount adds tipAmount to it.
     */
    internal var amountStr = "0"
    /**
     * Tip as text in the same format as amountStr, so both go through convertStringAmountToLong
     * before they are added. The no-tip button resets it to "0".
     */
    private var tipAmount = "0"
    /**
     * Flat tip from the custom dialog, as a Long. When it is nonzero, it takes precedence over
     * tipPercent when the taxes and fees screen is opened.
     */
    var tipFlat: Long = 0
    /**
     * Whole percentage set by the 10% or 15% buttons and cleared by no tip. The custom dialog
     * leaves it unchanged.
     */
    var tipPercent: Long = 0
    /**
     * Kept on the fragment so that onViewCreated can re-highlight the choice when the view is
     * rebuilt. setThisButton matches buttons by id, so a view from an earlier binding still
     * selects the right button.
     */
    var tipButtonSelected: View? = null
    /**
     * Built in onViewCreated with the publishable key. onActivityResult hands every result to it,
     * so it must exist before any activity result arrives.
     */
    lateinit var stripe: Stripe
    /**
     * Read from AUTHORIZE_ONLY and false when missing. Both charge paths receive it, and in
     * confirmInUI it swaps the finished screen for a toast and back navigation.
     */
    private var authorizeOnly = false
    /**
     * Card shown for a chosen customer. It is read from PAYMENT_METHOD and forwarded to the
     * confirmation screen.
     */
    var paymentMethod: DefaultPaymentMethod? = null
    /**
     * Set from the CUSTOMER argument in onPrepareOptionsMenu. While it is non-null, charging opens
     * the confirmation screen instead of charging here. The cancel button sets it back to null.
     */
    var customer: LocalCustomer? = null
    /**
     * Currency-code subscription held by the tip dialog. It is disposed before a new dialog
     * subscribes and again in onPause.
     */
    private var disposable: Disposable? = null
    /**
     * Set in onResume and again when a dialog opens. onResume always runs before a click can reach
     * the charge paths or onPause that use it.
     */
    private lateinit var imm: InputMethodManager
    /**
     * Created on first use in bindNetworkManager, after the view exists, so requireContext has a
     * context.
     */
    private val networkManager: NetworkManager by lazy { NetworkManager(requireContext()) }
    /**
     * Overlay that belongs to the activity layout rather than this fragment's, found again in
     * initViews on each view creation.
     */
    private lateinit var loadingLayout: ConstraintLayout
    /**
     * initialize uses it to disconnect a reader, and it reports reader events to the listener set
     * in initStripeTerminalManagerListener.
     */
    private var stripeTerminalManager: StripeTerminalManager = StripeTerminalManager()

    @Inject
    lateinit var analyticService: IAnalyticService

    @Inject
    lateinit var reviewService: IReviewService

    /**
     * Result of the last successful chargeCardNew. The success branch of onActivityResult confirms
     * it, and confirmInUI passes its paymentIntentId on. It must be set before a path reads it,
     * since reading a lateinit earlier throws.
     */
    lateinit var confirmPaymentTest: ConfirmPayment




    /**
     * Inflates the data-bound layout and initializes the payment configuration with the stored
     * publishable key so later card calls can use it. Options-menu callbacks are turned on so
     * onPrepareOptionsMenu and onOptionsItemSelected run.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        actionBarTitle("Card Entry")

        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_payment,
                container, false)

        PaymentConfiguration.init(requireContext(), PrefsModels.stripePublishableKey)

        return binding.root
    }

    /**
     * Highlights one tip button and resets the other three, matching by view id. Only the 10% and
     * 15% buttons log did_add_tip here: the custom tip logs it from its dialog's Done button, and
     * no tip logs nothing.
     */
    private fun setThisButton(btnSelected: View){

        if (btnSelected == binding.btnTip10p){
            analyticService.logEvent("did_add_tip")
        }
        else if(btnSelected == binding.btnTip15p){
            analyticService.logEvent("did_add_tip")
        }

        tipButtonSelected = btnSelected
        val activity = requireContext()
        for (btn in arrayOf(binding.btnTipNoTip, binding.btnTip10p, binding.btnTip15p, binding.btnTipCustom))
            if (btn.id == btnSelected.id) {
                btn.setTextColor(ContextCompat.getColor(activity, R.color.white))
                btn.setBackgroundColor(ContextCompat.getColor(activity, R.color.txt_links))
            }
            else {
                btn.setTextColor(ContextCompat.getColor(activity, R.color.txt_links))
                btn.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            }
    }

    /**
     * Fills the form from the chosen customer and locks it. Email and description come from
     * customer, and the card widget shows only the masked last four digits and the expiry of
     * PAYMENT_METHOD. The widget is disabled whether or not a card was found, and the charge
     * button is enabled without card validation, since charging with a customer set opens
     * CustomerConfirmationFragment rather than reading this widget.
     */
    private fun whenCustomerIsChosen(){
        val args = arguments
        paymentMethod = args?.getSerializable("PAYMENT_METHOD") as DefaultPaymentMethod?

        binding.editEmail.setText(customer?.email)
        binding.editEmail.isEnabled = false
        binding.editDesc.setText(customer?.description)
        binding.editDesc.isEnabled = false

        if (paymentMethod != null) {
            val card = paymentMethod?.card
            if (card != null) {
                // Example: a last4 of 4242 puts ****4242 in the number field.
                binding.cardInputWidget.setCardNumber("****" + card.last4)
                binding.cardInputWidget.setExpiryDate(card.expMonth, card.expYear)
            }
        }

        binding.cardInputWidget.isEnabled = false

        if (menuItem != null){
            menuItem!!.isEnabled = true
        }
        setChargeButton(true)
    }

    /**
     * Wires the screen. Card validation drives the charge button; the arguments set the amount,
     * the authorize-only flag and the description; each button gets its handler. The Bluetooth
     * checks only show toasts, and network observation starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Uses the same publishable key that PaymentConfiguration received in onCreateView.
        stripe = Stripe(requireContext(), PrefsModels.stripePublishableKey)
        binding.cardInputWidget.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                handleCardValidation(isValid, invalidFields)
            }
        })


        // On first creation the screen starts on no tip without calling setThisButton. A rebuilt
        // view reapplies the stored choice.
        if (tipButtonSelected == null) {
            tipButtonSelected = binding.btnTipNoTip
        }
        else {
            setThisButton(tipButtonSelected!!)
        }


        amountStr = arguments?.getString("AMOUNT").toString()

        authorizeOnly = arguments?.getBoolean("AUTHORIZE_ONLY") ?: false

        // The ITEMS text, if present, prefills the description that is sent with the charge.
        binding.editDesc.setText(arguments?.getString("ITEMS") ?: "")

        // Draws the base amount, tip and total before any tip is picked.
        setAmount()

        binding.btnTipNoTip.setOnClickListener {
            // Clears both tip forms so that neither the shown total nor the taxes and fees screen
            // keeps an old tip.
            tipFlat = 0
            tipPercent = 0
            tipAmount = "0"
            setAmount()
            setThisButton(binding.btnTipNoTip)
        }

        binding.btnTip10p.setOnClickListener {
            tipFlat = 0
            // Percentage tips clear tipFlat so the taxes and fees screen reads the percentage
            // instead.
            tipPercent = 10
            // The tip is computed from the base amount and kept as a formatted string.
            tipAmount = convertLongAmountToString(amountStr.getPercentAmountOf(tipPercent.toInt()))
            setAmount()
            setThisButton(binding.btnTip10p)
        }

        binding.btnTip15p.setOnClickListener {
            tipFlat = 0
            tipPercent = 15
            // Same as the 10% button with 15. The tip is always a share of amountStr and never of
            // a previous total.
            tipAmount = convertLongAmountToString(amountStr.getPercentAmountOf(tipPercent.toInt()))
            setAmount()
            setThisButton(binding.btnTip15p)
        }

        binding.btnTipCustom.setOnClickListener {
            // The highlight moves to Custom as soon as the dialog opens. The tip values only
            // change if Done is pressed.
            showCustomTipDialog()
            setThisButton(binding.btnTipCustom)
        }

        binding.btnTaxesAndFeesEdit.setOnClickListener {
            // Passes the base amount without the tip, plus the tip in one of two forms. Example:
            // tipFlat 0 and tipPercent 15 sends 15 * 100 = 1500 with the flat flag unset. A custom
            // tip sends tipFlat itself with the flag set.
            val f = TaxesFeesFragment()
            f.setAmount(amountStr.convertStringAmountToLong())
            f.setFromPaymentScreen(true)
            if (tipFlat != (0).toLong()){
                f.setTipFlat(true)
                f.setTipPercent(tipFlat)
            }
            else
                f.setTipPercent(tipPercent * 100)
            (activity as MainActivity).replaceFragment(true, f)
        }

        binding.btnScanCard.setOnClickListener {
            Amplitude.getInstance().logEvent("San Card Button Pressed")
            PostHog.capture("San Card Button Pressed")
            // card.io must return the expiry and CVV but not a postal code. The result arrives in
            // onActivityResult under MY_SCAN_REQUEST_CODE.
            val scanIntent = Intent(context, CardIOActivity::class.java)

            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)


            startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE)
        }

        // Unlocks the form after a customer was chosen and drops the customer, so the next charge
        // takes the typed-card path. With the widget now empty, cardParams is null and that path
        // returns early.
        binding.btnCardCancel.setOnClickListener {
            Amplitude.getInstance().logEvent("San Card Cancel Button Pressed")
            PostHog.capture("San Card Cancel Button Pressed")
            binding.editEmail.isEnabled = true
            binding.cardInputWidget.isEnabled = true
            customer = null
            binding.cardInputWidget.clear()
            binding.editEmail.text.clear()
            if (menuItem != null){
                menuItem!!.isEnabled = true
            }
            setChargeButton(true)
        }

        binding.btnCustomers.setOnClickListener {
            // Customer selection receives the base amount. onPrepareOptionsMenu picks up a
            // customer from this fragment's CUSTOMER argument.
            val f = CustomersFragment()
            val args = Bundle()
            args.putString("AMOUNT", amountStr)
            f.arguments = args
            Amplitude.getInstance().logEvent("Select Cutomer Button Pressed")
            PostHog.capture("Select Customer Button Pressed")
            (activity as MainActivity).replaceFragment(true,f)
        }

        // Reader button path: the PaymentIntent is fetched through StripeManager, unlike the
        // charge button's reader path, which creates it with the Terminal SDK.
        binding.paymentSwipeReader.setOnClickListener {
            makePayment(totalAmount())
        }

        binding.chargeButton.setOnClickListener {
            customer  = arguments?.getSerializable("CUSTOMER") as LocalCustomer?
            if (customer != null) {
                whenCustomerIsChosen()
            }
        }
        // Without a network it shows the banner and charges nothing. A visible reader button
        // selects the reader path. Otherwise a chosen customer opens the confirmation screen, and
        // a typed card is charged directly.
        binding.chargeButton.setOnClickListener {
            if (!isNetworkAvailable) {
                showNetworkAvailabilityAlert(isNetworkAvailable)
                return@setOnClickListener
            }
            amountStr.convertStringAmountToLongF()


            val eventProperties = JSONObject()
            eventProperties.put("baseAmount", amountStr.convertStringAmountToLongF())

            // Made visible once a reader is shown as connected, and that visibility is what
            // selects the reader path here.
            if (binding.paymentSwipeReader.visibility == View.VISIBLE){

                eventProperties.put("payment_method", "card_reader")
                Amplitude.getInstance().logEvent("Charge Button Pressed", eventProperties)
                PostHog.capture(
                    "Charge Button Pressed",
                    properties = mapOf(
                        "baseAmount" to amountStr.convertStringAmountToLongF(),
                        "payment_method" to "card_reader"
                    )
                )

                isCardEntry = false
                makePayment1(totalAmount())
            }
            else {

                isCardEntry = true
                var customerMessage = false
                if (customer != null){
                    // The confirmation screen receives the total including the tip as text, the
                    // description, the customer and stored card, and any PLAN argument passed
                    // through unchanged.
                    val f = CustomerConfirmationFragment()
                    customerMessage = true
                    val args = Bundle()
                    args.putString("AMOUNT", convertLongAmountToString(totalAmount()))
                    args.putString("DESCRIPTION", binding.editDesc.text.toString())
                    args.putSerializable("CUSTOMER", customer)
                    args.putSerializable("PAYMENT_METHOD", paymentMethod)
                    args.putSerializable("PLAN", arguments?.getSerializable("PLAN"))
                    f.arguments = args
                    (activity as MainActivity).replaceFragment(true,f)
                }
                else {
                    // The overlay goes up first, and each early return below hides it again.
                    showHideLoadingLayout(true)
                    imm.hideSoftInputFromWindow(binding.editDesc.windowToken, 0)
                    imm.hideSoftInputFromWindow(binding.editEmail.windowToken, 0)
                    imm.hideSoftInputFromWindow(binding.cardInputWidget.windowToken, 0)

                    // In approval mode the charge is refused on the device with a toast and is
                    // never sent to StripeManager's charge call.
                    if (StripeManager.getInstance().isApprovalModeEnabled()) {
                        requireActivity().toast("Charge declined")
                        showHideLoadingLayout(false)
                        return@setOnClickListener
                    }

                    // The widget gives null cardParams while the card input is incomplete, so the
                    // overlay is hidden and nothing is charged.
                    val cardParams = binding.cardInputWidget.cardParams ?: run {
                        showHideLoadingLayout(false)
                        return@setOnClickListener
                    }
                    // The email is normalized before sending, with spaces removed and letters
                    // lowercased, so "A B" becomes "ab". No address is requested, and
                    // authorizeOnly is passed as authOnly. On success the result is stored in
                    // confirmPaymentTest before confirmation, so onActivityResult and confirmInUI
                    // can read it later.
                    StripeManager.getInstance().chargeCardNew(
                        cardParams,
                        totalAmount(),
                        binding.editDesc.text.toString(),
                        binding.editEmail.text.toString().replace(" ", "").lowercase(),
                        PrefsModels.currencyCode,
                        address = false,
                        authOnly = authorizeOnly,
                        success = { confirmPayment ->
                            confirmPaymentTest = confirmPayment
                            if (!customerMessage) {
                                Amplitude.getInstance().logEvent("Charge Button Pressed", eventProperties)
                            }
                            onConfirmPayment(confirmPayment)
                        },
                        failure = {
                            if (isFrag) {
                                // Failures update the UI only while the fragment is resumed. A
                                // null message becomes the generic error on the finished screen
                                // and a card-details hint in the toast.
                                chargeDeclined(it ?: getString(R.string.error))

                                if (it == null)
                                    context?.toast(R.string.error_processing_payment_please_check_card_details_and_try_again)
                                else
                                    context?.toast(it)
                            }
                        }
                    )
                }
            }
        }


        // Only informs the user; nothing else in this method depends on the adapter.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            requireContext().runOnUiThread {
                toast("Bluetooth is not supported on this device")
            }
        }

        if ((bluetoothAdapter != null) && (!bluetoothAdapter.isEnabled)) {
            requireContext().runOnUiThread {
                toast("Bluetooth is disabled")
            }
        }
        bindNetworkManager()
    }

    /**
     * The loading overlay lives in the activity layout. bringToFront places it above its siblings
     * so it covers the form while a charge runs.
     */
    private fun initViews() {
        loadingLayout = requireActivity().findViewById(R.id.loading_screen_container)
        loadingLayout.bringToFront()
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    internal fun showHideLoadingLayout(show: Boolean) {
        if (show) loadingLayout.visibility = View.VISIBLE else loadingLayout.visibility = View.GONE
    }

    /**
     * Stops any running banner slide when the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        binding.connectedDeviceLinearLayout.clearAnimation()
    }

    /**
     * The enabled state and the tint always change together: dark blue when enabled, light blue
     * when disabled.
     */
    private fun setChargeButton(enable :Boolean) {
        binding.chargeButton.isEnabled = enable
        if (enable){
            binding.chargeButton.backgroundTintList = resources.getColorStateList(R.color.charge_button_dark_blue)
        }
        else {
            binding.chargeButton.backgroundTintList = resources.getColorStateList(R.color.charge_button_light_blue)
        }
    }

    /**
     * Runs two timed steps. At 2000 ms the banner names the connected reader's serial on opaque
     * green. At 2000 + 1500 = 3500 ms it slides up when visible, charging is enabled, and the
     * scan, card-number and customer views are hidden, which leaves the reader as the way to pay.
     */
    internal fun showConnectedView() {

        var delay: Long = 2000 //milliseconds

        Handler().postDelayed({
            binding.connectedDeviceTextView.text = "You've connected to " + StripeManager.getInstance().getConnectedReaderSn()
            binding.connectedDeviceLinearLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.green).withAlpha(255))
        }, delay)

        delay += (1500)

        Handler().postDelayed({
            if (isVisible){
                // Translating by minus the banner's own height moves it fully out of view upward.
                binding.connectedDeviceLinearLayout.animate().translationY(-binding.connectedDeviceLinearLayout.height.toFloat()).setDuration(500)

            }
            if (menuItem != null) {
                menuItem!!.isEnabled = true
            }
            setChargeButton(true)
            binding.btnScanCard.visibility = View.GONE
            binding.cardNumberLinearLayout.visibility = View.GONE
            binding.btnCustomers.visibility = View.GONE
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.btnCustomers.layoutParams = params
        }, delay)



    }

    /**
     * Shows a searching banner, then either confirms the connected reader or reports none; with
     * tap to pay it does nothing. When a reader serial is stored and Terminal is not yet
     * initialized, it initializes instead of showing the reader. Otherwise it shows the reader
     * button and runs showConnectedView's timeline.
     */
    private fun checkReaders() {

        if (StripeManager.getInstance().isTapToPay()){
            return
        }

        requireActivity().runOnUiThread {
            // An alpha of 90 out of 255 makes the searching banner translucent, unlike the opaque
            // green of the connected state.
            binding.connectedDeviceLinearLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.txt_links).withAlpha(90))
            binding.connectedDeviceTextView.text = "Searching for card reader"
            binding.connectedDeviceLinearLayout.animate().translationY(90f).setDuration(500)

        }

        if (StripeManager.getInstance().getConnectedReaderSn().isNotEmpty()) {
            if (!Terminal.isInitialized()){
                initialize()
            }
            else{
                if (StripeManager.getInstance().getConnectedReaderSn() == null || StripeManager.getInstance().getConnectedReaderSn().isEmpty())
                {
                    return
                }

                binding.paymentSwipeReader.visibility = View.VISIBLE
                alreadyFound = true

                showConnectedView()

            }
        } else {
            // No reader: the text changes at 2000 ms, and at 3500 ms the banner slides back up 90
            // px, the distance it slid down.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.connectedDeviceTextView.text = "No Reader found"
            }, 2000)

            Handler(Looper.getMainLooper()).postDelayed({
                if (isVisible){
                    binding.connectedDeviceLinearLayout.animate()?.translationY(-90f)?.setDuration(500)
                }
            }, 3500)


        }
    }

    /**
     * Starts the Terminal SDK with the application context, verbose logging, the token provider
     * and the event listener. A TerminalException during setup is rethrown as an unchecked
     * RuntimeException, which ends the call. Afterwards stripeTerminalManager disconnects any
     * current reader.
     */
    private fun initialize() {

        try {
            val s = activity
            if (s?.applicationContext != null)
            {
                Terminal.initTerminal(
                    s.applicationContext,
                    LogLevel.VERBOSE,
                    TokenProvider(),
                    TerminalEventListener()
                )
            }
        } catch (e: TerminalException) {
            throw RuntimeException(
                "Location services are required in order to initialize " + "the Terminal.",
                e
            )
        }

        stripeTerminalManager.disconnectReader()
    }




    /**
     * Reader path for the charge button. The Terminal SDK creates the PaymentIntent with the total
     * and the lowercase ISO currency code, a card is collected on the reader, and the result goes
     * to processPayment. Each failure hides the overlay and toasts the SDK's message, switched
     * onto the UI thread.
     */
    private fun makePayment1(amount: Long) {
        showHideLoadingLayout(true)
        Log.v("AMOUNT", amount.toString())
        val params = PaymentIntentParameters.Builder()
            .setAmount(amount)
            .setCurrency(Currency.getInstance(PrefsModels.currencyCode).currencyCode.lowercase())
            .build()


        Terminal.getInstance().createPaymentIntent(params, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                Terminal.getInstance().collectPaymentMethod(paymentIntent, object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntent: PaymentIntent) {
                        processPayment(paymentIntent)
                    }

                    override fun onFailure(e: TerminalException) {
                        requireActivity().runOnUiThread {
                            showHideLoadingLayout(false)
                            requireActivity().toast(e.errorMessage)
                        }
                    }
                })
            }

            override fun onFailure(e: TerminalException) {
                requireActivity().runOnUiThread {
                    showHideLoadingLayout(false)
                    requireActivity().toast(e.errorMessage)
                }
            }
        })

    }




    /**
     * Reader path for the reader button. StripeManager fetches a PaymentIntent for the amount and
     * the authorize-only flag, Terminal retrieves it by its client secret, and processPayment
     * takes over. A fetch failure only hides the overlay.
     */
    private fun makePayment(amount: Long) {
        showHideLoadingLayout(true)
        Log.v("AMOUNT", amount.toString())
        StripeManager.getInstance().fetchPaymentIntent(
            amount,
            authorizeOnly,
            success = { pi ->
                pi.client_secret?.let {
                    Log.v("aqui1", "")
                    Terminal.getInstance().retrievePaymentIntent(it, object : PaymentIntentCallback {
                        override fun onSuccess(paymentIntent: PaymentIntent) {
                            processPayment(paymentIntent)
                        }

                        override fun onFailure(e: TerminalException) {
                            requireActivity().runOnUiThread {
                                showHideLoadingLayout(false)
                                requireActivity().toast(e.errorMessage)
                            }
                        }
                    })
                    Log.v("aqui6", "")
                }
            },
            failure =  {
                requireActivity().runOnUiThread {
                    showHideLoadingLayout(false)
                }
            }
        )
    }

    /**
     * Collects a card for the given intent on the reader, then asks StripeManager to capture it by
     * id. A successful capture leads to confirmInUI, and a failed one to chargeDeclined, with the
     * generic error when no message is given. An intent without an id stops with a long toast.
     */
    internal fun processPayment(paymentIntent: PaymentIntent) {
        Terminal.getInstance().collectPaymentMethod(paymentIntent, object: PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                if (paymentIntent.id == null) {
                    requireActivity().longToast("Unable to make a payment")
                    showHideLoadingLayout(false)
                    return
                }
                StripeManager.getInstance().capturePaymentIntent(
                    paymentIntent.id!!,
                    { confirmInUI() },
                    { errorMessage -> chargeDeclined(errorMessage ?: getString(R.string.error)) }
                )
            }

            override fun onFailure(e: TerminalException) {
                requireActivity().runOnUiThread {
                    showHideLoadingLayout(false)
                    requireActivity().toast(e.errorMessage)
                }
            }
        })
    }

    /**
     * launchWhenResumed suspends collection while the view is not resumed, and the coroutine ends
     * with the view's lifecycle. So network changes are applied only while the screen is active,
     * each one updating isNetworkAvailable.
     */
    private fun bindNetworkManager() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            networkManager.networkStatus.collect { status ->
                isNetworkAvailable = status == NetworkStatus.Available
                showNetworkAvailabilityAlert(isNetworkAvailable)
            }
        }
    }

    /**
     * Only a lost connection triggers the banner; regaining it shows nothing.
     */
    internal fun showNetworkAvailabilityAlert(connected: Boolean) {
        if (!connected) {
            (requireActivity() as MainActivity)
                .showNotificationBanner(getString(R.string.generic_network_error))
        }
    }

    /**
     * Mirrors the widget's overall validity onto isValidCard, the menu item and the charge button.
     * onResume reapplies the stored value.
     */
    private fun handleCardValidation(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
        isValidCard = isValid
        if (menuItem != null)
            menuItem!!.isEnabled = isValidCard
        setChargeButton(isValidCard)
    }

    /**
     * Custom tip entry. The keyboard request is posted 200 ms later, so it runs after
     * dialog.show() at the end of this method. The hint shows the currency symbol and the current
     * tip, refreshed on each currency-code emission, and the previous subscription is disposed
     * first so only the newest dialog is updated. Done takes the field as the flat tip and redraws
     * the amounts; Cancel leaves the tip unchanged.
     */
    private fun showCustomTipDialog(){

        val dialog = Dialog(requireContext())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only Done or Cancel closes it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_custom_tip)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dialog.findViewById<EditText>(R.id.editDialogAmount).isFocusable = true
        dialog.findViewById<EditText>(R.id.editDialogAmount).isFocusableInTouchMode = true

        dialog.findViewById<EditText>(R.id.editDialogAmount).postDelayed(
            {
                imm.showSoftInput(
                    dialog.findViewById<EditText>(R.id.editDialogAmount),
                    InputMethodManager.SHOW_IMPLICIT
                )
            },
            200
        )

        disposable?.dispose()
        disposable = StripeManager.getRxCurrencyCode().observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dialog.findViewById<EditText>(R.id.editDialogAmount).hint =
                    "${Currency.getInstance(PrefsModels.currencyCode).symbol}$tipAmount"
            }


        dialog.findViewById<ImageView>(R.id.btnDialogReset).setOnClickListener {
            dialog.findViewById<EditText>(R.id.editDialogAmount).text.clear()
        }


        dialog.findViewById<android.widget.Button>(R.id.btnDialogDone).setOnClickListener {
            // tipPercent is left as it was, but a nonzero tipFlat takes precedence when the taxes
            // and fees screen is opened.
            tipAmount = dialog.findViewById<EditText>(R.id.editDialogAmount).text.toString()
            tipFlat = tipAmount.convertStringAmountToLong()
            setAmount()
            dialog.dismiss()
            analyticService.logEvent("did_add_tip")
        }

        dialog.findViewById<android.widget.Button>(R.id.btnDialogCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /** The amount charged: the amount received plus the chosen tip, in the smallest unit. */
    internal fun totalAmount(): Long = amountStr.convertStringAmountToLong() + tipAmount.convertStringAmountToLong()

    /**
     * Shows the amount received, the chosen tip and their total, which the charge button names.
     */
    private fun setAmount(){

        binding.textAmount.text = convertLongAmountToString((amountStr.convertStringAmountToLong()))
        binding.textAmountTip.text = convertLongAmountToString(tipAmount.convertStringAmountToLong())
        binding.textAmountTotal.text = convertLongAmountToString(totalAmount())
        // The label joins the localized Charge text, the currency symbol and the formatted total,
        // with no space between the symbol and the number.
        binding.chargeButton.text = "${getString(R.string.Charge)} ${Currency.getInstance(PrefsModels.currencyCode).symbol}${convertLongAmountToString(totalAmount())}"

    }

    /**
     * Runs before any button can be used, which gives the charge paths and onPause their imm. Four
     * currency labels get the symbol of the stored code, and an invalid code makes
     * Currency.getInstance throw here. alreadyFound is reset for the next reader search.
     */
    override fun onResume() {
        super.onResume()

        alreadyFound = false

        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.cardInputWidget, InputMethodManager.SHOW_IMPLICIT)

        isFrag = true
        val symbol = Currency.getInstance(PrefsModels.currencyCode).symbol
        binding.textCurrencyTotal.text = symbol
        binding.textCurrency.text = symbol
        binding.textCurrencyTip.text = symbol
        binding.textCurrencyTaxes.text = symbol
        setChargeButton(isValidCard)
    }

    /**
     * Marks the fragment inactive for the failure callbacks and stops currency updates to any open
     * tip dialog.
     */
    override fun onPause() {
        super.onPause()
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        isFrag = false

        if (disposable != null && !disposable?.isDisposed!!)
            disposable?.dispose()

    }

    /**
     * Menu charge. It logs Charge Button Pressed before any check, then follows the charge
     * button's order: network, reader path, customer confirmation, typed card. On a typed-card
     * success, review usage is logged first and confirmation follows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Amplitude.getInstance().logEvent("Charge Button Pressed")
        PostHog.capture("Charge Button Pressed")
        if (!isNetworkAvailable) {
            showNetworkAvailabilityAlert(isNetworkAvailable)
            return true
        }

        amountStr.convertStringAmountToLongF()


        if (binding.paymentSwipeReader.visibility == View.VISIBLE){

            isCardEntry = false
            makePayment1(totalAmount())
        }
        else {

            isCardEntry = true
            if (customer != null){
                val f = CustomerConfirmationFragment()

                val args = Bundle()
                args.putString("AMOUNT", convertLongAmountToString(totalAmount()))
                args.putString("DESCRIPTION", binding.editDesc.text.toString())
                args.putSerializable("CUSTOMER", customer)
                args.putSerializable("PAYMENT_METHOD", paymentMethod)
                args.putSerializable("PLAN", arguments?.getSerializable("PLAN"))
                f.arguments = args
                (activity as MainActivity).replaceFragment(true,f)
            }
            else {
                showHideLoadingLayout(true)
                imm.hideSoftInputFromWindow(binding.editDesc.windowToken,0)
                imm.hideSoftInputFromWindow(binding.editEmail.windowToken,0)
                imm.hideSoftInputFromWindow(binding.cardInputWidget.windowToken,0)

                // Approval mode declines on the device, as the charge button does.
                if (StripeManager.getInstance().isApprovalModeEnabled()) {
                    requireActivity().toast("Charge declined")
                    showHideLoadingLayout(false)
                }
                else {
                    val cardParams = binding.cardInputWidget.cardParams
                    if (cardParams != null) {
                        StripeManager.getInstance().chargeCardNew(
                            cardParams,
                            totalAmount(),
                            binding.editDesc.text.toString(),
                            binding.editEmail.text.toString().replace(" ", "").lowercase(),
                            PrefsModels.currencyCode,
                            address = false,
                            authOnly = authorizeOnly,
                            success = { confirmPayment ->
                                confirmPaymentTest = confirmPayment
                                lifecycleScope.launch {
                                    reviewService.logUsage(activity as MainActivity)
                                }
                                     .invokeOnCompletion {
                                         // Runs once the review coroutine finishes in any way,
                                         // including by failure or cancellation, so confirmation
                                         // always follows.
                                         StripeManager.getInstance().confirmPayment(
                                             confirmPayment,
                                             context,
                                             { confirmInUI() },
                                             onChargeDeclined())
                                    }
                                          },
                            failure = {

                                if (isFrag) {
                                    chargeDeclined(it ?: getString(R.string.error))

                                    if (it == null)
                                        context?.toast(R.string.error_processing_payment_please_check_card_details_and_try_again)
                                    else
                                        context?.toast(it)
                                }
                            }
                        )
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the finished screen for a failed payment. Temporary taxes and fees are cleared. The
     * arguments carry the card-entry flag, the email without spaces, the card's last four digits,
     * the local date and time, the error and the total with its currency symbol. Transaction
     * events with success false go to Amplitude and PostHog before navigation.
     */
    internal fun chargeDeclined(errorMessage :String) {

        if (binding.paymentDeclinedError != null){
            binding.paymentDeclinedError!!.visibility = View.VISIBLE
        }
        if (binding.declinedXIcon != null){
            binding.declinedXIcon!!.visibility = View.VISIBLE
        }
        if (binding.paymentDeclinedError != null){
            binding.paymentDeclinedError!!.text  = errorMessage
        }
        if (binding.paymentDeclinedError != null){
            binding.paymentDeclinedError!!.visibility  = View.GONE
        }
        showHideLoadingLayout(false)
        if (binding.declinedXIcon != null){
            binding.declinedXIcon!!.visibility  = View.GONE
        }

        MainActivity.getTemporaryTaxesFeesItems().clear()

        val f = PaymentFinishedFragment()
        val args = Bundle()
        args.putBoolean("IS_CARD_ENTRY", isCardEntry)

        args.putString("EMAIL", binding.editEmail.text.toString().replace(" ", ""))
        val cardParams = binding.cardInputWidget.cardParams
        // cardParams is null when the widget holds no complete card, so CARD may be null.
        args.putString("CARD", cardParams?.last4)

        val date = Date();
        // The pattern gives the short weekday, the full month name, the day, and 12-hour time with
        // an AM/PM marker, all in the device locale.
        args.putString("DATE", SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(date))
        args.putString("ERROR", errorMessage)
        args.putString("AMOUNT", Currency.getInstance(PrefsModels.currencyCode).symbol + convertLongAmountToString(totalAmount()))

        f.arguments = args

        val eventProperties = JSONObject()
        if (isCardEntry){
            eventProperties.put("payment_method", "card_entry")
            eventProperties.put("reader", "none")
            PostHog.capture("Transaction", null, mapOf(
                "payment_method" to "card_entry",
                "reader" to "none",
                "authorize_only" to authorizeOnly,
                "error" to errorMessage,
                "success" to "false"
            ))
        }
        else{
            eventProperties.put("payment_method", "card_reader")
            // Reader payments record the connected reader's serial instead of none.
            eventProperties.put("reader", StripeManager.getInstance().getConnectedReaderSn())
        }

        eventProperties.put("authorize_only", authorizeOnly)
        eventProperties.put("success", false)
        eventProperties.put("error", errorMessage)
        eventProperties.put("baseAmount", amountStr.convertStringAmountToLongF())
        PostHog.capture("Transaction", null, mapOf(
            "payment_method" to (if (isCardEntry) "card_entry" else "card_reader"),
            "reader" to (if (isCardEntry) "none" else StripeManager.getInstance().getConnectedReaderSn()),
            "baseAmount" to amountStr.convertStringAmountToLongF(),
            "authorize_only" to authorizeOnly,
            "error" to errorMessage,
            "success" to "false"
        ))

        Amplitude.getInstance().logEvent("Transaction", eventProperties)

        replaceFragment(true, f)

    }

    /**
     * Shows or hides the MainActivity action bar, and does nothing while the fragment is detached.
     */
    private fun showActionBar(enable: Boolean) {

        val actionBar = activity?.let {
            (it as MainActivity)
                    .supportActionBar
        }
        if (actionBar != null) {
            if(enable) {
                actionBar.show()
            }
            else {
                actionBar.hide()
            }
        }
    }

    /**
     * Hides the overlay; the Canceled status in onActivityResult uses it.
     */
    private fun stopLoading() {

        showHideLoadingLayout(false)

    }

    /**
     * Success handler shared by every path, which first adds one to the success counter in
     * PrefsModels. Authorize-only payments show a toast, hide the overlay and pop back. Other
     * payments log a successful Transaction, log revenue and open the finished screen. Temporary
     * taxes and fees are cleared in both cases.
     */
    fun confirmInUI() {

        PrefsModels.nbSuccessPayment = PrefsModels.nbSuccessPayment + 1

        if (authorizeOnly) {
            context?.toast(R.string.authorization_successful)
            showHideLoadingLayout(false)

            analyticService.logEvent("did_pre_auth")

            fragmentManager?.popBackStack()
            }
            else{
                val eventProperties = JSONObject()
                if (isCardEntry){
                    eventProperties.put("payment_method", "card_entry")
                    eventProperties.put("reader", "none")
                    PostHog.capture("Transaction", null, mapOf(
                        "payment_method" to "card_entry",
                        "reader" to "none",
                        "baseAmount" to amountStr.convertStringAmountToLongF(),
                        "authorize_only" to authorizeOnly,
                        "error" to "none",
                        "success" to "true"
                    ))
                }
                else{
                    eventProperties.put("payment_method", "card_reader")
                    eventProperties.put("reader", StripeManager.getInstance().getConnectedReaderSn())
                    PostHog.capture("Transaction", null, mapOf(
                        "payment_method" to "card_reader",
                        "reader" to StripeManager.getInstance().getConnectedReaderSn(),
                        "baseAmount" to amountStr.convertStringAmountToLongF(),
                        "authorize_only" to authorizeOnly,
                        "error" to "none",
                        "success" to "true"
                    ))
                }

                eventProperties.put("authorize_only", authorizeOnly)
                eventProperties.put("success", true)
                eventProperties.put("error", "none")
                eventProperties.put("baseAmount", amountStr.convertStringAmountToLongF())
                Amplitude.getInstance().logEvent("Transaction", eventProperties)
                // Revenue uses the base amount as a Double, without the tip, while the finished
                // screen shows the total.
                val revenue = com.amplitude.api.Revenue().setPrice(amountStr.convertStringAmountToDouble())
                com.amplitude.api.Amplitude.getInstance().logRevenueV2(revenue)

                val f = PaymentFinishedFragment()
                val args = Bundle()
                args.putBoolean("IS_CARD_ENTRY", isCardEntry)

                args.putString("AMOUNT", Currency.getInstance(PrefsModels.currencyCode).symbol + convertLongAmountToString(totalAmount()))
                args.putString("EMAIL", binding.editEmail.text.toString().replace(" ", ""))
                // CARD is the widget's last four digits and is null when the widget holds no
                // complete card, as it may for reader payments.
                val cardParams = binding.cardInputWidget.cardParams
                args.putString("CARD", cardParams?.last4)
                // The finished screen sends the receipt of this payment's charge.
                if (isCardEntry && ::confirmPaymentTest.isInitialized) args.putString("PAYMENT_INTENT", confirmPaymentTest.paymentIntentId)
                val date = Date();
                args.putString("DATE", SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(date))

                f.arguments = args

                replaceFragment(true, f)

                analyticService.logEvent("did_payment")

                if (paymentFromCardScanner) {
                    analyticService.logEvent("did_pre_auth_by_scan")
                }

            }

        // Runs for both outcomes, after navigation has been requested.
        MainActivity.getTemporaryTaxesFeesItems().clear()
    }

    /**
     * Runs each time the menu is prepared. A CUSTOMER argument, when present, locks the form to
     * that customer again.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {

        customer  = arguments?.getSerializable("CUSTOMER") as LocalCustomer?
        if (customer != null) {
            whenCustomerIsChosen()
        }

        super.onPrepareOptionsMenu(menu)
    }


    /**
     * Two result sources share this callback: a card.io scan and the Stripe payment result. A scan
     * unlocks email and card input and fills in the number, the expiry when valid, and the CVV; a
     * null scan result only toasts the system Cancel text. Every result is also handed to
     * stripe.onPaymentResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == MY_SCAN_REQUEST_CODE) {

            if ( binding.editEmail.isEnabled == false) {
                // An email locked for a customer is cleared before unlocking, so the customer's
                // email does not stay attached to a scanned card.
                binding.editEmail.setText("")
            }

            binding.editEmail.isEnabled = true
            binding.cardInputWidget.isEnabled = true

            if (requestCode == MY_SCAN_REQUEST_CODE) {
                Amplitude.getInstance().logEvent("Scan Success")
                PostHog.capture("Scan Card Success")
                paymentFromCardScanner = true
                val scanResult: CreditCard? = data?.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)
                if (scanResult != null) {
                    binding.cardInputWidget.setCardNumber(scanResult.cardNumber)
                    if (scanResult.isExpiryValid) {
                        binding.cardInputWidget.setExpiryDate(
                            scanResult.expiryMonth,
                            scanResult.expiryYear
                        )
                    }
                    if (scanResult.cvv != null) {
                        binding.cardInputWidget.setCvcCode(scanResult.cvv)
                    }
                } else {
                    context?.toast(getString(android.R.string.cancel))
                }
            }
        }


        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                // RequiresConfirmation and Succeeded confirm the stored confirmPaymentTest, ending
                // in confirmInUI or chargeDeclined. Canceled only hides the overlay, Processing
                // only logs, and any other status shows the decline screen with the generic error.
                when (status) {
                    StripeIntent.Status.RequiresConfirmation,
                    StripeIntent.Status.Succeeded -> {
                        StripeManager.getInstance().confirmPayment(confirmPaymentTest, context,
                            { confirmInUI() },
                                onChargeDeclined())
                        Amplitude.getInstance().logEvent("Charge Success")
                        PostHog.capture("Charge Success")
                        PostHog.capture("Transaction", null, mapOf(
                            "payment_method" to "card_entry",
                            "reader" to "none",
                            "authorize_only" to authorizeOnly,
                            "error" to "none",
                            "success" to "true"
                        ))
                    }
                    StripeIntent.Status.Canceled -> {
                        stopLoading()
                    }
                    StripeIntent.Status.Processing -> {
                        Log.d("debug", "Stripe Processing")
                    }
                    else -> {// Payment failed
                        PostHog.capture("Transaction", null, mapOf(
                            "payment_method" to "card_entry",
                            "reader" to "none",
                            "authorize_only" to authorizeOnly,
                            "success" to "false",
                        ))
                        chargeDeclined(getString(R.string.error))
                        Amplitude.getInstance().logEvent("Charge Failed")
                        PostHog.capture("Charge Failed")

                    }
                }
            }

            // A thrown error becomes a decline with its message, or with the card-declined text
            // when it has none.
            override fun onError(e: Exception) {

                chargeDeclined(e.message ?: getString(R.string.your_card_declined))

                Log.d("jewomDebug", "Stripe Error " + e)
            }
        })
    }

    /**
     * Adapts StripeManager's failure callback: a null message is replaced by the generic error
     * before chargeDeclined runs.
     */
    private fun onChargeDeclined(): (String?) -> Unit {
        return {errorMessage ->
            chargeDeclined(errorMessage ?: getString(R.string.error))
        }
    }


    /**
     * The review coroutine runs first, and invokeOnCompletion starts confirmation when it ends in
     * any way, so a failed or cancelled review log still lets the payment confirm.
     */
    internal fun onConfirmPayment(confirmPayment: ConfirmPayment) {

        lifecycleScope.launch {
            reviewService.logUsage(activity as MainActivity)
        }
        .invokeOnCompletion {
            StripeManager.getInstance().confirmPayment(
                confirmPayment,
                context,
                { confirmInUI() },
                onChargeDeclined())
        }
    }

    /**
     * Opens the refund amount dialog prefilled with amount. Done compares both values after
     * convertStringAmountToLong: an entry equal to the amount closes the dialog, and a larger one
     * keeps it open with an error toast.
     */
    @Deprecated(message= "unused method")
    fun editAt(amount: String) {

        val dialog = Dialog(requireContext())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_refund_amount)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dialog.findViewById<EditText>(R.id.editDialogAmount).isFocusable = true
        dialog.findViewById<EditText>(R.id.editDialogAmount).isFocusableInTouchMode = true
        dialog.findViewById<EditText>(R.id.editDialogAmount).setText(amount)

        dialog.findViewById<EditText>(R.id.editDialogAmount).postDelayed(
            {
                imm.showSoftInput(
                    dialog.findViewById<EditText>(R.id.editDialogAmount),
                    InputMethodManager.SHOW_IMPLICIT
                )
            },
            200
        )

        dialog.findViewById<ImageView>(R.id.btnDialogReset).setOnClickListener {
            dialog.findViewById<EditText>(R.id.editDialogAmount).text.clear()
        }


        dialog.findViewById<android.widget.Button>(R.id.btnDialogDone).setOnClickListener {

            // WE ARE GOING TO COMPARE IF THE AMOUNT IS EQUAL OR LESS TO THE ORIGINAL CHARGE  AMOUNT
            if (dialog.findViewById<EditText>(R.id.editDialogAmount).text.toString().convertStringAmountToLong() <= amount.convertStringAmountToLong())
            {
                dialog.dismiss()
                requireActivity().longToast("segue")
            }
            else {
                requireActivity().longToast(R.string.amount_cannot_be_greater_than_original_charge)

            }
        }

        dialog.findViewById<android.widget.Button>(R.id.btnDialogCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Routes StripeTerminalManager events. A reader connection error is toasted. A connection
     * shows the reader button and runs the connected timeline on the UI thread. A successful
     * disconnect calls onConnect.
     */
    private fun initStripeTerminalManagerListener() {

        stripeTerminalManager.setOnStripeTerminalListener(object : StripeTerminalManager.OnStripeTerminalListener {
            override fun connectBluetoothReader(reader: Reader, errorMessage: String?) {
                if (errorMessage != null){
                    requireActivity().toast(errorMessage)
                }
                else{
                    requireActivity().runOnUiThread {
                        binding.paymentSwipeReader.visibility = View.VISIBLE
                        showConnectedView()
                    }
                }
            }

            override fun disconnectReader(success: Boolean) {
                if (success){
                    onConnect()
                }
            }

            override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable) {
                TODO("Not yet implemented")
            }

        })
    }

    private fun onConnect() {
    }

    private fun testConnect(reader: Reader) {
    }


}
