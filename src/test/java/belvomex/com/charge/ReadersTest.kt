/*
 * Drives card-reader and Tap to Pay payments and location handling in the signed-in app under
 * Robolectric, against the local backend and the Stripe Terminal SDK. Before each test, the
 * StripeManager singleton's reader fields are cleared, any connected reader is released, and NFC,
 * Bluetooth and GPS are switched on through shadows, because all of that outlives one app start in
 * the JVM. Tests enter an amount, pick a method and drive the reader or location screens. They
 * then check the charges, payment intents and locations the server keeps for the merchant. Waits
 * go through waitFor, which moves the app's clock 100 ms on each check.
 */
package belvomex.com.charge

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.fragments.AddLocationFragment
import belvomex.com.charge.fragments.AddTapToPayLocationFragment
import belvomex.com.charge.fragments.ChooseReaderFragment
import belvomex.com.charge.fragments.ConnectCardReaderFragment
import belvomex.com.charge.fragments.OldTapToPayFragment
import belvomex.com.charge.fragments.PaymentFinishedFragment
import belvomex.com.charge.fragments.settings.WebViewFragment
import belvomex.com.charge.ui.charging.fragments.ChargeFragment
import belvomex.com.charge.ui.paymentMethods.PaymentMethodsFragment
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.TerminalException
import host.Device
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import localserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** J9 Bluetooth reader payment, J10 Tap to Pay, J17 readers and locations. */
@RunWith(RobolectricTestRunner::class)
class ReadersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Called once for the class, before the first sign-in reaches the backend.
            Device.server()
        }
    }

    /**
     * The location and Bluetooth permissions the reader screens ask for; signIn grants them when
     * asked to, and the denied test refuses them.
     */
    private val readerPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
    )

    /**
     * A fresh process: the reader session and the reader state the screens share live for the whole
     * JVM here, not for one app start.
     */
    @Before
    fun freshProcess() {
        // Clears the selected reader, its serial number and location, the location id, the Tap to
        // Pay flag and any country and state picked on a location form.
        StripeManager.getInstance().apply {
            locationID = null
            connectedReaderSn = ""
            connectedReaderLocId = ""
            tapToPay = false
            readerSelected = null
            removeCountrySelected()
            removeStateSelected()
        }
        // Releases a reader left connected by an earlier test; the latch counts down on success
        // and on failure alike, and the wait gives up after 5 seconds either way.
        if (Terminal.isInitialized()) {
            val done = CountDownLatch(1)
            Terminal.getInstance().disconnectReader(object : Callback {
                override fun onSuccess() = done.countDown()
                override fun onFailure(e: TerminalException) = done.countDown()
            })
            done.await(5, TimeUnit.SECONDS)
        }
        val app = RuntimeEnvironment.getApplication()
        // Gives the device NFC and turns on its NFC and Bluetooth adapters and the GPS provider,
        // so each test starts with the hardware the reader paths use switched on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun bluetoothReaderPaymentsAreCapturedAndListed() {
        val main = signIn(grant = true)
        val merchant = merchant()
        // The location is put straight into server state, so this payment does not stop at adding
        // one, unlike the next test.
        merchant.locations.add(location("Shop"))

        payWithCardReader(main, "1250")
        // Device.screen gives the screen's text; the finished screen shows the amount, with 1250
        // typed becoming $12.50.
        assertTrue(Device.screen(main).contains("$12.50"))
        open(main, R.id.nav_charge)
        payWithCardReader(main, "2000")

        // the reader is let go once the payment is done
        waitFor { Terminal.getInstance().connectedReader == null }
        // Amounts are in cents, in the order paid; each charge was captured and taken from a
        // present card.
        assertEquals(listOf(1250L, 2000L), merchant.charges.map { it.amount })
        assertTrue(merchant.charges.all { it.captured && it.paymentMethodDetails.type == "card_present" })
        assertEquals(listOf("succeeded", "succeeded"), merchant.paymentIntents.map { it.status })
        open(main, R.id.nav_previous_transactions)
        waitFor { Device.screen(main).let { it.contains("20.00") && it.contains("12.50") } }
    }

    @Test
    fun aMerchantWithNoLocationAddsOneFromTheReaderScreenThenPays() {
        val main = signIn(grant = true)
        val merchant = merchant()
        enterAmount(main, "990")
        choose(main, R.id.cardReaderButton)
        // The reader list is expected to hold two entries, and its first row is the one the tests
        // tap.
        waitFor { rows(main, R.id.connectCardReaderRecyclerView) == 2 }
        tapRow(main.findViewById(R.id.connectCardReaderRecyclerView), 0)
        // With no locations, the first row leads to the add-location prompt instead of a payment.
        waitFor { visible(main, R.id.addLocationButton) }
        assertTrue(Device.screen(main).contains("No locations yet"))

        addMarketStall(main)
        // Saving the location returns to the reader list, and tapping the first row now pays.
        waitFor { current(main) is ConnectCardReaderFragment && rows(main, R.id.connectCardReaderRecyclerView) == 2 }
        tapRow(main.findViewById(R.id.connectCardReaderRecyclerView), 0)
        waitFor { current(main) is PaymentFinishedFragment }

        // The reader connects at the location just created.
        assertEquals(merchant.locations.single().id, StripeManager.getInstance().connectedReaderLocId)
        assertEquals(listOf(990L), merchant.charges.map { it.amount })
        assertTrue(merchant.charges.single().captured)
    }

    @Test
    fun aDeniedPermissionLeavesTheReaderScreenWithItsMessages() {
        // Refused before sign-in, so signing in with grant false leaves them refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*readerPermissions)
        val main = signIn(grant = false)
        enterAmount(main, "1250")
        choose(main, R.id.cardReaderButton)
        waitFor { current(main) is ConnectCardReaderFragment }

        // The app's request is answered by hand with every permission denied, the result array
        // sized to the permissions it asked for.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        Device.settle(300)

        assertTrue(ShadowToast.showedToast("Location permission must be granted to proceed"))
        assertTrue(ShadowToast.showedToast("Bluetooth permission must be enabled and granted to proceed"))
        // Both toasts show, and the app returns to payment methods without creating a payment
        // intent.
        assertTrue(current(main) is PaymentMethodsFragment)
        assertTrue(merchant().paymentIntents.isEmpty())
    }

    @Test
    fun aFailedReaderConnectionShowsItsMessageAndChargesNothing() {
        val main = signIn(grant = true)
        val merchant = merchant()
        merchant.locations.add(location("Shop"))
        enterAmount(main, "1250")
        choose(main, R.id.cardReaderButton)
        val list = main.findViewById<RecyclerView>(R.id.connectCardReaderRecyclerView)
        waitFor { rows(main, R.id.connectCardReaderRecyclerView) == 2 }

        // Replacing the merchant's token on the server after the list has loaded makes the
        // connection-token request, sent when a reader is tapped, fail.
        merchant.jwt = "expired"
        tapRow(list, 0)
        waitFor { ShadowToast.showedToast("Creating connection token failed") }

        assertTrue(current(main) is ConnectCardReaderFragment)
        // The loading overlay is hidden again after the failure, and no reader stays connected.
        assertEquals(View.GONE, main.findViewById<View>(R.id.loading_screen_container).visibility)
        assertNull(Terminal.getInstance().connectedReader)
        assertTrue(merchant.paymentIntents.isEmpty())
    }

    @Test
    fun tapToPayAddsALocationThenCapturesTwoPayments() {
        val main = signIn(grant = true)
        val merchant = merchant()

        enterAmount(main, "1575")
        choose(main, R.id.tapToPayButton)
        // Without a location, Tap to Pay opens its own add-location screen.
        waitFor { current(main) is AddTapToPayLocationFragment && visible(main, R.id.addLocationButton) }
        assertTrue(Device.screen(main).contains("No locations yet"))

        addMarketStall(main)

        // back on Tap to Pay, the phone's reader connects at the new location and takes the payment
        waitFor { current(main) is PaymentFinishedFragment }
        val location = merchant.locations.single()
        // The stored location holds what addMarketStall typed, plus the picked state and the
        // country's code, US for "United States".
        assertEquals(listOf("Market stall", "5 Ocean Dr", "Miami", "FL", "33139", "US"), with(location) {
            listOf(displayName, address.line1, address.city, address.state, address.postalCode, address.country)
        })
        // no second address line was typed, and none is stored
        assertTrue(location.address.line2.isNullOrEmpty())
        // The connected reader's device type is COTS_DEVICE, the phone's own reader.
        assertEquals(DeviceType.COTS_DEVICE, Terminal.getInstance().connectedReader?.deviceType)

        open(main, R.id.nav_charge)
        enterAmount(main, "3040")
        // The second Tap to Pay payment reaches the finished screen with no location step, reusing
        // the location set up before.
        choose(main, R.id.tapToPayButton)
        waitFor { current(main) is PaymentFinishedFragment }
        assertTrue(Device.screen(main).contains("$30.40"))

        assertEquals(listOf(1575L, 3040L), merchant.charges.map { it.amount })
        assertTrue(merchant.charges.all { it.captured && it.paymentMethodDetails.type == "card_present" })
        open(main, R.id.nav_previous_transactions)
        waitFor { Device.screen(main).let { it.contains("15.75") && it.contains("30.40") } }
    }

    @Test
    fun anAuthorizeOnlyTapToPayPaymentIsLeftUncaptured() {
        val main = signIn(grant = true)
        val merchant = merchant()
        merchant.locations.add(location("Shop"))

        enterAmount(main, "880")
        // The authorize-only switch is turned on before Tap to Pay is chosen.
        main.findViewById<View>(R.id.autorizeOnlySwitch).performClick()
        choose(main, R.id.tapToPayButton)
        waitFor { current(main) is PaymentFinishedFragment }

        val charge = merchant.charges.single()
        // The card is only authorized: the charge is paid but not captured, and its intent waits
        // in requires_capture.
        assertTrue(charge.paid)
        assertFalse(charge.captured)
        assertEquals("requires_capture", merchant.paymentIntents.single().status)
    }

    @Test
    fun aLocationNeedsEveryFieldAndACountryBeforeItsState() {
        val main = signIn(grant = true)
        enterAmount(main, "1250")
        choose(main, R.id.tapToPayButton)
        waitFor { current(main) is AddTapToPayLocationFragment && visible(main, R.id.addLocationButton) }
        main.findViewById<View>(R.id.addLocationButton).performClick()
        waitFor { current(main) is AddLocationFragment }

        // Touching the state field before a country is picked shows a toast.
        touch(main.findViewById(R.id.stateEditText))
        assertEquals("Select a Country and try again", ShadowToast.getTextOfLatestToast())
        type(main, R.id.locationNameEditText, "Market stall")
        type(main, R.id.addressLine1EditText, "5 Ocean Dr")
        // Saving with country, state, city and post code empty is refused with a toast, and no
        // location reaches the server.
        main.findViewById<View>(R.id.saveButton).performClick()
        Device.settle(300)

        assertEquals("You need to fill all forms first", ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) is AddLocationFragment)
        assertTrue(merchant().locations.isEmpty())
    }

    @Test
    fun tapToPayConnectsFromTheLocationListThenDisconnectsAndAReaderCanBeOrdered() {
        val main = signIn(grant = true)
        merchant().locations.add(location("Shop"))
        merchant().locations.add(location("Kiosk"))

        open(main, R.id.nav_connect_card_reader)
        assertTrue(current(main) is ChooseReaderFragment)
        // Row 1 of the reader choices opens the older Tap to Pay screen, which lists both server
        // locations.
        tapRow(main.findViewById(R.id.chooseReaderRecyclerView), 1)
        waitFor { current(main) is OldTapToPayFragment && rows(main, R.id.tapToPayRecyclerView) == 2 }
        val screen = Device.screen(main)
        assertTrue(screen, screen.contains("Shop") && screen.contains("Kiosk"))

        // Tapping a location connects the phone's reader; the screen's text changes and
        // StripeManager records Tap to Pay.
        tapRow(main.findViewById(R.id.tapToPayRecyclerView), 1)
        waitFor { text(main, R.id.tapToPayReaderLocationsTextView) == "Tap to Pay Connected" }
        assertEquals("COTS-SIM-0001", Terminal.getInstance().connectedReader?.serialNumber)
        assertTrue(StripeManager.getInstance().isTapToPay())
        // After connecting, the app goes back to the reader choice by itself.
        waitFor { current(main) is ChooseReaderFragment }

        // coming back with a reader connected asks to disconnect it first
        tapRow(main.findViewById(R.id.chooseReaderRecyclerView), 1)
        waitFor { ShadowAlertDialog.getLatestDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog disconnects, clears the flag and the stored serial number, and
        // shows the locations again.
        waitFor { !StripeManager.getInstance().isTapToPay() && rows(main, R.id.tapToPayRecyclerView) == 2 }
        assertNull(Terminal.getInstance().connectedReader)
        assertEquals("", StripeManager.getInstance().connectedReaderSn)

        main.findViewById<View>(R.id.orderCardButton).performClick()
        waitFor { current(main) is WebViewFragment }
        // The order button opens a web view on the Terminal shop page, which Device.screen reports
        // by its URL.
        assertTrue(Device.screen(main).contains("<web page https://dashboard.stripe.com/terminal/shop>"))
    }

    private fun signIn(grant: Boolean): MainActivity {
        // Grants the reader permissions before sign-in when grant is true; otherwise they stay as
        // they were.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*readerPermissions)
        return Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
    }

    private fun merchant() = Device.server().state().merchant(PrefsModels.stripeAccountId)

    /**
     * A location whose id is "tml_" plus the lowercased name, so "Shop" gives tml_shop, with a
     * fixed US street address.
     */
    private fun location(name: String) = State.Location().apply {
        id = "tml_" + name.lowercase()
        displayName = name
        address.line1 = "1 Main St"
        address.country = "US"
    }

    /** Types the amount on the charge screen's keypad and goes on to the payment methods. */
    private fun enterAmount(main: MainActivity, digits: String) {
        waitFor { current(main) is ChargeFragment }
        val keys = listOf(R.id.keyboard0, R.id.keyboard1, R.id.keyboard2, R.id.keyboard3, R.id.keyboard4,
            R.id.keyboard5, R.id.keyboard6, R.id.keyboard7, R.id.keyboard8, R.id.keyboard9)
        // A digit's index in keys equals its value, so '7' - '0' = 7 picks keyboard7; a non-digit
        // character would fall outside the list.
        digits.forEach { main.findViewById<View>(keys[it - '0']).performClick() }
        Device.settle(100)
        main.findViewById<View>(R.id.chargeButton).performClick()
        waitFor { current(main) is PaymentMethodsFragment }
    }

    /** Picks a payment method and taps Charge. */
    private fun choose(main: MainActivity, method: Int) {
        main.findViewById<View>(method).performClick()
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.settle(300)
    }

    private fun payWithCardReader(main: MainActivity, digits: String) {
        enterAmount(main, digits)
        choose(main, R.id.cardReaderButton)
        // Waits until the reader list holds two items before tapping the first.
        waitFor { rows(main, R.id.connectCardReaderRecyclerView) == 2 }
        tapRow(main.findViewById(R.id.connectCardReaderRecyclerView), 0)
        waitFor { current(main) is PaymentFinishedFragment }
    }

    /** Taps Add location, fills in the form (Florida, United States) and saves it. */
    private fun addMarketStall(main: MainActivity) {
        main.findViewById<View>(R.id.addLocationButton).performClick()
        waitFor { current(main) is AddLocationFragment }
        type(main, R.id.locationNameEditText, "Market stall")
        touch(main.findViewById(R.id.countryEditText))
        waitFor { rows(main, R.id.recyclerCurrency) > 0 }
        // Country row 0 gives United States and state row 1 gives Florida, as the asserts below
        // confirm; the country has to be chosen first.
        tapRow(main.findViewById(R.id.recyclerCurrency), 0)
        waitFor { current(main) is AddLocationFragment }
        touch(main.findViewById(R.id.stateEditText))
        waitFor { rows(main, R.id.recyclerState) > 0 }
        tapRow(main.findViewById(R.id.recyclerState), 1)
        waitFor { current(main) is AddLocationFragment }
        type(main, R.id.addressLine1EditText, "5 Ocean Dr")
        type(main, R.id.cityEditText, "Miami")
        type(main, R.id.postCodeEditText, "33139")
        assertEquals("United States", text(main, R.id.countryEditText))
        assertEquals("Florida", text(main, R.id.stateEditText))
        main.findViewById<View>(R.id.saveButton).performClick()
    }

    private fun open(main: MainActivity, item: Int) = Device.openFromDrawer(main, item)

    private fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    /**
     * Counts adapter items rather than laid-out rows, and gives 0 when the list or its adapter is
     * missing.
     */
    private fun rows(main: MainActivity, list: Int) =
        main.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0

    /**
     * isShown is true only when the view and all its ancestors are visible and attached; a missing
     * view counts as not shown.
     */
    private fun visible(main: MainActivity, id: Int) = main.findViewById<View>(id)?.isShown == true

    private fun text(main: MainActivity, id: Int) = main.findViewById<android.widget.TextView>(id).text.toString()

    private fun type(main: MainActivity, id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    private fun touch(view: View) {
        // Sends a down and then an up touch event at (1, 1) instead of performClick, so handlers
        // that watch touches on these fields run.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Device.settle(100)
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        // Measures and lays out the list at 1080 by 4000 pixels so its rows get view holders;
        // findViewHolderForAdapterPosition returns null for rows not laid out, and !! would then
        // throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Device.settle(100)
    }

    /** Waits on the app, letting its clock run too for the screens' delayed steps. */
    private fun waitFor(condition: () -> Boolean) = Device.waitUntil({ Device.advance(100); condition() }, 15000)
}
