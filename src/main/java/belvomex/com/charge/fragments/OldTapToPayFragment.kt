/*
 * Runs the tap-to-pay reader setup screen. It checks GPS and location permission, initializes the
 * Stripe Terminal when needed, discovers local mobile readers, loads locations into a list, and
 * connects the first discovered reader to the location the user taps. Control runs from
 * onViewCreated or onResume through checkPermission to initialize or discoveryReaders, and on to
 * listLocations, initAdapter, onConnect and showAnimationReaderView, which pops the back stack.
 * The flags shouldDisconnect, recheckGpsOnResume and discoverAfterDisconnect carry intent across
 * lifecycle callbacks and disconnect results. StripeManager.instance.connectedReaderSn decides
 * whether discovery starts or the disconnect prompt appears.
 */
package belvomex.com.charge.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.api.TerminalEventListener
import belvomex.com.charge.api.TokenProvider
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location
import belvomex.com.charge.databinding.FragmentTapToPayBinding
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.StripeTerminalManager

import org.jetbrains.anko.alert

class OldTapToPayFragment : Fragment() {
    /**
     * Handle of the running discovery. onDestroyView cancels it so discovery does not keep
     * reporting to a view that is gone.
     */
    private var cancelable: Cancelable? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var menuItem: MenuItem? = null
    /**
     * Set when the user leaves for Add Location. The next onViewCreated, when returning from the
     * back stack, disconnects the reader once and clears the flag.
     */
    private var shouldDisconnect: Boolean = false
    /**
     * Set just before the location settings screen opens. onResume consumes it to run
     * checkPermission again once the user comes back.
     */
    private var recheckGpsOnResume: Boolean = false
    /**
     * Set when the disconnect prompt is confirmed. The success branch of the listener's
     * disconnectReader consumes it to start discovery, and the failure branch clears it.
     */
    private var discoverAfterDisconnect: Boolean = false
    internal var stripeTerminalManager = StripeTerminalManager()

    /**
     * Holds the last non-empty discovery result. onConnect only uses its first element and does
     * nothing while it is empty.
     */
    private var readersList: List<Reader> = listOf()
    /**
     * From API 31 (S), discovery needs the Bluetooth scan and connect runtime permissions plus
     * fine location. Older versions request coarse and fine location only.
     */
    private val permissionsArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    internal lateinit var binding: FragmentTapToPayBinding

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                // On S and later, only fine location and BLUETOOTH_SCAN must be granted. The
                // BLUETOOTH_CONNECT result is not read here.
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                    && permissions[Manifest.permission.BLUETOOTH_SCAN] == true){
                    binding.enableLocationTapToPayServiceConstraintLayout.visibility = View.GONE
                    if (!Terminal.isInitialized()) {
                        initialize()
                    }
                } else {
                    // A comparison with false skips permissions missing from the result map, whose
                    // lookup yields null, so only an explicit denial shows a toast.
                    if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == false) {
                        requireActivity().runOnUiThread {
                            Toast.makeText(requireActivity(), "Location services are required in order to initialize the Terminal.", Toast.LENGTH_LONG).show()
                        }
                    }
                    if (permissions[Manifest.permission.BLUETOOTH_SCAN] == false
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requireActivity().runOnUiThread {
                            Toast.makeText(requireActivity(), "Bluetooth is not enable, turn it on and try again", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            } else if(permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                binding.enableLocationTapToPayServiceConstraintLayout.visibility = View.GONE
                if (!Terminal.isInitialized()) {
                    initialize()
                }
            } else {
                requireActivity().runOnUiThread {
                    Toast.makeText(requireActivity(), "Location services are required in order to initialize the Terminal.", Toast.LENGTH_LONG).show()
                }

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tap_to_pay, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        actionBarTitle("Tap to Pay")
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        // The flag is cleared before rechecking, so later resumes that did not pass through
        // settings do not repeat the check.
        if (recheckGpsOnResume) {
            recheckGpsOnResume = false
            checkPermission()
        }
    }

    override fun onDestroyView() {
        // Cancellation results are ignored, because the view is being torn down anyway.
        cancelable?.cancel(object : Callback {
            override fun onSuccess() {}
            override fun onFailure(e: TerminalException) {}
        })
        cancelable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStripeTerminalManagerListener()
        // The disconnect result arrives through the listener registered on the line above, so
        // registration must come first.
        if (shouldDisconnect){
            stripeTerminalManager.disconnectReader()
            shouldDisconnect = false
        }
        checkPermission()

        initListeners()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menuItem = menu.findItem(R.id.nav_action)
        // The !! assumes the menu always contains nav_action, and it throws otherwise.
        menuItem!!.title = "Add Location"
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Any selected item opens Add Location, after clearing the stored country and state
     * selections. It also sets shouldDisconnect, so the reader is dropped when this view is
     * rebuilt.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val next = AddLocationFragment()
        StripeManager.instance.removeCountrySelected()
        StripeManager.instance.removeStateSelected()
        (activity as MainActivity).replaceFragment(true, next)
        shouldDisconnect = true
        return super.onOptionsItemSelected(item)
    }

    private fun initListeners() {
        binding.connectCardReaderOkButton1.setOnClickListener {
            // The permission result is handled by the requestMultiplePermissions callback, which
            // may initialize the Terminal.
            requestMultiplePermissions.launch(permissionsArray)
        }
    }

    /**
     * Decision order: if GPS is off, the dialog shows and nothing more happens. If fine location
     * is granted, an uninitialized Terminal is initialized, which also starts discovery. An
     * initialized Terminal either discovers, when no reader serial is stored, or asks to
     * disconnect first. Without the permission, the enable-location panel is shown.
     */
    private fun checkPermission() {
        if (!verifyGpsEnabled()) {
            return
        }
        val permissionLocation = ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            if (!Terminal.isInitialized()) {
                initialize()
            } else {
                val connectedReader = StripeManager.instance.connectedReaderSn
                // Null and empty strings both count as no reader. The placeholder set in showAlert
                // is non-empty, so a recheck during a pending disconnect prompts again.
                if (connectedReader.isNullOrEmpty()) {
                    discoveryReaders()
                } else {
                    showAlert()
                }
            }
        } else {
            binding.enableLocationTapToPayServiceConstraintLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the spinner, then rechecks fine location. Discovery is real, not simulated, and uses
     * the local mobile (tap to pay) reader type.
     */
    internal fun discoveryReaders() {
        binding.loadingReaderLocationTapToPay.visibility = View.VISIBLE
        val config = DiscoveryConfiguration.LocalMobileDiscoveryConfiguration(isSimulated = false)
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            binding.loadingReaderLocationTapToPay.visibility = View.GONE
            return
        }

        cancelable = Terminal.getInstance().discoverReaders(config, discoveryListener = object: DiscoveryListener {
            override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                // The isAdded guards stop callbacks from reaching requireActivity after
                // detachment, where it would throw.
                if (!isAdded) return
                if (readers.isNotEmpty()) {
                    readersList = readers
                    // The listener is registered again before locations load, so later disconnect
                    // and update events reach this fragment.
                    initStripeTerminalManagerListener()
                    listLocations()
                } else {
                    // An empty update hides the spinner but keeps the previous readersList.
                    binding.loadingReaderLocationTapToPay.visibility = View.GONE
                }
            }
        }, callback = object: Callback {
            override fun onFailure(e: TerminalException) {
                if (!isAdded) return
                requireActivity().runOnUiThread {
                    binding.loadingReaderLocationTapToPay.visibility = View.GONE
                    Toast.makeText(requireActivity(), e.errorMessage, Toast.LENGTH_LONG).show()
                }
            }

            // Success means discovery has ended, so the spinner is hidden.
            override fun onSuccess() {
                if (!isAdded) return
                requireActivity().runOnUiThread { binding.loadingReaderLocationTapToPay.visibility = View.GONE }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun listLocations() {
        // A null list and an empty list both end with the "No locations" toast and a hidden
        // spinner. Only a non-empty list fills the adapter.
        StripeManager.instance.locations { locations ->
            if (locations != null) {
                if (locations.isEmpty()){
                    requireActivity().runOnUiThread {
                        Toast.makeText(requireActivity(), "No locations", Toast.LENGTH_LONG).show()
                        binding.loadingReaderLocationTapToPay.visibility = View.GONE
                    }
                } else {
                    requireActivity().runOnUiThread {
                        binding.loadingReaderLocationTapToPay.visibility = View.GONE
                        initAdapter(locations)
                    }
                }
            } else {
                requireActivity().runOnUiThread {
                    Toast.makeText(requireActivity(), "No locations", Toast.LENGTH_LONG).show()
                    binding.loadingReaderLocationTapToPay.visibility = View.GONE
                }
            }
        }
    }

    private fun onConnect(location: Location) {
        // A location with a null id is passed as an empty string.
        val config = ConnectionConfiguration.LocalMobileConnectionConfiguration(location.id ?: "")

        if (readersList.isEmpty()) {
            return
        }
        binding.loadingReaderLocationTapToPay.visibility = View.VISIBLE
        // Only the first discovered reader is used, whichever location row was tapped.
        Terminal.getInstance().connectLocalMobileReader(readersList.first(), config, object : ReaderCallback{
            override fun onSuccess(reader: Reader) {
                // The stored serial makes the next checkPermission show the disconnect prompt
                // instead of discovering. A null serial is stored as an empty string, which counts
                // as no reader.
                StripeManager.instance.connectedReaderSn = reader.serialNumber ?: ""
                Log.v("READER NUMBER", reader.serialNumber ?: "")
                StripeManager.instance.tapToPay = true
                requireActivity().runOnUiThread {
                    // After about 2.5 seconds, the animation returns to the previous screen.
                    showAnimationReaderView("You've connected to ", R.color.green)
                }
            }

            override fun onFailure(e: TerminalException) {
                requireActivity().runOnUiThread {
                    binding.loadingReaderLocationTapToPay.visibility = View.GONE
                    Toast.makeText(requireActivity(), e.errorMessage, Toast.LENGTH_LONG).show()
                }
                e.printStackTrace()
            }
        })
    }

    /**
     * Returns false when the LocationManager is null, when the provider check throws (its message
     * is shown as a toast), or when the GPS provider is off. Each false result also shows the
     * settings dialog.
     */
    private fun verifyGpsEnabled(): Boolean {
        var gpsEnabled = false

        // exceptions will be thrown if provider is not permitted.
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            catch (ex: Exception) {
                Toast.makeText(requireActivity(), ex.message.toString(), Toast.LENGTH_LONG).show()
            }
        }


        if (!gpsEnabled) {
            // The dialog cannot be cancelled, so the settings button is its only exit. That button
            // sets recheckGpsOnResume, so returning to this fragment repeats the check.
            val dialog = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_DayNight_DarkActionBar))
                .setMessage("Please enable location services")
                .setCancelable(false)
                .setPositiveButton("Open location settings") { _, _ ->
                    recheckGpsOnResume = true
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .create()
            dialog.show()
        }
        return gpsEnabled
    }

    /**
     * On a successful disconnect, the stored serial, location id and tapToPay flag are cleared on
     * the UI thread. Discovery then starts only if the disconnect prompt requested it.
     */
    private fun initStripeTerminalManagerListener(){
        stripeTerminalManager.setOnStripeTerminalListener(object : StripeTerminalManager.OnStripeTerminalListener{
            override fun disconnectReader(success: Boolean) {
                if (success) {
                    requireActivity().runOnUiThread {
                        binding.loadingReaderLocationTapToPay.visibility = View.GONE
                        StripeManager.instance.connectedReaderSn = ""
                        StripeManager.instance.connectedReaderLocId = ""
                        StripeManager.instance.tapToPay = false
                        if (discoverAfterDisconnect) {
                            discoverAfterDisconnect = false
                            discoveryReaders()
                        }
                    }
                } else {
                    requireActivity().runOnUiThread {
                        // Clearing the flag on failure stops a later successful disconnect, such
                        // as one from shouldDisconnect, from starting discovery unasked.
                        discoverAfterDisconnect = false
                    }
                }
            }

            // When a software update begins installing, the spinner is hidden and a toast is
            // shown. The passed cancelable is not kept.
            override fun onStartInstallingUpdate(
                update: ReaderSoftwareUpdate,
                cancelable: Cancelable
            ) {
                requireActivity().runOnUiThread {
                    Toast.makeText(requireActivity(), "Updating reader software", Toast.LENGTH_LONG).show()
                    binding.loadingReaderLocationTapToPay.visibility = View.GONE
                }
            }

            override fun connectBluetoothReader(reader: Reader, errorMessage: String?) { }
        })
    }

    /**
     * Each row tap connects the first discovered reader to the tapped location through onConnect.
     */
    internal fun initAdapter(locations: List<Location>) {
        val adapter = TapToPayAdapter(locations)
        binding.tapToPayRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : TapToPayAdapter.OnItemClickListener {
            override fun onItemClick(location: Location) {
                onConnect(location)
            }
        })
    }

    /**
     * Initializes the Terminal with verbose logging and the app's token provider and event
     * listener, then starts discovery immediately. A TerminalException shows a toast and is
     * rethrown as a RuntimeException, so it propagates to the lifecycle caller.
     */
    private fun initialize() {
        try {
            Terminal.initTerminal(requireContext(), LogLevel.VERBOSE, TokenProvider(), TerminalEventListener())
            discoveryReaders()
        } catch (ex: TerminalException) {
            Toast.makeText(requireActivity(), "Location services are required in order to initialize the Terminal.", Toast.LENGTH_SHORT).show()
            throw RuntimeException("Location services are required in order to initialize the Terminal.", ex)
        }
    }

    /**
     * Turns the panel the given color, slides it down by its own height over 500 ms, then slides
     * it to minus that height at 2000 ms. At 2500 ms it pops the back stack. For a 120 px panel,
     * translationY goes to 120 and then to -120, which puts it one height above its laid-out
     * position. The message argument is not read.
     */
    internal fun showAnimationReaderView(message: String, color: Int) {
        requireActivity().runOnUiThread {
            binding.tapToPayReaderLocationsLinearLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), color))
            binding.loadingReaderLocationTapToPay.visibility = View.GONE
            binding.tapToPayReaderLocationsTextView.text = "Tap to Pay Connected"

            binding.tapToPayReaderLocationsLinearLayout.animate().apply {
                translationY(binding.tapToPayReaderLocationsLinearLayout.height.toFloat())
                duration = 500
            }
            // Handler() binds to the current thread's looper. That is the main thread here,
            // because this block runs inside runOnUiThread.
            Handler().postDelayed({
                if (isVisible){
                    binding.tapToPayReaderLocationsLinearLayout.animate().apply {
                        translationY(-binding.tapToPayReaderLocationsLinearLayout.height.toFloat())
                        duration = 500
                    }
                }
            }, 2000)
            Handler().postDelayed({
                if (isVisible) {
                    // The isVisible checks skip the slide and the pop if the user has already left
                    // the screen.
                    fragmentManager?.popBackStack()
                }
            }, 2500)
        }
    }

    /**
     * Confirming shows the spinner, sets discoverAfterDisconnect and asks stripeTerminalManager to
     * disconnect. Cancel does nothing.
     */
    private fun showAlert() {
        requireContext().alert("You need to disconnect to connect to another reader, Do you want to disconnect?",
            "Disconnect Reader") {
            val ok = getString(R.string.Confirm)
            positiveButton(ok) {
                binding.loadingReaderLocationTapToPay.visibility = View.VISIBLE
                // The placeholder keeps connectedReaderSn non-empty until the disconnect success
                // callback resets it to an empty string.
                StripeManager.instance.connectedReaderSn = "-1"
                discoverAfterDisconnect = true
                stripeTerminalManager.disconnectReader()
                // Discovery starts once the disconnect callback reports success.
            }
            val cancel = getString(R.string.Cancel)
            negativeButton(cancel) {

            }
        }.show()
    }
}
