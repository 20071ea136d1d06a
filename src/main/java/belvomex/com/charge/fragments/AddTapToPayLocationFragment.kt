/*
 * Runs a Tap to Pay charge on the phone itself with the Stripe Terminal SDK, from hardware checks
 * through capture and the result screen. When the view is created it checks NFC, then GPS, then
 * asks for runtime permissions. The permission result either reuses a reader already connected to
 * Terminal, or initializes Terminal and discovers a local mobile reader, which is then connected
 * to the first Stripe location that StripeManager lists. makePayment fetches a payment intent from
 * the backend, Terminal retrieves it, processPayment captures an intent by id, and
 * goToPaymentFinished logs analytics and opens PaymentFinishedFragment. The steps share the
 * discovery handle, locationsList and the StripeManager singleton's locationID,
 * connectedReaderLocId and readerSelected fields, and they rely on onViewCreated reading the
 * arguments and finding the loading overlay before the first check runs.
 */
package belvomex.com.charge.fragments

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.amplitude.api.Amplitude
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.posthog.PostHog
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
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

import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.api.TerminalEventListener
import belvomex.com.charge.api.TokenProvider
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location
import belvomex.com.charge.databinding.FragmentAddTapToPayLocationBinding
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.utils.StripeTerminalManager
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertLongAmountToString
import belvomex.com.charge.utils.replaceFragment

import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.alert
import org.json.JSONObject

/**
 * Holds the whole Tap to Pay flow in one fragment; if no location exists, a form on the same
 * screen lets the user create one before connecting.
 */
class AddTapToPayLocationFragment : Fragment() {
    /**
     * Scoped to the activity, so the same ChargeViewModel instance backs the layout's data binding
     * and supplies currencySymbol for the amount shown on the result screen.
     */
    private val viewModel: ChargeViewModel by activityViewModels()

    /**
     * Internal rather than private, so other classes in this module that are handed this fragment
     * can reach its views.
     */
    internal lateinit var binding: FragmentAddTapToPayLocationBinding
    /**
     * Found in the activity's layout, not the fragment's, and set only in initViews; calling
     * showHideLoadingLayout before that throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var processingLoadingScreen: ConstraintLayout

    /**
     * Filled from the AMOUNT argument; stays 0 when the fragment has no arguments. It is passed
     * unchanged to fetchPaymentIntent and formatted by convertLongAmountToString for display and
     * analytics.
     */
    private var amount: Long = 0
    /**
     * Read from AUTHORIZE_ONLY; forwarded to fetchPaymentIntent, logged as Manual versus Automatic
     * capture, and recorded as authorize_only in both analytics events.
     */
    internal var authorizeOnly = false

    /**
     * Evaluated once when the fragment is constructed. On API 31 (S) and above, Bluetooth scan and
     * connect are runtime permissions and are requested with fine location; below that, coarse and
     * fine location are requested instead.
     */
    private var permissionsArray: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            ACCESS_FINE_LOCATION,
            BLUETOOTH_SCAN, BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
        )
    }

    /**
     * Handle of the running reader discovery, kept so cancelDiscoveryReader can stop it from
     * onDestroy, onConnect, or after the first reader is found.
     */
    private var cancelable: Cancelable? = null

    /**
     * Set only by listLocations when the list is non-empty; the connect button treats an empty
     * list as "create a location first".
     */
    private var locationsList: List<Location> = emptyList()
    private var readersList: List<Reader> = emptyList()

    /**
     * Wraps reader disconnection; its listener is installed in initStripeTerminalManagerListener,
     * which onViewCreated calls before anything can disconnect.
     */
    private var stripeTerminalManager: StripeTerminalManager = StripeTerminalManager()

    /**
     * Set to true when the user leaves for AddLocationFragment.
     */
    private var locationAdded: Boolean = false

    /**
     * Created in onCreate because getFusedLocationProviderClient needs the attached activity.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * ISO country code taken from the geocoded address and sent to createTerminalLocation in place
     * of the country text field, which holds the display name. It stays empty if geocoding never
     * filled the form.
     */
    var countryCodeSelected: String = ""

    /**
     * Both settings launchers must be registered here, before the fragment is started, as
     * registerForActivityResult requires; they are launched later from the NFC and location
     * dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // The result code is ignored because the settings screen returns no useful result; GPS is
        // re-read instead. If it is on, initListeners restarts the whole check chain from NFC; if
        // not, the user is told and the screen is popped.
        locationSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                if (isLocationEnabled()) {
                    initListeners()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "Location services must be enabled to proceed.",
                        Toast.LENGTH_LONG
                    ).show()
                    fragmentManager?.popBackStack()
                }
            }
        // Same pattern for NFC: on return from the NFC settings screen the adapter state is
        // re-read, and the flow either restarts or leaves the screen.
        nfcSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                if (isNFCEnabled()) {
                    initListeners()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "NFC must be enabled to proceed.",
                        Toast.LENGTH_LONG
                    ).show()
                    fragmentManager?.popBackStack()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            belvomex.com.charge.R.layout.fragment_add_tap_to_pay_location,
            container,
            false
        )
        // The layout reads its state from the shared view model, and setting the lifecycle owner
        // to the view's lifecycle lets LiveData bound in the layout update and stop with the view.
        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Order matters: listeners need the binding, initViews must find the loading overlay before
     * any step shows it, and getExtras must set amount and authorizeOnly before initListeners can
     * lead to makePayment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()

        initStripeTerminalManagerListener()

        initViews()

        getExtras()

        initListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Disables the drawer toggle when the host is MainActivity, and raises the activity-level
     * loading overlay above its siblings so it covers the screen while it is visible.
     */
    private fun initViews() {
        actionBarTitle(this, "Tap to Pay")

        val activity = this.activity
        if (activity is MainActivity) {
            activity.setHamburgerToggleEnabled(false)
        }

        loadingLayout = requireActivity().findViewById(belvomex.com.charge.R.id.loading_screen_container)
        loadingLayout.bringToFront()
        processingLoadingScreen = requireActivity().findViewById(belvomex.com.charge.R.id.processing_loading_screen)
    }

    /**
     * Touches a view, so callers on Terminal or network callback threads wrap it in runOnUiThread.
     */
    internal fun showHideLoadingLayout(show: Boolean) {
        if (show) {
            loadingLayout.visibility = View.VISIBLE
        } else {
            loadingLayout.visibility = View.GONE
        }
    }

    /**
     * Bundle.getLong and getBoolean return 0 and false for missing keys, so the let blocks are
     * skipped only when the fragment has no arguments at all; a missing AMOUNT still yields amount
     * = 0.
     */
    private fun getExtras() {
        arguments?.getLong("AMOUNT")?.let {
            amount = it
        }

        arguments?.getBoolean("AUTHORIZE_ONLY")?.let {
            authorizeOnly = it
        }
    }

    /**
     * Stops any discovery started by this fragment so Terminal does not keep scanning and calling
     * this fragment's listener after it is gone.
     */
    override fun onDestroy() {
        cancelDiscoveryReader()
        super.onDestroy()
    }

    /**
     * Cancellation results are ignored; when no discovery was ever started, only a debug log is
     * written.
     */
    private fun cancelDiscoveryReader() {
        if (cancelable != null) {
            cancelable!!.cancel(object : Callback {
                override fun onSuccess() {
                }

                override fun onFailure(e: TerminalException) {
                }
            })
        } else {
            Log.d("Terminal", "No active discovery to cancel")
        }
    }

    /**
     * Assigned in onCreate; launching either one before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var nfcSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Gate chain run in order: NFC, then GPS, then permissions. Each failed check shows its own
     * dialog and returns. Returning from the matching settings screen calls this again from the
     * top. Example: with NFC on and GPS off, the location dialog opens; after GPS is enabled, the
     * launcher callback re-enters here, both checks pass, and the permission request starts.
     */
    private fun initListeners() {
        if (!isNFCEnabled()) return

        if (!isLocationEnabled()) {
            return
        }
        requestMultiplePermissions()
    }

    /**
     * Has side effects as well as a result: with no NFC hardware it toasts and pops the screen;
     * with NFC off it opens the enable dialog. Both cases return false, so initListeners stops.
     */
    private fun isNFCEnabled(): Boolean {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)

        if (nfcAdapter == null) {
            // Device does not support NFC
            Toast.makeText(
                requireActivity(),
                "NFC is not supported on this device",
                Toast.LENGTH_LONG
            ).show()
            fragmentManager?.popBackStack()
            return false
        }

        return if (nfcAdapter.isEnabled) {
            true
        } else {
            showNfcDialog()
            false
        }
    }

    /**
     * Only the GPS provider counts, so a device with network location but GPS off is treated as
     * disabled and sees the dialog. The fragment must be attached, because a null context makes
     * the non-null cast throw.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isEnabled) {
            showLocationSettingsDialog()
        }
        return isEnabled
    }

    /**
     * Builds nothing when the context is null. "Yes" opens NFC settings through
     * nfcSettingsLauncher so the check runs again on return; "No" leaves the screen.
     */
    fun showNfcDialog() {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle("NFC is Disabled")
        builder?.setMessage("NFC is required for this feature. Do you want to enable?")

        builder?.setPositiveButton("Yes") { dialog, which ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            nfcSettingsLauncher.launch(intent)
        }

        builder?.setNegativeButton("No") { _, _ ->
            Toast.makeText(context, "NFC must be enabled to proceed.", Toast.LENGTH_SHORT).show()
            fragmentManager?.popBackStack()
        }

        val dialog = builder?.create()
        dialog?.show()
    }

    /**
     * Mirrors showNfcDialog for GPS: "Yes" goes through locationSettingsLauncher so the chain
     * resumes on return, and "No" pops the screen.
     */
    fun showLocationSettingsDialog() {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle("Location Services Disabled")
        builder?.setMessage("Location services are required for this feature. Do you want to enable them?")

        builder?.setPositiveButton("Yes") { dialog, which ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            locationSettingsLauncher.launch(intent)
        }

        builder?.setNegativeButton("No") { _, _ ->
            Toast.makeText(
                context,
                "Location services must be enabled to proceed.",
                Toast.LENGTH_SHORT
            ).show()
            fragmentManager?.popBackStack()
        }

        val dialog = builder?.create()
        dialog?.show()
    }

    /**
     * Registered as a property initializer, so it exists before onCreate as registration requires.
     * The result map pairs each requested permission with true when granted; a key absent from the
     * map gives null, which matches neither true nor false.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Fills the new-location form from the last known location, when location is granted.
            getLastKnownLocation()
            // On API 31 and above, of the three requested permissions, fine location and Bluetooth
            // scan decide the branch. When both are granted: an uninitialized Terminal is
            // initialized (which discovers), no connected reader means discovery, and a non-phone
            // reader also goes to discovery, which disconnects it first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (permissions[ACCESS_FINE_LOCATION] == true && permissions[BLUETOOTH_SCAN] == true) {
                    if (!Terminal.isInitialized()) {
                        initialize()
                    } else {
                        val reader = Terminal.getInstance().connectedReader
                        if (reader == null) {
                            discoveryReaders()
                        } else {
                            if (reader.deviceType == DeviceType.COTS_DEVICE) {
                                // A phone (COTS) reader is already connected. With no stored
                                // locationID, locations are fetched first. listLocations stores
                                // the first location's id in locationID before it calls the
                                // handler, so the !! reads that value.
                                if (StripeManager.getInstance().locationID.isNullOrEmpty()) {
                                    listLocations { _ ->
                                        onConnect(
                                            StripeManager.getInstance().locationID!!,
                                            reader
                                        )
                                    }
                                } else if (Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTED) {
                                    // Already connected with a known location, so the charge
                                    // starts without reconnecting.
                                    makePayment(amount)
                                } else {
                                    onConnect(StripeManager.getInstance().locationID!!, reader)
                                }
                            } else {
                                discoveryReaders()
                            }
                        }
                    }
                } else {
                    // Each denied permission gets its own alert, so both can appear together. The
                    // screen is popped right after the alerts are posted, without waiting for them
                    // to be dismissed.
                    if (permissions[ACCESS_FINE_LOCATION] == false) {
                        requireActivity().runOnUiThread {
                            requireActivity().alert(
                                getString(belvomex.com.charge.R.string.permission_required_rationale),
                                getString(belvomex.com.charge.R.string.permission_required_title)
                            ) {
                                positiveButton(getString(belvomex.com.charge.R.string.ok), showAlertOkActionLocation())
                            }.show()
                        }
                    }

                    if (permissions[BLUETOOTH_SCAN] == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requireActivity().runOnUiThread {
                            requireActivity().alert(
                                getString(belvomex.com.charge.R.string.bt_scan_denied_rationale),
                                getString(belvomex.com.charge.R.string.bt_scan_denied_title)
                            ) {
                                positiveButton(getString(belvomex.com.charge.R.string.button_action_enable_bluetooth)) { startActivity(
                                    Intent(
                                        "android.settings.BLUETOOTH_SETTINGS"
                                    )
                                ) }
                                negativeButton(getString(belvomex.com.charge.R.string.Cancel)) { }
                            }.show()
                        }
                    }
                    fragmentManager?.popBackStack()
                }
            } else {
                // Below API 31 only fine location is checked. The phone-reader case keys on
                // connectedReaderLocId instead of locationID and pays at once whenever that id is
                // set, without looking at connectionStatus.
                if (permissions[ACCESS_FINE_LOCATION] == true) {
                    if (!Terminal.isInitialized()) {
                        initialize()
                    } else {
                        val reader = Terminal.getInstance().connectedReader
                        if (reader == null) {
                            discoveryReaders()
                        } else {
                            if (reader.deviceType == DeviceType.COTS_DEVICE) {
                                if (StripeManager.getInstance().connectedReaderLocId.isEmpty()) {
                                    listLocations { _ ->
                                        onConnect(
                                            StripeManager.getInstance().connectedReaderLocId,
                                            reader
                                        )
                                    }
                                } else {
                                    makePayment(amount)
                                }
                            } else {
                                discoveryReaders()
                            }
                        }
                    }
                } else {
                    // On denial the alert's OK action comes from showAlertOkActionReader, and the
                    // screen is popped straight away.
                    requireActivity().runOnUiThread {
                        requireActivity().alert(
                            getString(belvomex.com.charge.R.string.permission_required_rationale),
                            getString(belvomex.com.charge.R.string.permission_required_title)
                        ) {
                            positiveButton(getString(belvomex.com.charge.R.string.ok), showAlertOkActionReader())
                        }.show()
                    }
                    fragmentManager?.popBackStack()
                }
            }
        }

    /**
     * Launches the system prompt for every entry in permissionsArray; the answer arrives in the
     * requestMultiplePermissions callback above.
     */
    private fun requestMultiplePermissions() {
        requestMultiplePermissions.launch(permissionsArray)
    }

    /**
     * Same decision tree as the pre-API 31 permission branch, but it starts from verifyGpsEnabled
     * and the current fine-location grant rather than a permission result, and it connects to the
     * id of the first location handed to the handler.
     */
    private fun checkPermission() {
        if (verifyGpsEnabled()) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                ==
                PackageManager.PERMISSION_GRANTED
            ) {
                if (!Terminal.isInitialized()) {
                    initialize()
                } else {
                    val reader = Terminal.getInstance().connectedReader
                    if (reader == null) {
                        discoveryReaders()
                    } else {
                        if (reader.deviceType == DeviceType.COTS_DEVICE) {
                            if (StripeManager.getInstance().connectedReaderLocId.isEmpty()) {
                                listLocations { locations ->
                                    onConnect(locations.first().id, reader)
                                }
                            } else {
                                makePayment(amount)
                            }
                        } else {
                            discoveryReaders()
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks before dropping the current reader; only Confirm calls disconnectReader, whose outcome
     * reaches the listener set in initStripeTerminalManagerListener.
     */
    private fun showAlert() {
        requireContext().alert(
            "You need to disconnect to connect to another reader, Do you want to disconnect?",
            "Disconnect Reader"
        ) {
            positiveButton(getString(belvomex.com.charge.R.string.Confirm)) { stripeTerminalManager.disconnectReader() }
            negativeButton(getString(belvomex.com.charge.R.string.Cancel)) { }
        }.show()
    }

    /**
     * Returns false when the location service is missing or the provider query throws; the
     * exception's message is toasted. The dialog cannot be dismissed and opens settings with plain
     * startActivity, so returning from settings does not resume the flow.
     */
    private fun verifyGpsEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        val gpsEnabled = try {
            locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), e.message.toString(), Toast.LENGTH_LONG).show()
            false
        }

        if (!gpsEnabled) {
            AlertDialog.Builder(
                ContextThemeWrapper(
                    activity,
                    belvomex.com.charge.R.style.Theme_MaterialComponents_DayNight_DarkActionBar
                )
            )
                .setMessage("Please enable location services")
                .setCancelable(false)
                .setPositiveButton("Open location settings") { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .create()
                .show()
        }
        return gpsEnabled
    }

    /**
     * Initialize the Stripe Terminal SDK and begin reader discovery.
     */
    private fun initialize() {
        // Terminal is a process-wide singleton that may be initialized only once, which is why
        // every caller checks Terminal.isInitialized first. TokenProvider supplies connection
        // tokens and TerminalEventListener receives reader events.
        try {
            Terminal.initTerminal(
                requireContext(),
                LogLevel.VERBOSE,
                TokenProvider(),
                TerminalEventListener()
            )

            discoveryReaders()
        } catch (e: TerminalException) {
            Toast.makeText(
                requireActivity(),
                "Location services are required in order to initialize the Terminal.",
                Toast.LENGTH_SHORT
            ).show()
            // After the toast, the failure is rethrown unchecked, so initialization errors
            // propagate to whatever called initialize.
            throw RuntimeException(
                "Location services are required in order to " +
                        "initialize the Terminal.",
                e
            )
        }
    }

    /**
     * Starts from a clean state: any connected reader is disconnected, a prior discovery is
     * cancelled, and locationID is cleared so the next connection relists locations.
     */
    internal fun discoveryReaders() {
        stripeTerminalManager.disconnectReader()
        cancelDiscoveryReader()
        StripeManager.getInstance().locationID = null

        showHideLoadingLayout(true)
        // Discovers the phone's own Tap to Pay reader; false requests a real reader rather than a
        // simulated one.
        val config = DiscoveryConfiguration.LocalMobileDiscoveryConfiguration(
            false
        )

        // Without fine location no discovery starts, and the loading overlay shown above stays
        // visible.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            ==
            PackageManager.PERMISSION_GRANTED
        ) {
            cancelable = Terminal.getInstance()
                .discoverReaders(
                    config, object : DiscoveryListener {
                        // May be called several times while discovery runs. An empty list only
                        // hides the overlay. The first non-empty list stores the readers and
                        // selects the first one, then discovery is cancelled immediately; the
                        // location lookup continues on its own and later connects through
                        // addReadersAction.
                        override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                            if (readers.isEmpty()) {
                                showHideLoadingLayout(false)
                            } else {
                                readersList = readers
                                StripeManager.getInstance().readerSelected = readers.first()
                                Log.v("READERS", readersList.toString())
                                listLocations { locations ->
                                    addReadersAction(readers, locations.first().id)
                                }
                                cancelDiscoveryReader()
                            }
                        }
                    }, object : Callback {
                        // Discovery completes, including after cancellation; both outcomes post
                        // empty runnables, so nothing visible changes.
                        override fun onSuccess() {
                            requireActivity().runOnUiThread { }
                        }

                        override fun onFailure(e: TerminalException) {
                            requireActivity().runOnUiThread { }
                        }
                    }
                )
        }
    }

    /**
     * Only the listener's shape is required here; every callback posts an empty runnable or does
     * nothing.
     */
    private fun initStripeTerminalManagerListener() {
        stripeTerminalManager.setOnStripeTerminalListener(object :
            StripeTerminalManager.OnStripeTerminalListener {
            override fun disconnectReader(success: Boolean) {
                if (success) {
                    requireActivity().runOnUiThread { }
                } else {
                    requireActivity().runOnUiThread { }
                }
            }

            override fun onStartInstallingUpdate(
                update: ReaderSoftwareUpdate,
                cancelable: Cancelable
            ) {
                requireActivity().runOnUiThread { }
            }

            override fun connectBluetoothReader(reader: Reader, errorMessage: String?) {
            }
        })
    }

    /**
     * Fetches locations through StripeManager and ignores the answer once the fragment is
     * detached. A null or empty result shows the no-content view and hides the overlay without
     * calling the handler, so the caller's follow-up, such as connecting, does not happen.
     * Example: for locations [A, B], both connectedReaderLocId and locationID become A's id and
     * the handler receives [A, B] on the UI thread.
     */
    internal fun listLocations(completionHandler: (List<Location>)->Unit) {
        StripeManager.getInstance().locations { locations ->
            if (isAdded && activity != null) {
                if (locations != null) {

                    if (locations.isEmpty()) {
                        requireActivity().runOnUiThread {
                            if (isAdded && activity != null) {
                                showHideLoadingLayout(false)

                                binding.noContentContraintLayout.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        requireActivity().runOnUiThread {

                            if (isAdded && activity != null) {

                                binding.noContentContraintLayout.visibility = View.GONE
                                // INVISIBLE rather than GONE, so the hidden address form still
                                // keeps its space in the layout.
                                binding.addressView.visibility = View.INVISIBLE

                                StripeManager.getInstance().connectedReaderLocId = locations.first().id
                                StripeManager.getInstance().locationID = locations.first().id

                                locationsList = locations
                                completionHandler(locationsList)
                            }
                        }
                    }
                } else {
                    requireActivity().runOnUiThread {
                        showHideLoadingLayout(false)

                        binding.noContentContraintLayout.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Entry point for connecting the phone reader. Discovery is stopped first so it cannot deliver
     * readers mid-connect. A null reader or empty location id ends with a toast and a hidden
     * overlay. If Terminal already reports CONNECTED, the charge starts and the reader argument is
     * not used.
     */
    internal fun onConnect(locationId: String, reader: Reader?) {
        cancelDiscoveryReader()
        showHideLoadingLayout(true)
        val config = ConnectionConfiguration.LocalMobileConnectionConfiguration(locationId)
        if (reader == null) {
            Toast.makeText(
                requireActivity(),
                "No reader selected",
                Toast.LENGTH_LONG
            ).show()
            showHideLoadingLayout(false)
        } else {
            if (locationId.isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    "No location",
                    Toast.LENGTH_LONG
                ).show()
                showHideLoadingLayout(false)
            } else {
                if (Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTED) {
                    makePayment(amount)
                } else {
                    // A connection still in progress is asked to disconnect before the new connect
                    // call is issued.
                    if (Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTING) {
                        stripeTerminalManager.disconnectReader()
                    }

                    Terminal.getInstance().connectLocalMobileReader(reader, config, object : ReaderCallback {
                        override fun onSuccess(reader: Reader) {
                            // The serial number is stored as an empty string when the reader
                            // reports none; the charge then starts from the Terminal callback.
                            StripeManager.getInstance().connectedTapToPayReader = reader.serialNumber ?: ""
                            Log.v("READER NUMBER", reader.serialNumber ?: "")
                            Log.v("READER", "BEFORE MAKE PAYMENT")
                            makePayment(amount)

                            requireActivity().runOnUiThread { }
                        }

                        // Failure shows the SDK's error message. "Try Again" runs the handler from
                        // onConnectFailure, and Cancel just closes the alert.
                        override fun onFailure(e: TerminalException) {
                            requireActivity().runOnUiThread {
                                requireActivity().alert(
                                    e.errorMessage,
                                    getString(belvomex.com.charge.R.string.connection_failed_title)
                                ) {
                                    positiveButton(getString(belvomex.com.charge.R.string.Try_Again), onConnectFailure(e))
                                    negativeButton(getString(belvomex.com.charge.R.string.Cancel)) { }
                                }.show()
                            }
                            e.printStackTrace()
                        }
                    })
                }
            }
        }
    }

    /**
     * All six text fields must be non-empty, but the country sent is countryCodeSelected from
     * geocoding, not the typed text. Success runs onLocationAdded with this fragment on the UI
     * thread; failure shows the message with an OK action from onAddLocationError.
     */
    private fun addLocation() {
        if (binding.nameEditText.text.isNotEmpty() && binding.countryEditText.text.isNotEmpty() &&
            binding.addressEditText.text.isNotEmpty() && binding.cityEditText.text.isNotEmpty() &&
            binding.stateEditText.text.isNotEmpty() && binding.postalCodeEditText.text.isNotEmpty()
        ) {
            StripeManager.getInstance().createTerminalLocation(
                binding.nameEditText.text.toString(),
                countryCodeSelected,
                binding.addressEditText.text.toString(),
                "",
                binding.cityEditText.text.toString(),
                binding.stateEditText.text.toString(),
                binding.postalCodeEditText.text.toString(),
                { _ ->

                    requireActivity().runOnUiThread {
                        onLocationAdded(this)
                    }
                },
                { msg ->
                    requireActivity().runOnUiThread {
                        requireActivity().alert(msg, getString(belvomex.com.charge.R.string.create_request_failed)) {
                            positiveButton(
                                getString(belvomex.com.charge.R.string.ok),
                                onAddLocationError(this@AddTapToPayLocationFragment, msg)
                            )
                        }.show()

                    }
                }
            )
        } else {
            Toast.makeText(requireActivity(), "You need to fill all forms first", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Proceeds with either fine or coarse location. The cached last location may be null when the
     * device has no recent fix; then nothing is filled, and task failures are ignored.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val locationTask: Task<android.location.Location> = fusedLocationClient.lastLocation
        locationTask.addOnSuccessListener { location ->
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude

                getAddressFromLocation(latitude, longitude)
            }
        }.addOnFailureListener {

        }
    }

    /**
     * The connect button first creates a location from the form while no locations are known;
     * otherwise it connects the first location to the reader chosen during discovery, which
     * onConnect reports when it is still null.
     */
    private fun bindListeners() {
        binding.connectButton.setOnClickListener {
            if (locationsList.isNullOrEmpty()) {
                addLocation()
            } else {
                onConnect(locationsList.first().id, StripeManager.getInstance().readerSelected)
            }
        }

        // Records the press in PostHog and replaces this screen with AddLocationFragment, adding
        // the transaction to the back stack.
        binding.addLocationButton.setOnClickListener {
            locationAdded = true
            PostHog.capture("Create Location From TTP Button Pressed")
            replaceFragment(this, true, AddLocationFragment())
        }
    }

    /**
     * Called from the location task's success listener, so this blocking Geocoder lookup runs on
     * the main thread. It asks for at most one address. The city field takes subAdminArea, and
     * country stores the display name while countryCodeSelected keeps the ISO code. Any exception,
     * such as a missing geocoder backend, is printed and the form is left as it was.
     */
    private fun getAddressFromLocation(latitude: Double, longitude: Double) {
        val context = requireActivity()
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses: MutableList<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null) {
                if (addresses.isNotEmpty()) {
                    val address = addresses[0]

                    val thoroughfare = address.getAddressLine(0) // Street address
                    val city = address.subAdminArea
                    val state = address.adminArea
                    val country = address.countryName
                    val postalCode = address.postalCode

                    binding.addressEditText.setText(thoroughfare)
                    binding.cityEditText.setText(city)
                    binding.stateEditText.setText(state)
                    binding.countryEditText.setText(country)
                    binding.postalCodeEditText.setText(postalCode)

                    countryCodeSelected = address.countryCode
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The logged values are diagnostics only; the parameters built here are never used to create
     * an intent. Currency.getInstance throws IllegalArgumentException for an unknown code, and a
     * code such as "USD" is lowercased to "usd".
     */
    private fun makePayment(amount: Long) {
        Log.v("AUTHORIZEONLY", if(authorizeOnly) { CaptureMethod.Manual.toString() } else {CaptureMethod.Automatic.toString()})

        Log.v("AUTHORIZEONLY2", CaptureMethod.Manual.toString())

        Log.v(
            "RESPONSEEEEEE",
            PaymentIntentParameters.Builder()
                .setAmount(amount)
                .setCurrency(Currency.getInstance(PrefsModels.currencyCode).currencyCode.lowercase())
                .setCaptureMethod(CaptureMethod.Manual)
                .build().toString()
        )

        // The backend creates the payment intent with the amount and capture mode. A client secret
        // leads to Terminal.retrievePaymentIntent, whose success goes to CollectPaymentCallback
        // and whose failure ends on the result screen with the SDK message. The error check is
        // separate, so a response carrying both a secret and an error does both.
        StripeManager.getInstance().fetchPaymentIntent(
            amount = amount,
            authorizeOnly = authorizeOnly,
            {
                Log.v("RESPONSEEEEEE", it.toString())
                val clientSecretKey = it.client_secret
                if (clientSecretKey != null) {
                    Log.v("aqui1", "")
                    Terminal.getInstance().retrievePaymentIntent(clientSecretKey, object : PaymentIntentCallback {
                        override fun onSuccess(paymentIntent: PaymentIntent) {
                            CollectPaymentCallback(this@AddTapToPayLocationFragment).onSuccess(paymentIntent)
                        }

                        override fun onFailure(e: TerminalException) {
                            requireActivity().runOnUiThread {
                                showHideLoadingLayout(false)
                                goToPaymentFinished(e.errorMessage)
                            }
                        }
                    })
                }
                if (it.error != null) {
                    showHideLoadingLayout(false)
                    Toast.makeText(
                        requireActivity(),
                        it.error ?: "Please send a message to Paywise support to solve the issue", Toast.LENGTH_LONG
                    ).show()
                }

            },
            {
                // The request itself failed: the overlay is hidden and a generic toast is shown,
                // and the screen is not changed.
                Log.v("CARALEOOO", it ?: "eww")
                showHideLoadingLayout(false)
                Toast.makeText(requireActivity(), "Unable to make a payment", Toast.LENGTH_LONG).show()
            }
        )
    }

    /**
     * A null id stops the flow and hides the card reader view. A confirmed intent goes to capture
     * through StripeManager.
     */
    internal fun processPayment(paymentIntent: PaymentIntent) {
        // The null check runs first because capture needs the id; after it, the !! below cannot
        // fail.
        if (paymentIntent.id == null) {
            requireActivity().runOnUiThread {
                showHideLoadingLayout(false)
                binding.cardReaderView.visibility = View.GONE
                Toast.makeText(requireActivity(), "Unable to make a payment", Toast.LENGTH_LONG).show()
            }
            return
        }
        // A successful capture finishes with no error; a failed one finishes with a fixed message.
        // Both switch to the UI thread before navigating.
        StripeManager.getInstance().capturePaymentIntent(paymentIntent.id!!,
            {
                Log.v("READER", "AFTER capturePaymentIntent]")
                requireActivity().runOnUiThread {
                    goToPaymentFinished() }
            }, {
                requireActivity().runOnUiThread {
                    goToPaymentFinished("Unable capture payment")
                }
            })
    }


    /**
     * Records the transaction twice with the same keys: Amplitude receives a JSON object whose
     * success is a boolean, while PostHog receives success as the string "true" or "false".
     * "reader" is always "none" for Tap to Pay, and only the Amplitude event carries baseAmount.
     */
    internal fun goToPaymentFinished(error: String? = null) {
        val state = JSONObject()
        state.put("payment_method", "ttp")
        state.put("reader", "none")
        state.put("authorize_only", this.authorizeOnly)

        if(error == null) {
            state.put("error", "none")
            state.put("success", true)
            PostHog.capture(
                event = "Transaction",
                properties = mapOf("payment_method" to "ttp", "reader" to "none", "authorize_only" to this.authorizeOnly, "error"
                to "none", "success" to "true")
            )
        } else {
            state.put("error", error)
            state.put("success", false)
            PostHog.capture(
                event = "Transaction",
                properties = mapOf("payment_method" to "ttp", "reader" to "none", "authorize_only" to this.authorizeOnly, "error"
                to error, "success" to "false")
            )
        }
        state.put("baseAmount", convertLongAmountToString(this.amount))
        Amplitude.getInstance().logEvent("Transaction", state)

        val paymentFinishedFragment = PaymentFinishedFragment()
        val bundleEnd = Bundle()
        // The date pattern yields an abbreviated weekday, full month name, day of month and
        // 12-hour time with AM/PM in the device locale.
        val date = Date()
        bundleEnd.putString(
            "DATE",
            SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(date)
        )
        // With no error, ERROR holds the text "null" rather than a missing value, so the result
        // screen must compare against that string.
        bundleEnd.putString("ERROR", error ?: "null")
        bundleEnd.putString("AMOUNT", viewModel.currencySymbol + convertLongAmountToString(amount))

        paymentFinishedFragment.arguments = bundleEnd
        // The replacement is posted 500 ms later on the main looper, so it runs on the UI thread
        // even when this method is reached from a callback.
        Handler(Looper.getMainLooper()).postDelayed({
            replaceFragment(this, true, paymentFinishedFragment)
        }, 500)
    }

    // Discovered readers go to the first listed location; listLocations has just stored that list.
    private fun addReadersAction(readers: List<Reader>, locationId: String) =
        DiscoveredReadersCallback(this, readers).invoke(locationsList)

    // "Try Again" after a failed connection.
    private fun onConnectFailure(e: TerminalException): (DialogInterface) -> Unit =
        ClearReaderAndDiscoverHandler(this)

    /**
     * Builds the OK action for the location-permission alert; the DialogInterface argument is
     * ignored and LocationPermissionToastRunnable runs with this fragment.
     */
    private fun showAlertOkActionLocation(): (DialogInterface) -> Unit =
        { LocationPermissionToastRunnable(this).run() }

    /**
     * Builds the OK action for the alert shown below API 31; the dialog argument is ignored and
     * LocationPermissionRepeatToastRunnable runs with this fragment.
     */
    private fun showAlertOkActionReader(): (DialogInterface) -> Unit =
        { LocationPermissionRepeatToastRunnable(this).run() }
}
