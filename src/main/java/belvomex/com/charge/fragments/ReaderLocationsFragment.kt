/*
 * Lists the account's Stripe locations, connects the Bluetooth reader held in
 * StripeTerminalApplication.readerSelected to the location the user taps, then takes a card
 * payment for the amount passed in the fragment arguments. onViewCreated sets the order: the
 * manager listener and the loading overlay are ready before the location request starts, so later
 * callbacks can show and hide the overlay. A successful connection stores the reader serial number
 * and location id on StripeManager.instance; showAnimationReaderView reads the serial for its
 * banner, and a disconnect clears both values. The payment runs create, collect and confirm
 * through Terminal, then processPayment captures it unless AUTHORIZE_ONLY was set, and UI work
 * inside callbacks is posted with runOnUiThread.
 */
package belvomex.com.charge.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.ReaderListener
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.adapters.ReaderLocationsAdapter
import belvomex.com.charge.application.StripeTerminalApplication
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Location
import belvomex.com.charge.databinding.FragmentReaderLocationsBinding
import belvomex.com.charge.utils.StripeTerminalManager
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertStringAmountToLong
import belvomex.com.charge.utils.replaceFragment
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.alert

/**
 * Implements ReaderListener so the fragment itself can be passed to connectBluetoothReader and
 * receive reader software update events.
 */
class ReaderLocationsFragment : Fragment(), ReaderListener, TerminalListener {

    /**
     * Assigned in onCreateView, so any method that touches views through it may only run after
     * that point.
     */
    lateinit var binding: FragmentReaderLocationsBinding
    private lateinit var adapter: ReaderLocationsAdapter
    /**
     * Set only in the item click handler, just before connectReader; the connect success callbacks
     * read its id, so it is always initialized by the time they run.
     */
    private lateinit var locationSelected: Location
    /**
     * Row index of the tapped location, recorded together with locationSelected.
     */
    private var positionSelected: Int = 0
    private var connected = -1
    private lateinit var menuItem: MenuItem
    /**
     * The overlay lives in the activity layout, not in this fragment's binding, so initViews must
     * run before any showHideLoadingLayout call.
     */
    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var cancelable: Cancelable
    /**
     * Each fragment instance has its own manager; its callbacks are wired in
     * initStripeTerminalManagerListener and the disconnect dialog uses it.
     */
    val stripeTerminalManager = StripeTerminalManager()
    /**
     * Raw amount text from the arguments; it is converted to a Long only when a reader connects in
     * connectReader.
     */
    private var amount = ""
    /**
     * When true, processPayment stops after the intent is confirmed and leaves it uncaptured.
     */
    private var authorizeOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this, the fragment would not receive onPrepareOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).actionBarTitle("Reader Locations")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reader_locations, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews fills loadingLayout before the overlay is shown, and the list
        // request comes after so its callback can hide the overlay again.
        initStripeTerminalManagerListener()
        initViews()
        initBluetooth()
        showHideLoadingLayout(true)
        listLocations()
        getExtras()
        initListeners()
    }

    private fun initViews() {
        // The view is looked up on the activity, so it is shared with any other screen that uses
        // the same container.
        loadingLayout = requireActivity().findViewById(R.id.loading_screen_container)
        // Raises the overlay above its sibling views so it covers the list while loading.
        loadingLayout.bringToFront()
    }

    /**
     * Touches views directly, so callbacks that run off the main thread wrap calls to it in
     * runOnUiThread.
     */
    public fun showHideLoadingLayout(show: Boolean) {
        if (show)
            loadingLayout.visibility = View.VISIBLE
        else
            loadingLayout.visibility = View.GONE
    }

    private fun initListeners() {
        binding?.apply {
            // Unlike the options menu action, this button opens AddLocationFragment without
            // clearing the stored country and state selections.
            addLocationButton.setOnClickListener {
                (activity as MainActivity).replaceFragment(true, AddLocationFragment())
            }
            // Only hides the card reader panel; it does not change any payment already in
            // progress.
            closeButton.setOnClickListener { cardReaderView.visibility = View.GONE }


        }
    }

    private fun getExtras() {
        // With no arguments or no AMOUNT key, calling toString on null gives the text "null",
        // which is then what reaches convertStringAmountToLong.
        amount = arguments?.getString("AMOUNT").toString()
        // The elvis covers a null arguments bundle; getBoolean itself returns false when the key
        // is missing.
        authorizeOnly = arguments?.getBoolean("AUTHORIZE_ONLY") ?: false
    }

    private fun listLocations() {
        // The result is handled through runOnUiThread, so the callback may be invoked off the main
        // thread.
        StripeManager.instance.locations { locations ->
            requireActivity().runOnUiThread { showHideLoadingLayout(false) }
            // On a null list the overlay is hidden but neither the placeholder nor the list is
            // shown.
            locations?.let {
                if (locations.isEmpty()) {
                    requireActivity().runOnUiThread {
                        binding.noLocationsConstraintLayout.visibility = View.VISIBLE
                    }
                } else {
                    requireActivity().runOnUiThread {
                        binding.noLocationsConstraintLayout.visibility = View.GONE
                        binding.readerLocationsRecyclerView.visibility = View.VISIBLE
                        initAdapter(locations)
                    }
                }
            }
        }
    }

    /**
     * Relabels the activity's shared nav_action item each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menuItem = menu.findItem(R.id.nav_action)
        menuItem.title = "Add Location"
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val addLocationFragment = AddLocationFragment()
        // The item id is not checked, so any menu selection clears the stored country and state on
        // StripeManager and then opens the add location screen.
        StripeManager.instance.removeCountrySelected()
        StripeManager.instance.removeStateSelected()
        (activity as MainActivity).replaceFragment(true, addLocationFragment)
        return super.onOptionsItemSelected(item)
    }

    private fun initBluetooth() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on devices without Bluetooth hardware; the user only gets
        // a toast and the location list still loads.
        if (bluetoothAdapter == null) {
            Toast.makeText(
                requireActivity(),
                "This device doesn't suport bluetooth",
                Toast.LENGTH_SHORT
            ).show()
        }

        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled) {
                val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.readerLocationsLinearLayout.clearAnimation()
    }

    private fun showAlert() {
        // The anko alert is built only when a context is attached; with no context nothing is
        // shown.
        this.context?.alert("Are you sure you want to disconnect?", "Disconnect Reader") {
            positiveButton(getString(R.string.Confirm)) {
                // The overlay shown here is hidden again by the disconnectReader callback, whether
                // the disconnect succeeded or failed.
                showHideLoadingLayout(true)
                stripeTerminalManager.disconnectReader()
            }
            negativeButton(getString(R.string.Cancel)) {}
        }?.show()
    }

    /**
     * Shows a colored banner whose text is the prefix followed by the stored reader serial number,
     * slides it down by its own height over 500 ms, and after 2000 ms moves it to minus that
     * height.
     */
    public fun showAnimationReaderView(connectedTo: String, color: Int) {
        requireActivity().runOnUiThread {
            binding.readerLocationsLinearLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), color))
            showHideLoadingLayout(false)
            // On disconnect this runs before the serial is cleared, so "You've disconnect to " is
            // followed by the serial of the reader that was just released.
            binding.readerLocationsTextView.text = connectedTo+StripeManager.instance.connectedReaderSn
            binding.readerLocationsLinearLayout.animate().translationY(binding.readerLocationsLinearLayout.height.toFloat()).duration = 500
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread here because this runs inside runOnUiThread.
            Handler().postDelayed({
                // Skips the second animation if the fragment is no longer visible when the delay
                // ends.
                if (isVisible)
                    binding.readerLocationsLinearLayout.animate().translationY(-binding.readerLocationsLinearLayout.height.toFloat()).duration = 500
            }, 2000)

        }
    }


    override fun onResume() {
        super.onResume()
        activity?.apply {
            (this as? MainActivity)?.setHamburgerToggleEnabled(false)
        }
        // Replaces the "Reader Locations" title set in onCreateView, so "Readers" is what the user
        // sees after resume.
        actionBarTitle("Readers")
    }

    public fun initAdapter(locations: MutableList<Location>) {
        // A new adapter is built each time the list loads, replacing any earlier one.
        adapter = ReaderLocationsAdapter(locations)
        binding.readerLocationsRecyclerView.adapter = adapter
        checkConnection(locations)
        adapter.setOnItemClickListener(object : ReaderLocationsAdapter.OnItemClickListener {
            override fun onItemClick(location: Location, position: Int) {
                // With no reader chosen, readerSelected is null and a tap does nothing.
                StripeTerminalApplication.readerSelected?.apply {
                    locationSelected = location
                    positionSelected = position
                    connectReader(this, location)
                }
            }

            override fun onItemDisconnectClick() {
                showAlert()
            }

        })
    }

    private fun initStripeTerminalManagerListener() {
        stripeTerminalManager.setOnStripeTerminalListener(object : StripeTerminalManager.OnStripeTerminalListener {
            // On success the banner text is set first, then the stored serial and location id are
            // cleared; on failure only the overlay is hidden.
            override fun disconnectReader(success: Boolean) {
                if (success) {
                    requireActivity().runOnUiThread {
                        showHideLoadingLayout(false)
                        // runOnUiThread runs its block at once when already on the main thread, so
                        // this nested call does not add a delay.
                        showAnimationReaderView("You've disconnect to ", R.color.red)
                        StripeManager.instance.connectedReaderSn = ""
                        StripeManager.instance.connectedReaderLocId = ""
                    }
                } else {
                    requireActivity().runOnUiThread {
                        showHideLoadingLayout(false)
                    }
                }
            }

            override fun connectBluetoothReader(reader: Reader, error: String?) {
                // A non-null error only produces a toast; the stored reader values are left as
                // they were.
                error?.let {
                    Toast.makeText(
                        requireActivity(),
                        error,
                        Toast.LENGTH_SHORT
                    ).show()
                } ?: kotlin.run {
                    StripeManager.instance.connectedReaderSn = reader.serialNumber ?: ""
                    StripeManager.instance.connectedReaderLocId = locationSelected.id ?: ""
                    binding.cardReaderView.visibility = View.VISIBLE
                    makePayment1(0)
                    requireActivity().runOnUiThread {
                        showAnimationReaderView("You've connected to ", R.color.green)
                    }
                }
            }

            // Mirrors the fragment's own onStartInstallingUpdate: a toast plus the loading overlay
            // for the length of the update.
            override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable) {
                requireActivity().runOnUiThread {
                    Toast.makeText(
                        requireActivity(),
                        "Updating reader software",
                        Toast.LENGTH_SHORT
                    ).show()
                    showHideLoadingLayout(true)
                }
            }
        })
    }

    private fun checkConnection(locations: MutableList<Location>) {
        for (i in 0 until locations.size) {
            if (locations[i].id == StripeManager.instance.connectedReaderLocId) {
            }
        }
    }

    private fun connectReader(reader: Reader, location: Location) {
        // Reader events go to this fragment, which implements ReaderListener.
        // A Bluetooth reader is registered to the location whose id is passed here.
        val config = ConnectionConfiguration.BluetoothConnectionConfiguration(location.id ?: "")
        requireActivity().runOnUiThread {
            showHideLoadingLayout(true)
        }
        Terminal.getInstance()
            .connectBluetoothReader(
                reader,
                config,
                this@ReaderLocationsFragment,
                object : ReaderCallback {
                    // Both runOnUiThread blocks are queued in order, so the payment starts before
                    // the connected banner is shown.
                    override fun onSuccess(reader: Reader) {
                        StripeManager.instance.connectedReaderSn = reader.serialNumber ?: ""
                        StripeManager.instance.connectedReaderLocId = locationSelected.id ?: ""
                        requireActivity().runOnUiThread {
                            // convertStringAmountToLong supplies the Long given to setAmount;
                            // Stripe reads that amount in the currency's smallest unit.
                            makePayment1(convertStringAmountToLong(amount))
                        }
                        requireActivity().runOnUiThread {
                            showAnimationReaderView("You've connected to ", R.color.green)
                        }
                    }

                    // The user stays on the list and can tap a location again to retry.
                    override fun onFailure(e: TerminalException) {
                        requireActivity().runOnUiThread {
                            showHideLoadingLayout(false)
                            Toast.makeText(
                                requireActivity(),
                                e.errorMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        e.printStackTrace()
                    }
                })
    }

    private fun cancelDiscoveryReader(cancelable: Cancelable) {
        cancelable.cancel(object : Callback {
            override fun onSuccess() {
            }

            override fun onFailure(error: TerminalException) {
                requireActivity().runOnUiThread {
                }
            }
        })
    }

    /**
     * Each progress report shows the raw float through toString as its own short toast.
     */
    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        requireActivity().runOnUiThread {
            Toast.makeText(
                requireActivity(),
                progress.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable) {
        requireActivity().runOnUiThread {
            Toast.makeText(
                requireActivity(),
                "Updating reader software",
                Toast.LENGTH_SHORT
            ).show()
            showHideLoadingLayout(true)
        }
    }

    override fun onUnexpectedReaderDisconnect(reader: Reader) {
    }

    /**
     * Calls showHideLoadingLayout directly, so callers must already be on the main thread, as
     * connectReader does by posting this call.
     */
    fun makePayment1(amount: Long) {
        showHideLoadingLayout(true)

        // Create a PaymentIntentParameters object
        val params = PaymentIntentParameters.Builder()
            .setAmount(amount)
            .setCurrency(Currency.getInstance(PrefsModels.currencyCode).currencyCode.lowercase())
            .build()

        // Retrieve an instance of the Terminal object
        val terminal = Terminal.getInstance()

        // Create a PaymentIntent using the Terminal object
        terminal.createPaymentIntent(params, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                // PaymentIntent creation successful, now collect payment method
                terminal.collectPaymentMethod(paymentIntent, object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntentWithPaymentMethod: PaymentIntent) {
                        // Payment method collected, now confirm the payment
                        terminal.confirmPaymentIntent(paymentIntentWithPaymentMethod, object : PaymentIntentCallback {
                            override fun onSuccess(finalPaymentIntent: PaymentIntent) {
                                // The card reader panel is shown before processPayment runs;
                                // processPayment hides the overlay when it is done.
                                requireActivity().runOnUiThread { binding.cardReaderView.visibility = View.VISIBLE }
                                // The confirmed intent is then captured in processPayment,
                                // unless only authorization was asked for.
                                processPayment(finalPaymentIntent)

                            }

                            override fun onFailure(e: TerminalException) {
                                requireActivity().runOnUiThread {
                                    // Each of the three failure handlers opens
                                    // PaymentFinishedFragment with the same arguments: DATE,
                                    // formatted in the device locale as abbreviated weekday, full
                                    // month, day and 12-hour time with AM or PM, and ERROR, which
                                    // holds the Terminal message.
                                    replaceFragment(true, PaymentFinishedFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("DATE", SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(Date()))
                                            putString("ERROR", e.errorMessage)
                                        }
                                    })
                                    showHideLoadingLayout(false)
                                }
                            }
                        })
                    }

                    override fun onFailure(e: TerminalException) {
                        requireActivity().runOnUiThread {
                            replaceFragment(true, PaymentFinishedFragment().apply {
                                arguments = Bundle().apply {
                                    putString("DATE", SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(Date()))
                                    putString("ERROR", e.errorMessage)
                                }
                            })
                            showHideLoadingLayout(false)
                        }
                    }
                })
            }

            override fun onFailure(e: TerminalException) {
                requireActivity().runOnUiThread {
                    replaceFragment(true, PaymentFinishedFragment().apply {
                        arguments = Bundle().apply {
                            putString("DATE", SimpleDateFormat("EEE, MMMM d, hh:mm a", Locale.getDefault()).format(Date()))
                            putString("ERROR", e.errorMessage)
                        }
                    })
                    showHideLoadingLayout(false)
                    showHideLoadingLayout(false)
                }
            }
        })
    }

    /**
     * Builds an anonymous callback and invokes its onSuccess immediately with the confirmed
     * intent, so only the success branch runs from this call.
     */
    fun processPayment(paymentIntent: PaymentIntent) {
        object : PaymentIntentCallback {
            override fun onSuccess(finalPaymentIntent: PaymentIntent) {
                // With authorizeOnly set, the intent stays authorized but is not captured, and
                // only the overlay is cleared.
                if (authorizeOnly) {
                    requireActivity().runOnUiThread { showHideLoadingLayout(false) }
                    return
                }
                // Capture needs the intent id, so a missing id ends with an error toast instead of
                // a StripeManager call.
                finalPaymentIntent.id?.let { paymentIntentId ->
                    StripeManager.instance.capturePaymentIntent(paymentIntentId, {
                        showHideLoadingLayout(false)
                    }, {
                        // The capture error callback posts its toast and the overlay change to the
                        // main thread and uses the context only if one is still attached.
                        requireActivity().runOnUiThread {
                            this@ReaderLocationsFragment.context?.let { context -> Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
                            showHideLoadingLayout(false)
                        }
                    })
                } ?: kotlin.run {
                    Toast.makeText(requireActivity(), "Unable to make a payment", Toast.LENGTH_LONG).show()
                    showHideLoadingLayout(false)
                }
            }

            override fun onFailure(e: TerminalException) {
                requireActivity().runOnUiThread {
                    this@ReaderLocationsFragment.context?.let { context -> Toast.makeText(context, e.errorMessage, Toast.LENGTH_SHORT).show() }
                    showHideLoadingLayout(false)
                }
            }
        }.onSuccess(paymentIntent)
    }

    private fun cancelDiscoveryReader() {
        cancelable.cancel(object : Callback {
            override fun onSuccess() {
                Log.d("Terminal", "Discovery cancellation successful")
            }

            override fun onFailure(e: TerminalException) {
                Log.e("Terminal", "Failed to cancel discovery: ${e.message}")
            }
        })
    }

    private val permissionsArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S /* Android_12 And Above */) {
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
}
