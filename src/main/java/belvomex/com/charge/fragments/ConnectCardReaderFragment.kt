/*
 * Runs a card-present charge on a Bluetooth card reader through the Stripe Terminal SDK. The
 * fragment reads the amount and the authorize flag from its arguments. Before it initializes the
 * Terminal or reuses a connected reader, it checks that Bluetooth is on, that GPS is on and that
 * the runtime permissions are granted. Discovered readers fill a list, and a click on a reader
 * leads through a location lookup to onConnect, which connects and calls makePayment.
 * processPayment captures the intent it is given through StripeManager, and goToPaymentFinished
 * logs analytics and opens the result screen. Between these steps the code passes the activity's
 * loading overlay, the Cancelable of the running discovery and the location ID stored on
 * StripeManager.
 */
package belvomex.com.charge.fragments

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Address
import com.stripe.stripeterminal.external.models.CaptureMethod
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.ConnectCardReaderAdapter
import belvomex.com.charge.api.TerminalEventListener
import belvomex.com.charge.api.TokenProvider
import belvomex.com.charge.application.StripeTerminalApplication
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location
import belvomex.com.charge.databinding.FragmentConnectCardReaderBinding
import belvomex.com.charge.ui.charging.fragments.ChargeFragment
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.ui.login.WebViewFragment
import belvomex.com.charge.utils.StripeTerminalManager
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.replaceFragment
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.alert
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject

@AndroidEntryPoint
class ConnectCardReaderFragment: Hilt_ConnectCardReaderFragment() {

    private var willReconnect: Boolean = false
    internal var readersList: List<Reader>? = null
    /**
     * Reset to false in onViewCreated. While it is false, discovery updates are forwarded to the
     * UI and discovery is cancelled after that update.
     */
    internal var alreadyFound: Boolean = false
    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentConnectCardReaderBinding
    private var menuItem: MenuItem? = null
    /**
     * This view belongs to the host activity's layout, not to this fragment's binding. It is
     * looked up in initViews, so showHideLoadingLayout must not run before onViewCreated.
     */
    private lateinit var loadingLayout: ConstraintLayout
    var locationsList = listOf<Location>()
    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of the
     * same activity share it, including its currencySymbol.
     */
    private val viewModel: ChargeViewModel by activityViewModels()
    /**
     * Handle of the reader discovery started in discoveryReaders. cancelDiscoveryReader calls
     * cancel on whatever handle is stored here.
     */
    private var cancelable: Cancelable? = null
    private val REQUEST_CODE_LOCATION = 1
    private var address: Address? = null
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var bluetoothLauncher: ActivityResultLauncher<Intent>
    internal var disconnectedReaderSn = ""
    /**
     * One helper per fragment instance. Its listener is installed in
     * initStripeTerminalManagerListener, and its disconnectReader is called before discovery and
     * after a finished payment.
     */
    internal var stripeTerminalManager = StripeTerminalManager()

    /**
     * Raw amount text from the arguments. It is shown next to the currency symbol and is converted
     * with convertStringAmountToLong only when a payment intent is built.
     */
    private var amount = ""
    /**
     * Defaults to false when the fragment has no arguments. It is reported in both analytics
     * events.
     */
    private var authorizeOnly = false

    /**
     * From Android 12 (API S) on, Bluetooth scan and connect are runtime permissions, so they are
     * requested together with fine location. Older versions need location permission for Bluetooth
     * discovery, so only the two location permissions are asked for.
     */
    private var permissionsArray: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    val DEBUG = "true".toBoolean()


    /**
     * Looked up from the host activity in initViews. It stays null if the activity has no view
     * with that ID.
     */
    var loadingProcessView: View? = null

    /**
     * registerForActivityResult has to run while the fragment is being initialized, which is why
     * this launcher is a property. The callback receives a map from each requested permission name
     * to its granted flag.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Whether access is granted is decided on fine location and BLUETOOTH_SCAN only.
            if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true &&
                permissions[Manifest.permission.BLUETOOTH_SCAN] == true
            ) {
                // Permissions were TRUE for Bluetooth and Fine Location
                if (!Terminal.isInitialized()) {
                    // On the first run, initializing the Terminal also starts reader discovery.
                    initTerminal()
                } else {
                    // Once the Terminal is initialized, the next step depends on the reader still
                    // connected from an earlier flow. With no reader, a fresh discovery starts.
                    val reader = Terminal.getInstance().connectedReader
                    if (reader == null) {
                        discoveryReaders()
                    } else {
                        // A COTS_DEVICE reader is not reused here. Discovery starts over instead.
                        if (reader.deviceType != DeviceType.COTS_DEVICE) {
                            if (StripeManager.getInstance().locationID.isNullOrEmpty()) {
                                // Without a stored location ID the locations are fetched first.
                                // The handler ignores the list it receives and passes the fragment
                                // and the reader to requestMultiplePermissionsLocations.
                                listLocations(completionHandler = { locations ->
                                    requestMultiplePermissionsLocations(this, reader)
                                })
                            } else {
                                // With a known location, a reader that is still CONNECTED goes
                                // straight to the payment. Otherwise onConnect connects it again
                                // using that location.
                                if (Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTED) {
                                    makePayment(amount = convertStringAmountToLong(amount))
                                } else {
                                    val locationID = StripeManager.getInstance().locationID!!
                                    onConnect(locationId = locationID, reader = reader)
                                }
                            }
                        } else {
                            discoveryReaders()
                        }
                    }
                }
            } else {
                // Each denied permission gets its own message. A permission missing from the
                // result map is null, so it matches neither the true nor the false comparison and
                // shows no message.
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == false) {
                    requireActivity().runOnUiThread {
                        permissionLocationDenied(this)
                    }
                }

                if (permissions[Manifest.permission.BLUETOOTH_SCAN] == false) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requireActivity().runOnUiThread {
                            permissionBluetoothDenied(this)
                        }
                    }
                }

                // The screen is left after any denial. The nullable fragmentManager accessor makes
                // this a no-op when the fragment is detached.
                fragmentManager?.popBackStack()
            }
        } else {
            // Below Android 12, only fine location decides. With a known location this branch
            // always goes through onConnect, which itself starts the payment when the terminal is
            // already CONNECTED.
            if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                // Permissions were TRUE for Location
                if (!Terminal.isInitialized()) {
                    initTerminal()
                } else {
                    val reader = Terminal.getInstance().connectedReader
                    if (reader == null) {
                        discoveryReaders()
                    } else {
                        if (reader.deviceType != DeviceType.COTS_DEVICE) {
                            if (StripeManager.getInstance().locationID.isNullOrEmpty()) {
                                listLocations(completionHandler = { locations ->
                                    requestMultiplePermissionsLocId(this, reader)
                                })
                            } else {
                                val locationID = StripeManager.getInstance().locationID!!
                                onConnect(locationId = locationID, reader = reader)
                            }
                        } else {
                            discoveryReaders()
                        }
                    }
                }
            } else {
                // Permissions were FALSE for Fine Location
                requireActivity().runOnUiThread {
                    permissionDenied(this)
                }

                fragmentManager?.popBackStack()
            }
        }
    }


    /**
     * setHasOptionsMenu makes the host deliver menu callbacks such as onPrepareOptionsMenu to this
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        /*
          Registering the Bluetooth settings launcher
          On return, check if Bluetooth is enabled
         */
        bluetoothLauncher = registerForActivityResult(
            StartActivityForResult()
        ) {
            // The result code from the settings screen is ignored and the adapter state is read
            // again. If Bluetooth is now on, initListeners reruns every check from the top, so the
            // location check comes next.
            if (isBluetoothEnabled()) {
                // Try initializing again because Bluetooth is now enabled
                initListeners()
            } else {
                val message = "Bluetooth must be enabled to proceed."
                Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                fragmentManager?.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        actionBarTitle("Connect Card Reader")
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_connect_card_reader, container,
            false
        )
        binding.let {
            it.viewModel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag each time the view is created lets discovery results reach the UI
        // again when the user returns to this screen.
        alreadyFound = false
        initStripeTerminalManagerListener()
        // initViews and getExtras must run before initListeners. The permission path reaches
        // showHideLoadingLayout, which needs loadingLayout, and a reader that is already connected
        // can go straight to makePayment, which reads amount.
        initViews()
        getExtras()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a discovery that is still running when the fragment is destroyed.
        cancelDiscoveryReader()
    }

    override fun onResume() {
        super.onResume()
        // The as? cast yields null when the host is not a MainActivity, and the hamburger call is
        // then skipped.
        val hostActivity = activity as? MainActivity
        hostActivity?.setHamburgerToggleEnabled(false)
        actionBarTitle("Connect Card Reader")
    }

    /**
     * Of the three callbacks, only disconnectReader acts: after a successful disconnect it calls
     * the no-argument onConnect.
     */
    private fun initStripeTerminalManagerListener() {
        stripeTerminalManager.setOnStripeTerminalListener(object :
            StripeTerminalManager.OnStripeTerminalListener {
            override fun connectBluetoothReader(reader: Reader, errorMessage: String?) {

            }

            override fun disconnectReader(success: Boolean) {
                if (success) {
                    onConnect()
                }
            }
            override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable) {

            }
        })
    }

    private fun initViews() {
        loadingProcessView = requireActivity().findViewById(R.id.processing_loading_screen)
        loadingLayout = requireActivity().findViewById(R.id.loading_screen_container)
        // bringToFront keeps the overlay drawn above its sibling views when it is made visible.
        loadingLayout.bringToFront()
        binding.addLocationButton.setOnClickListener { replaceFragment(true, AddLocationFragment()) }
    }

    private fun getExtras() {
        // When there are no arguments or no AMOUNT entry, calling toString on the null result
        // stores the text "null".
        amount = arguments?.getString("AMOUNT").toString()
        authorizeOnly = arguments?.getBoolean("AUTHORIZE_ONLY") ?: false
        // The label is the currency symbol followed by the raw string. For example, "$" and
        // "12.50" give "$12.50".
        binding.amountTextView.text = viewModel.currencySymbol + amount
    }

    /**
     * Each failing check shows its own dialog and returns. Bluetooth's dialog comes back here
     * through bluetoothLauncher. The location dialog opens settings with startActivity, so
     * returning from it does not rerun these checks.
     */
    private fun initListeners() {
        // check if bluetooth is enabled
        if (!isBluetoothEnabled()) {
            return
        }

        // Check if location is enabled
        if (!isLocationEnabled()) {
            return
        }
        requestMultiplePermissions()
    }

    private fun isLocationEnabled(): Boolean {
        // Only the GPS provider is tested, so a device with only network location turned on counts
        // as location off.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isLocationEnabled) {
            showLocationSettingsDialog()
        }
        return isLocationEnabled
    }

    private fun requestMultiplePermissions() {
        requestMultiplePermissions.launch(permissionsArray)
    }

    /**
     * "Yes" opens the system location settings. "No" shows a toast and pops this fragment off the
     * back stack.
     */
    fun showLocationSettingsDialog() {
        val context = context
        // Alert Dialog for disabled location services
        val alertDialogBuilder = context?.let { AlertDialog.Builder(it) }
        alertDialogBuilder?.apply {
            setTitle("Location Services Disabled")
            setMessage("Location services are required for this feature. Do you want to enable them?")
            setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                // Open location settings
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            setNegativeButton("No") { _, _ ->
                val message = "Location services must be enabled to proceed."
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                fragmentManager?.popBackStack()
            }
            create().show()
        }
    }

    internal fun showHideLoadingLayout(showLoading: Boolean) {
        if (showLoading) {
            loadingLayout.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            loadingLayout.visibility = View.GONE
        }
    }

    internal fun onConnect() {}

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Looked up again each time the menu is prepared. findItem returns null when the menu has
        // no nav_action item.
        menuItem = menu.findItem(R.id.nav_action)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStop() {
        super.onStop()
        binding.connectCardReaderLinearLayout.clearAnimation()
    }

    private fun backToPreviousScreen() {
        // After a delay of 2000 ms, ChargeFragment replaces the current screen and every
        // back-stack entry counted at that moment is popped. popBackStack is asynchronous, so the
        // loop queues the pops rather than applying them one by one.
        Handler(Looper.getMainLooper()).postDelayed({
            val chargeFragment = ChargeFragment()
            val mainActivity = activity as MainActivity
            mainActivity.replaceFragment(false, chargeFragment)

            // Pop the back stack to remove all fragments in the stack
            val fragmentManager = requireActivity().supportFragmentManager
            val count = fragmentManager.backStackEntryCount
            for (i in 0 until count) {
                fragmentManager.popBackStack()
            }
        }, 2000)
    }

    private fun requestBlePermissions(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request BLUETOOTH_SCAN and BLUETOOTH_CONNECT
            ActivityCompat.requestPermissions(requireActivity(), permissionsArray, requestCode)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissionsArray,
                requestCode
            )
        }
    }

    /**
     * The Terminal is touched only when GPS is on and fine location is granted. Without the
     * permission, the enable-location panel inside this layout is shown instead.
     */
    private fun checkPermission() {
        if (verifyGpsEnabled()) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (!Terminal.isInitialized()) {
                    initTerminal()
                } else {
                    val reader = Terminal.getInstance().connectedReader
                    stripeTerminalManager.disconnectReader()
                    if (reader == null) {
                        onConnect()
                    } else {
                        stripeTerminalManager.disconnectReader()
                        onConnect()
                    }
                }
            } else {
                binding.enableLocationServiceConstraintLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike isLocationEnabled, an exception from the provider query is shown as a toast and the
     * result stays false. The dialog cannot be cancelled, and its only button opens the location
     * settings.
     */
    private fun verifyGpsEnabled(): Boolean {
        var locationEnabled = false
        val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        try {
            locationEnabled = lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), e.message.toString(), Toast.LENGTH_SHORT).show()
        }

        if (!locationEnabled) {
            AlertDialog.Builder(ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_DayNight_DarkActionBar))
                .setMessage("Please enable location services")
                .setCancelable(false)
                .setPositiveButton("Open location settings") { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }.create().show()
        }

        return locationEnabled
    }

    // Initialize Stripe Terminal
    private fun initTerminal() {
        // Every caller in this class checks Terminal.isInitialized before getting here. A
        // TerminalException is shown as a toast and then rethrown wrapped in a RuntimeException.
        try {
            Terminal.initTerminal(
                requireContext(),
                LogLevel.VERBOSE,
                TokenProvider(),
                TerminalEventListener()
            )
        } catch (e: TerminalException) {
            Toast.makeText(requireActivity(), "Location services are required in order to initialize the Terminal.", Toast.LENGTH_SHORT).show()
            throw RuntimeException(
                "Location services are required in order to initialize " + "the Terminal.", e
            )
        }

        // Discovery starts right after a successful initialization, which makes it the first step
        // for a fresh reader.
        discoveryReaders()
        stripeTerminalManager.disconnectReader()
    }

    internal fun onConnect(locationId: String, reader: Reader?) {
        // Discovery is stopped before connecting. The config is built from locationId before
        // either argument is checked.
        cancelDiscoveryReader()
        showHideLoadingLayout(true)
        val config = ConnectionConfiguration.BluetoothConnectionConfiguration(
            locationId
        )

        // A null reader or an empty location ID shows a toast, hides the overlay and returns
        // without connecting.
        if (reader == null) {
            Toast.makeText(requireActivity(), "No reader selected", Toast.LENGTH_LONG).show()
            showHideLoadingLayout(false)
            return
        }

        if (locationId.isEmpty()) {
            Toast.makeText(requireActivity(), "No location", Toast.LENGTH_LONG).show()
            showHideLoadingLayout(false)
            return
        }

        // A terminal that is already CONNECTED, for example with a reader left connected from an
        // earlier charge, skips connecting and goes straight to the payment.
        if (Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTED) {
            PostHog.capture(
                event = "Terminal Reader Connected",
                properties = null
            )

            makePayment(amount = convertStringAmountToLong(amount))
        } else {
            // While a connection is in progress, the manager is asked to disconnect before a new
            // connect call is made.
            if (Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTING) {
                stripeTerminalManager.disconnectReader()
            }

            val reference = WeakReference(activity as MainActivity?)

            // The host MainActivity is passed as the Bluetooth reader listener argument. The weak
            // reference is dereferenced immediately, so the SDK receives the activity itself.
            Terminal.getInstance().connectBluetoothReader(reader, config, reference.get(), object : ReaderCallback {
                override fun onSuccess(reader: Reader) {
                    // An absent serial number is stored as an empty string.
                    StripeManager.getInstance().connectedTapToPayReader = reader.serialNumber ?: ""
                    Log.v("READER NUMBER", reader.serialNumber ?: "")
                    Log.v("READER", "BEFORE MAKE PAYMENT")
                    makePayment(amount = convertStringAmountToLong(amount))
                }

                override fun onFailure(e: TerminalException) {
                    // The failure is handed to connectFailure on the UI thread, and its stack
                    // trace is printed.
                    requireActivity().runOnUiThread {
                        connectFailure(this@ConnectCardReaderFragment, e)
                    }
                    e.printStackTrace()
                }
            })
        }
    }

    /**
     * The intent is always created with manual capture, so money moves only when processPayment
     * captures it through StripeManager. The capture method chosen from authorizeOnly feeds only
     * the log lines.
     */
    private fun makePayment(amount: Long) {
        val captureMethod = if (authorizeOnly) {
            CaptureMethod.Manual
        } else {
            CaptureMethod.Automatic
        }
        Log.v("AUTHORIZEONLY", captureMethod.toString())
        Log.v("AUTHORIZEONLY2", CaptureMethod.Manual.toString())
        // The currency is PrefsModels.currencyCode checked through java.util.Currency, which
        // throws IllegalArgumentException for a code that is not ISO 4217, and then lowercased.
        // For example, "USD" becomes "usd".
        val params = PaymentIntentParameters.Builder()
            .setAmount(amount)
            .setCurrency(Currency.getInstance(PrefsModels.currencyCode).currencyCode.lowercase())
            .setCaptureMethod(CaptureMethod.Manual)
            .build()
        Log.v("AUTHORIZEONLY1", params.toString())

        Terminal.getInstance().createPaymentIntent(params, object : PaymentIntentCallback {
            // The UI update is posted to the UI thread. collectPaymentMethod is started from the
            // callback thread with the callback object built by StripeTerminalManager for this
            // fragment.
            override fun onSuccess(paymentIntent: PaymentIntent) {
                requireActivity().runOnUiThread {
                    StripeTerminalManager.paymentIntentCreated(this@ConnectCardReaderFragment)
                }
                Terminal.getInstance().collectPaymentMethod(paymentIntent, StripeTerminalManager.collectPaymentMethodCallback(this@ConnectCardReaderFragment))
            }

            // A failed intent creation goes to paymentIntentFailure on the UI thread, and no
            // collection is attempted.
            override fun onFailure(exception: TerminalException) {
                requireActivity().runOnUiThread {
                    StripeTerminalManager.paymentIntentFailure(this@ConnectCardReaderFragment,
                        exception)
                }
            }
        })
    }

    internal fun processPayment(paymentIntent: PaymentIntent) {
        // Without an intent ID nothing can be captured, so the overlay and the reader view are
        // hidden and a toast is shown.
        if (paymentIntent.id == null)  {
            requireActivity().runOnUiThread {
                showHideLoadingLayout(false)
                binding.cardReaderView.visibility = View.GONE
                Toast.makeText(requireActivity(), "Unable to make a payment", Toast.LENGTH_LONG).show()
            }
            return
        }

        // Capture goes through the app's StripeManager rather than through the Terminal SDK. The
        // first lambda handles success and the second handles failure, and each forwards to
        // StripeTerminalManager on the UI thread.
        StripeManager.getInstance().capturePaymentIntent(
            paymentIntent.id!!,
            { _ ->
                Log.v("READER", "AFTER capturePaymentIntent]")

                requireActivity().runOnUiThread {
                    StripeTerminalManager.paymentCaptured(this@ConnectCardReaderFragment)
                }
            },
            { _ ->
                requireActivity().runOnUiThread {
                    StripeTerminalManager.paymentCaptureFailed(this@ConnectCardReaderFragment)
                }
            }
        )
    }

    /**
     * Amplitude and PostHog receive the same Transaction fields, with payment_method fixed to
     * "ttp" and reader to "none". A null errorMessage means success: null gives error "none" and
     * success true, while "Declined" gives error "Declined" and success false.
     */
    internal fun goToPaymentFinished(errorMessage: String? = null) {
        /*
      Amplitude event
     */
        val eventLog = JSONObject()
        eventLog.put("payment_method", "ttp")
        eventLog.put("reader", "none")
        eventLog.put("authorize_only", authorizeOnly)
        // put returns the same non-null JSONObject, so the let branch never yields null, and the
        // run branch executes only when errorMessage is null.
        errorMessage?.let {
            eventLog.put("error", it)
            eventLog.put("success", false)
        } ?: run {
            eventLog.put("error", "none")
            eventLog.put("success", true)
        }
        eventLog.put("baseAmount", amount)
        Amplitude.getInstance().logEvent("Transaction", eventLog)

        PostHog.capture(
            "Transaction",
            properties = mapOf(
                "payment_method" to "ttp",
                "reader" to "none",
                "authorize_only" to authorizeOnly,
                "baseAmount" to amount,
                "error" to (errorMessage ?: "none"),
                "success" to (errorMessage == null),
            )
        )

        val paymentFinishedFragment = PaymentFinishedFragment()

        val bundle = Bundle()
        val date = Date()
        // The pattern gives the abbreviated weekday, the full month name, the day, a two-digit
        // 12-hour clock and an AM/PM marker in the device's default locale.
        val dateFormat = SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault())
        val dateString = dateFormat.format(date)
        bundle.putString("DATE", dateString)
        // On success the argument holds the literal text "null", not a null value.
        bundle.putString("ERROR", errorMessage ?: "null")
        // The screen receives the amount already prefixed with the currency symbol.
        bundle.putString("AMOUNT", viewModel.currencySymbol + amount)
        paymentFinishedFragment.arguments = bundle

        // Navigation waits 500 ms on the main looper, and the reader is disconnected only after
        // the replacement has been requested.
        Handler(Looper.getMainLooper()).postDelayed({
            replaceFragment(true, paymentFinishedFragment)
            stripeTerminalManager.disconnectReader()
        }, 500)
    }

    private fun discoveryReaders() {
        // The stored location ID is cleared before discovery, so a newly picked reader always goes
        // through the location list.
        stripeTerminalManager.disconnectReader()
        cancelDiscoveryReader()
        StripeManager.getInstance().locationID = null
        showHideLoadingLayout(true)
        val config = DiscoveryConfiguration.BluetoothDiscoveryConfiguration(0, false)

        // The overlay is already visible at this point, and this early return leaves it shown.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        stripeTerminalManager.disconnectReader()

        cancelable = Terminal.getInstance().discoverReaders(
            config,
            object : DiscoveryListener {
                override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                    // Only updates that arrive while alreadyFound is false reach
                    // discoveredReadersUi. Discovery is cancelled right after the first forwarded
                    // list, so that list is what the user picks from.
                    if (!alreadyFound) {
                        requireContext().runOnUiThread {
                            discoveredReadersUi(this@ConnectCardReaderFragment, readers)
                        }

                        cancelDiscoveryReader()
                    }
                }
            },
            object : Callback {
                // Both completion and failure cancel the stored handle and hide the overlay. The
                // failure path goes through activity?.let, so a detached fragment skips the UI
                // step.
                override fun onSuccess() {
                    cancelDiscoveryReader()
                    requireActivity().runOnUiThread { showHideLoadingLayout(false) }
                    println("Finished discovering readers")
                }

                override fun onFailure(e: TerminalException) {
                    cancelDiscoveryReader()
                    activity?.let { act ->
                        act.runOnUiThread {
                            showHideLoadingLayout(false)
                            Toast.makeText(act, e.errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                    e.printStackTrace()
                }
            }
        )
    }

    private fun listLocations(completionHandler: (List<Location>) -> Unit) {
        // A null result does nothing. An empty list goes to noLocationsUi, and a non-empty list
        // goes to locationsUi together with the completion handler, both on the UI thread.
        StripeManager.getInstance().locations { locations ->
            locations?.let {
                if (it.isEmpty()) {
                    requireActivity().runOnUiThread {
                        noLocationsUi(this@ConnectCardReaderFragment)
                    }
                } else {
                    requireActivity().runOnUiThread {
                        locationsUi(this@ConnectCardReaderFragment, locations, completionHandler)
                    }
                }
            }
        }
    }

    internal fun initAdapter(readerList: List<Reader>) {
        // A new adapter is built on each call and replaces the previous one on the recycler view.
        val adapter = ConnectCardReaderAdapter(readerList)
        binding.connectCardReaderRecyclerView.adapter = adapter

        // Set the item click listener on the adapter
        adapter.setOnItemClickListener(object : ConnectCardReaderAdapter.OnItemClickListener {
            // The chosen reader is stored in StripeTerminalApplication.readerSelected before the
            // locations are fetched. The location handler ignores its list and passes the fragment
            // and the reader to readerClickLocations.
            override fun onItemClick(reader: Reader) {
                StripeTerminalApplication.readerSelected = reader
                listLocations(completionHandler = { locations ->
                    readerClickLocations(this@ConnectCardReaderFragment, reader)
                })
            }

            override fun onItemDisconnectClick() {
                showAlert("Are you sure you want to disconnect?")
            }
        })
    }

    //Show reader view animation
    internal fun showAnimationReaderView(text: String, color: Int) {
        // color is a color resource ID, resolved through ContextCompat. The banner slides down by
        // its own height over 500 ms. The no-argument Handler binds to the main looper here
        // because it is created inside runOnUiThread, and it posts the Runnable from
        // hideAnimationLater after 2000 ms.
        requireActivity().runOnUiThread {
            binding.connectCardReaderLinearLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    color
                )
            )
            showHideLoadingLayout(false)
            binding.connectCardReaderTextView.text = text
            binding.connectCardReaderLinearLayout.animate()
                .translationY(binding.connectCardReaderLinearLayout.height.toFloat())
                .setDuration(500)
            Handler().postDelayed(hideAnimationLater(this@ConnectCardReaderFragment), 2000)
        }
    }

    private fun showAlert(message: String) {
        // Uses the Anko alert builder. Confirm runs the handler returned by disconnectConfirmed
        // for this fragment, and cancel runs disconnectCancelled.
        requireContext().alert(message, "Disconnect Reader") {
            positiveButton(getString(R.string.Confirm), disconnectConfirmed(this@ConnectCardReaderFragment))
            negativeButton(getString(R.string.Cancel), disconnectCancelled)
        }.show()
    }

    private fun openTermsOfService() {
        val termsOfServiceUrl = getString(R.string.terms_of_service_web_link)
        loadWebView(termsOfServiceUrl)
    }

    private fun openStripeTermsOfService() {
        val stripeTermsOfServiceUrl =
            getString(R.string.stripe_privacy_terms_of_service_web_link)
        loadWebView(stripeTermsOfServiceUrl)
    }

    /**
     * Both terms links open in a WebViewFragment that replaces this screen through
     * replaceFragment.
     */
    private fun loadWebView(url: String) {
        val webViewFragment = WebViewFragment.newInstance(url)
        replaceFragment(true, webViewFragment)
    }

    private fun cancelDiscoveryReader() {
        // Called from onDestroy, onConnect and every discovery callback. With no stored handle it
        // only logs.
        cancelable?.let {
            it.cancel(cancelCallback())
        } ?: run {
            Log.d("Terminal", "No active discovery to cancel")
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        // A device without a Bluetooth adapter returns false without any dialog, so initListeners
        // stops without a message. An adapter that is switched off shows the dialog and also
        // returns false.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null &&!mBluetoothAdapter.isEnabled) {
            showBluetoothDialog()
        }
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled
    }

    /**
     * "Yes" opens the Bluetooth settings through bluetoothLauncher, so the result callback
     * registered in onCreate checks the adapter again on return. "No" shows a toast and pops this
     * fragment off the back stack.
     */
    private fun showBluetoothDialog() {
        val context = context
        // Alert Dialog for absent Bluetooth
        val alertDialogBuilder = context?.let { AlertDialog.Builder(it) }
        alertDialogBuilder?.apply {
            setTitle("Bluetooth is Disabled")
            setMessage("Bluetooth is required for this feature. Do you want to enable?")
            setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                // Open Bluetooth settings
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                bluetoothLauncher.launch(intent)
            }
            setNegativeButton("No") { _, _ ->
                val message = "Bluetooth must be enabled to proceed."
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                fragmentManager?.popBackStack()
            }
            create().show()
        }
    }
}
