/*
 * Runs the charge screen on a phone-sized Robolectric configuration: keypad amounts and tips, the
 * payment method choice, currency selection and its minimum, taxes and fees, and inventory items.
 * Each test signs in through openChargeScreen, which also waits for the currency minimum. That
 * wait matters because every currency load resets the amount and would erase keypad input. This
 * file's tap idles the main looper after each click, so synchronous UI effects show at once, while
 * network and database work is awaited with Device.waitUntil. Stored taxes, fees and items are
 * read from the app's Room database on a worker thread.
 */
package belvomex.com.charge

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.fragments.AddTapToPayLocationFragment
import belvomex.com.charge.fragments.ConnectCardReaderFragment
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.fragments.inventory.InventoryCreateItemFragment
import belvomex.com.charge.fragments.inventory.InventoryFragment
import belvomex.com.charge.fragments.taxesfees.TaxesFeesFragment
import belvomex.com.charge.ui.charging.fragments.ChargeFragment
import belvomex.com.charge.ui.charging.fragments.SelectCurrencyFragment
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.ui.paymentMethods.PaymentMethodsFragment
import belvomex.com.charge.ui.paymentrequest.fragments.SendPaymentRequestFragment
import com.google.gson.JsonParser
import host.Device
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast

/** J4 charge screen, J5 currency, J6 taxes and fees, J7 inventory, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChargeTest {

    companion object {
        /**
         * Calls Device.server() once, before any test, so the local server exists when the first
         * test signs in.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Device.server()
        }
    }

    @Test
    fun keypadAmountTipsAndCustomTipGoOnToThePaymentMethods() {
        val main = openChargeScreen()

        // "30" gives $0.30, below the 0.50 minimum, so the charge button only shows a toast and
        // the screen stays.
        type(main, "30")
        assertEquals("$0.30", text(main, R.id.edit_amount))
        tap(main, R.id.chargeButton)
        assertEquals("Amount should be bigger than 0.50", ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) is ChargeFragment)
        // Two backspaces remove both digits, bringing the amount back to $0.00.
        tap(main, R.id.keyboardBackSpace)
        tap(main, R.id.keyboardBackSpace)
        assertEquals("$0.00", text(main, R.id.edit_amount))

        type(main, "2000")
        assertEquals("$20.00", text(main, R.id.edit_amount))
        // The tip previews are computed from 20.00: 10% is 2.00 and 15% is 3.00.
        assertEquals("+2.00", text(main, R.id.tenPercentValueTextView))
        assertEquals("+3.00", text(main, R.id.fifteenPercentValueTextView))

        // Each preset replaces the previous one: 15% gives 23.00, none gives 20.00, and 10% gives
        // 22.00, so tips never stack.
        tap(main, R.id.tipsButton)
        tap(main, R.id.fifteenPercentButton)
        assertEquals("$23.00", text(main, R.id.edit_amount))
        assertEquals("+3.00", text(main, R.id.totalTipsTextView))
        tap(main, R.id.tipsButton)
        tap(main, R.id.zeroButton)
        assertEquals("$20.00", text(main, R.id.edit_amount))
        tap(main, R.id.tipsButton)
        tap(main, R.id.tenPercentButton)
        assertEquals("$22.00", text(main, R.id.edit_amount))

        tap(main, R.id.tipsButton)
        tap(main, R.id.customAmountButton)
        // The custom tip dialog is taken first, then the looper is idled so its views are bound
        // before they are read.
        val dialog = ShadowDialog.getLatestDialog()
        idle()
        assertEquals("$", dialog.findViewById<TextView>(R.id.textDialogCurrency).text.toString())
        val tipField = dialog.findViewById<EditText>(R.id.editDialogAmount)
        "2.505".forEach { tipField.text.append(it.toString()) }
        // Characters are appended one by one, and the field keeps two decimals, so the final "5"
        // of "2.505" is refused.
        assertEquals("2.50", tipField.text.toString())
        dialog.findViewById<View>(R.id.btnDialogDone).performClick()
        idle()
        // The custom tip is added to the 10% already chosen: 20.00 + 2.00 + 2.50 = 24.50, with
        // tips of 4.50.
        assertEquals("$24.50", text(main, R.id.edit_amount))
        assertEquals("+4.50", text(main, R.id.totalTipsTextView))

        tap(main, R.id.chargeButton)
        Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)
        // The payment method screen carries the total over and names the tip part separately.
        assertEquals("$24.50", text(main, R.id.amountTextView))
        assertEquals("Tips $4.50", text(main, R.id.taxFeeTextView))
        assertEquals("Charge $24.50", text(main, R.id.chargeButton))

        tap(main, R.id.cardEntryButton)
        // The authorize-only switch is clicked without idling; the idle from the next tap covers
        // it.
        main.findViewById<SwitchCompat>(R.id.autorizeOnlySwitch).performClick()
        tap(main, R.id.chargeButton)
        Device.waitUntil({ current(main) is PaymentFragment }, 5000)
        val payment = current(main)!!
        assertEquals("24.50", payment.requireView().findViewById<TextView>(R.id.textAmount).text.toString())
        // The payment screen receives the switch state as its AUTHORIZE_ONLY argument.
        assertEquals(true, payment.requireArguments().getBoolean("AUTHORIZE_ONLY"))

        // Back on the charge screen, the validated charge does not open the payment methods again.
        main.onBackPressedDispatcher.onBackPressed()
        // Two back presses go from the payment screen to the method screen and then to the charge
        // screen.
        main.onBackPressedDispatcher.onBackPressed()
        Device.waitUntil({ current(main) is ChargeFragment }, 5000)
        // An extra idle after arriving: if the charge screen reopened the payment methods on
        // return, the check below would fail.
        idle()
        assertTrue(current(main) is ChargeFragment)
    }

    @Test
    fun thePaymentMethodsHandTheTotalOnAndTapToPayFollowsTheFeaturesFlag() {
        val state = Device.server().state()
        // The server refuses Tap to Pay while nfcEnabled is false; finally restores it and removes
        // the NFC hardware so later tests start from the defaults.
        state.nfcEnabled = false
        try {
            var main = openChargeScreen()
            type(main, "1234")
            tap(main, R.id.chargeButton)
            Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)
            assertEquals("Charge $12.34", text(main, R.id.chargeButton))

            // Tap to Pay is the method chosen first; the server does not allow it for this account.
            tap(main, R.id.chargeButton)
            // Tap to Pay is the preselected method, so the first charge tap gives this refusal and
            // stays on the screen.
            assertEquals(
                "Tap to Pay isn't available in your country yet. We'll notify you when it is.",
                ShadowToast.getTextOfLatestToast(),
            )
            assertTrue(current(main) is PaymentMethodsFragment)

            // A payment link creates an invoice on the server, with the amount in cents.
            tap(main, R.id.paymentLinkButton)
            tap(main, R.id.chargeButton)
            Device.waitUntil({ current(main) is SendPaymentRequestFragment }, 5000)
            val invoice = state.merchant(PrefsModels.stripeAccountId).invoices.single()
            assertEquals(1234L, invoice.amount)
            assertEquals("USD", invoice.currency.uppercase())
            main.onBackPressedDispatcher.onBackPressed()
            Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)

            tap(main, R.id.cardReaderButton)
            tap(main, R.id.chargeButton)
            Device.waitUntil({ current(main) is ConnectCardReaderFragment }, 5000)
            // The card reader screen gets the amount as the string "12.34", while Tap to Pay below
            // gets 1234 cents as a Long.
            assertEquals("12.34", current(main)!!.requireArguments().getString("AMOUNT"))

            state.nfcEnabled = true
            // Enables the NFC system feature, the hardware and the adapter before a new launch, so
            // the app sees NFC as present and on.
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            ShadowNfcAdapter.setNfcHardwareExists(true)
            main = Device.startFromLauncher() as MainActivity
            shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(true)
            // Waits until the app has recorded NFC as enabled in its shared preferences.
            Device.waitUntil({ main.getSharedPreferences("nfc_enabled", 0).getBoolean("nfc_enabled", false) }, 5000)
            // The new activity loads its currency again, so its minimum must be awaited before
            // typing.
            waitForMinimum(main)
            type(main, "1234")
            tap(main, R.id.chargeButton)
            Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)
            tap(main, R.id.tapToPayButton)
            tap(main, R.id.chargeButton)
            Device.waitUntil({ current(main) is AddTapToPayLocationFragment }, 5000)
            // Tap to Pay goes to the location screen with the amount in cents.
            assertEquals(1234L, current(main)!!.requireArguments().getLong("AMOUNT"))
        } finally {
            state.nfcEnabled = true
            ShadowNfcAdapter.setNfcHardwareExists(false)
        }
    }

    @Test
    fun theChosenCurrencyIsStoredAndTheChargeScreenFollowsItAndItsMinimum() {
        val main = openChargeScreen()

        tap(main, R.id.currencyButton)
        // Waits for both the screen and at least one currency row.
        Device.waitUntil({ current(main) is SelectCurrencyFragment && rows(main, R.id.recyclerCurrency) > 0 }, 5000)
        // One frame lays out the rows so that rowWith can find them among the list's children.
        frame()
        val list = main.findViewById<RecyclerView>(R.id.recyclerCurrency)
        // Fetches the currency list directly from the backend and checks that the adapter shows
        // every entry.
        val served = JsonParser.parseString(URL(Device.server().backendUrl() + "currencies").readText()).asJsonArray
        assertEquals(served.size(), list.adapter!!.itemCount)
        rowWith(list, "MXN").performClick()
        Device.waitUntil({ current(main) is ChargeFragment && text(main, R.id.currencyTextView) == "MXN" }, 5000)
        waitForMinimum(main)
        // The choice stores both the currency code and its country code in PrefsModels.
        assertEquals("MXN", PrefsModels.currencyCode)
        assertEquals("MX", PrefsModels.countryCode)

        // The minimum for MXN is 10.00: 5.00 is refused with its message.
        type(main, "500")
        // The amount is shown with the currency's own prefix, "MX$".
        assertEquals("MX$5.00", text(main, R.id.edit_amount))
        tap(main, R.id.chargeButton)
        // The message is a view, not a toast, so findText searches the whole window for the exact
        // text.
        assertNotNull(findText(main.window.decorView, "Please enter an amount of at least MX$ 10.00"))
        assertTrue(current(main) is ChargeFragment)

        // Typing "0" appends a digit, so 500 cents becomes 5000, which is MX$50.00 and above the
        // minimum.
        type(main, "0")
        assertEquals("MX$50.00", text(main, R.id.edit_amount))
        tap(main, R.id.chargeButton)
        Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)
        assertEquals("MX$50.00", text(main, R.id.amountTextView))
    }

    @Test
    fun taxesAndFeesAreAddedEditedReorderedDeletedAndTheirTotalGoesBack() {
        val main = openChargeScreen()
        // "100000" is 100000 cents, $1000.00.
        type(main, "100000")
        tap(main, R.id.taxFeeButton)
        // The wait also requires the list's adapter, so that later reads find rows.
        Device.waitUntil({ current(main) is TaxesFeesFragment && main.findViewById<RecyclerView>(R.id.recyclerTaxesFees).adapter != null }, 5000)
        assertEquals("$1000.00", text(main, R.id.amountTextView))
        // addTaxFeeButton is tapped once here; each addTaxOrFee then taps btnAddTaxesFees for its
        // own dialog.
        tap(main, R.id.addTaxFeeButton)

        // A flat 5 becomes $5.00.
        addTaxOrFee(main, "Fee", R.id.radioChoiceFlatAmount, "5")
        assertEquals("$5.00", text(main, R.id.totalFeesTextView))
        addTaxOrFee(main, "VAT", R.id.radioChoicePercent, "10")
        // 1000.00 + 5.00, then 10 % of 1005.00
        assertEquals("$105.50", text(main, R.id.totalFeesTextView))
        // The total is 1000.00 + 105.50 with a thousands separator, while the screen's amount
        // field above reads $1000.00 without one.
        assertEquals("$1,105.50", text(main, R.id.textTotalTaxesfees))
        // each label stands over its figure
        val shown = Device.screen(main).lines().map { it.trim() }
        // Each figure must sit on the text line just after its label; lastIndexOf takes the last
        // line labelled "Taxes & Fees".
        assertEquals(shown.toString(), "$1,105.50", shown[shown.indexOf("Total") + 1])
        assertEquals(shown.toString(), "$105.50", shown[shown.lastIndexOf("Taxes & Fees") + 1])
        // A flat fee added after the percentage is not taxed: 105.50 + 1.00 = 106.50.
        addTaxOrFee(main, "Extra", R.id.radioChoiceFlatAmount, "1")
        assertEquals("$106.50", text(main, R.id.totalFeesTextView))

        // Drag VAT to the top: 10 % of 1000.00, then the flat fees.
        val list = main.findViewById<RecyclerView>(R.id.recyclerTaxesFees)
        // One frame gives the list view holders for positions 0 and 1.
        frame()
        // Reads the ItemTouchHelper's private mCallback field by reflection, using the list's
        // first item decoration as that helper.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").let {
            it.isAccessible = true
            it.get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        }
        // Moving position 1 (VAT) to 0 gives the order VAT, Fee, Extra: 10% of 1000.00 is 100.00,
        // plus 5.00 and 1.00, for 106.00.
        drag.onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        idle()
        assertEquals("$106.00", text(main, R.id.totalFeesTextView))

        frame()
        // Row 1 is now the Fee. Editing it to 7.50 gives 100.00 + 7.50 + 1.00 = 108.50.
        popupMenu(list.findViewHolderForAdapterPosition(1)!!.itemView, R.id.nav_edit)
        val edit = ShadowDialog.getLatestDialog()
        assertEquals("5.00", edit.findViewById<EditText>(R.id.editDialogAmount).text.toString())
        edit.findViewById<EditText>(R.id.editDialogAmount).setText("7.50")
        edit.findViewById<View>(R.id.btnDialogDone).performClick()
        idle()
        assertEquals("$108.50", text(main, R.id.totalFeesTextView))

        frame()
        // Row 2 is Extra; deleting it leaves 100.00 + 7.50 = 107.50.
        popupMenu(list.findViewHolderForAdapterPosition(2)!!.itemView, R.id.nav_delete)
        idle()
        assertEquals("$107.50", text(main, R.id.totalFeesTextView))

        // The toolbar action returns to the charge screen with 1000.00 + 107.50.
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.waitUntil({ current(main) is ChargeFragment && text(main, R.id.edit_amount) == "$1,107.50" }, 5000)
        assertEquals("+107.50", text(main, R.id.totalTaxesTextView))
        // Rows are stored as name, type and amount in hundredths, in list order: the percent
        // choice is stored as 2 (10% is 1000), the flat choice as 1 (7.50 is 750).
        Device.waitUntil({ storedTaxesFees(main) == listOf("VAT 2 1000", "Fee 1 750") }, 5000)

        // Opened again, the screen starts from the amount before taxes.
        tap(main, R.id.taxFeeButton)
        // The reopened screen lists the two stored rows.
        Device.waitUntil({ current(main) is TaxesFeesFragment && rows(main, R.id.recyclerTaxesFees) == 2 }, 5000)
        // It shows the amount before taxes, 1000.00, not 1,107.50.
        assertEquals("$1000.00", text(main, R.id.amountTextView))
        assertEquals("$107.50", text(main, R.id.totalFeesTextView))
        // Going back without changes keeps the charge total at 1,107.50.
        main.onBackPressedDispatcher.onBackPressed()
        Device.waitUntil({ current(main) is ChargeFragment && text(main, R.id.edit_amount) == "$1,107.50" }, 5000)

        tap(main, R.id.chargeButton)
        Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)
        assertEquals("$1,107.50", text(main, R.id.amountTextView))
        // The payment method screen labels the added part "Taxes & Fee".
        assertEquals("Taxes & Fee $107.50", text(main, R.id.taxFeeTextView))
    }

    @Test
    fun inventoryItemsAreCreatedCountedEditedDeletedAndTheChosenOnesCharged() {
        val main = openChargeScreen()
        // A click on the toolbar opens the inventory.
        main.findViewById<Toolbar>(R.id.toolbar).performClick()
        Device.waitUntil({ current(main) is InventoryFragment }, 5000)

        // Prices are typed as cents: "250" becomes 2.50.
        createItem(main, "Tea", "250")
        createItem(main, "Cake", "400")
        createItem(main, "Juice", "100")
        val list = main.findViewById<RecyclerView>(R.id.recyclerInventory)
        Device.waitUntil({ rows(main, R.id.recyclerInventory) == 3 }, 5000)
        frame()
        // the items are listed by name
        assertEquals(listOf("Cake", "Juice", "Tea"), (0..2).map { rowText(list, it, R.id.textName) })
        // This rowText reads the price inside the first row, Cake, which shows 4.00.
        assertEquals("4.00", rowText(list, 0, R.id.textAmount))

        // Edits the price of Cake, which is row 0.
        popupMenu(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.nav_edit)
        val edit = ShadowDialog.getLatestDialog()
        assertEquals("4.00", edit.findViewById<EditText>(R.id.editDialogAmount).text.toString())
        edit.findViewById<EditText>(R.id.editDialogAmount).setText("3.75")
        edit.findViewById<View>(R.id.btnDialogDone).performClick()
        // The frame inside the wait lets the rebound rows lay out before each read.
        Device.waitUntil({ frame(); rowText(list, 0, R.id.textAmount) == "3.75" }, 5000)

        // a chosen item that is deleted leaves the order
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnPlus).performClick()
        // text(main, ...) finds the order total here, not the Cake row's 3.75: one Juice makes it
        // 1.00.
        assertEquals("1.00", text(main, R.id.textAmount))
        popupMenu(list.findViewHolderForAdapterPosition(1)!!.itemView, R.id.nav_delete)
        Device.waitUntil({ rows(main, R.id.recyclerInventory) == 2 }, 5000)
        // Items are stored with prices in cents; Juice is gone from the database.
        Device.waitUntil({ storedItems(main) == listOf("Cake 375", "Tea 250") }, 5000)
        frame()

        // Row views are taken after the frame: Cake is at 0 and Tea at 1.
        val cake = list.findViewHolderForAdapterPosition(0)!!.itemView
        val tea = list.findViewHolderForAdapterPosition(1)!!.itemView
        tea.findViewById<View>(R.id.btnPlus).performClick()
        tea.findViewById<View>(R.id.btnPlus).performClick()
        cake.findViewById<View>(R.id.btnPlus).performClick()
        cake.findViewById<View>(R.id.btnPlus).performClick()
        cake.findViewById<View>(R.id.btnMinus).performClick()
        // 2 × 2.50 for Tea plus 1 × 3.75 for Cake is 8.75; the deleted Juice adds nothing.
        assertEquals("8.75", text(main, R.id.textAmount))

        // editing a row binds the list again, and each row goes on from its count
        popupMenu(tea, R.id.nav_edit)
        // Done with no change still rebinds the list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogDone).performClick()
        Device.settle(500)
        frame()
        // A plus and then a minus on Cake leave 8.75 only if the rebound row kept its count.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnPlus).performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnMinus).performClick()
        assertEquals("8.75", text(main, R.id.textAmount))

        // resumed, the list loads afresh with nothing picked, and the total and names start over
        val inventory = current(main) as InventoryFragment
        // Keeps the current adapter so that its replacement can be detected.
        val picked = list.adapter
        // Capping the lifecycle at STARTED and then at RESUMED pauses and resumes the fragment
        // without recreating it.
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(inventory, Lifecycle.State.STARTED).commitNow()
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(inventory, Lifecycle.State.RESUMED).commitNow()
        // The resume installs a new adapter; the identity comparison detects it.
        Device.waitUntil({ list.adapter !== picked }, 5000)
        frame()
        // After the reload nothing is picked, so the total is "0" and the item names are empty.
        assertEquals("0", text(main, R.id.textAmount))
        assertEquals("", inventory.itemsString)
        // Two Tea and one Cake again give 8.75.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnPlus).performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnPlus).performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnPlus).performClick()
        assertEquals("8.75", text(main, R.id.textAmount))

        // The toolbar action sends the picked items' total on to the payment methods.
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.waitUntil({ current(main) is PaymentMethodsFragment }, 5000)
        assertEquals("$8.75", text(main, R.id.amountTextView))
        tap(main, R.id.cardEntryButton)
        tap(main, R.id.chargeButton)
        Device.waitUntil({ current(main) is PaymentFragment }, 5000)
        val description = current(main)!!.requireView().findViewById<EditText>(R.id.editDesc).text.toString()
        // The description lists each picked item with its count, as in "(2x) Tea".
        assertTrue(description, description.contains("(2x) Tea") && description.contains("(1x) Cake"))
        assertEquals("8.75", current(main)!!.requireView().findViewById<TextView>(R.id.textAmount).text.toString())
    }

    // --- helpers ---

    private fun openChargeScreen(): MainActivity {
        // Signs in on one launcher start, then starts again to reach the main activity after
        // sign-in.
        Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate)
        val main = Device.startFromLauncher() as MainActivity
        waitForMinimum(main)
        return main
    }

    /**
     * The charge screen takes keypad input once the currency's minimum has loaded (each load sets
     * the amount back to zero, so none may be left running).
     */
    private fun waitForMinimum(main: MainActivity) {
        // Takes the view model scoped to the activity.
        val viewModel = ViewModelProvider(main)[ChargeViewModel::class.java]
        // Ready means the charge screen shows, the loaded currency matches the stored code, and no
        // child coroutine of the view model's scope is still active.
        Device.waitUntil({
            current(main) is ChargeFragment &&
                viewModel.currencyResponseSelected?.code == PrefsModels.currencyCode &&
                viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }
        }, 10000)
        // A final idle runs any UI work the finished load posted.
        idle()
    }

    private fun addTaxOrFee(main: MainActivity, name: String, type: Int, amount: String) {
        tap(main, R.id.btnAddTaxesFees)
        val dialog = ShadowDialog.getLatestDialog()
        // The type is checked before the name and amount are filled.
        dialog.findViewById<RadioGroup>(R.id.radioGroupType).check(type)
        dialog.findViewById<EditText>(R.id.editDialogName).setText(name)
        dialog.findViewById<EditText>(R.id.editDialogAmount).setText(amount)
        dialog.findViewById<View>(R.id.btnDialogDone).performClick()
        idle()
    }

    private fun createItem(main: MainActivity, name: String, digits: String) {
        // Waits for the create screen, and one frame, before filling its fields.
        tap(main, R.id.btnCreateItem)
        Device.waitUntil({ current(main) is InventoryCreateItemFragment }, 5000)
        frame()
        main.findViewById<EditText>(R.id.editName).setText(name)
        val amount = main.findViewById<EditText>(R.id.editAmount)
        // Digits are appended one at a time so that the field's formatting applies, as with
        // typing.
        digits.forEach { amount.text.append(it.toString()) }
        // The toolbar action saves the item and returns to the list.
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.waitUntil({ current(main) is InventoryFragment }, 5000)
    }

    /** Opens the row's menu and picks the item, as a tap on the popup's entry does. */
    private fun popupMenu(row: View, itemId: Int) {
        // Idling after the click lets the popup show before it is looked up.
        row.findViewById<View>(R.id.btnPopMenu).performClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val entries = Device.find(popup.contentView, ListView::class.java)
        // Finds the entry by menu item id, not by position; first throws if the menu has no such
        // item.
        val position = (0 until entries.adapter.count).first {
            (entries.adapter.getItem(it) as MenuItemImpl).itemId == itemId
        }
        // performItemClick on the popup's ListView acts as a tap on that entry.
        entries.performItemClick(null, position, entries.adapter.getItemId(position))
        idle()
    }

    /**
     * The query runs on a worker thread and get() blocks for the result, since Room refuses
     * main-thread database access unless configured to allow it.
     */
    private fun storedTaxesFees(main: MainActivity): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        getDatabase(main).taxesFeesItemDao().getAll().map { "${it.name} ${it.type} ${it.amount}" }
    }.get()

    private fun storedItems(main: MainActivity): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        getDatabase(main).inventoryItemDao().getAll().map { "${it.name} ${it.amount}" }
    }.get()

    /**
     * Only laid-out children are searched; first throws if no row shows the text.
     */
    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, text) != null }

    /**
     * Returns null when the position has no view holder, for example before layout.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Depth-first search for a TextView whose whole text equals the given string.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findText(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    private fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    /**
     * Returns 0 when the list or its adapter is missing, so waits can poll before the screen
     * exists.
     */
    private fun rows(main: MainActivity, id: Int): Int = main.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    private fun text(main: MainActivity, id: Int): String = main.findViewById<TextView>(id).text.toString()

    /**
     * Idles the main looper after each click so that synchronous effects are visible to the next
     * line.
     */
    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    private fun type(main: MainActivity, digits: String) {
        // Looks up the button ids "keyboard0" to "keyboard9" by resource name.
        digits.forEach { tap(main, main.resources.getIdentifier("keyboard$it", "id", main.packageName)) }
    }

    /**
     * Runs all tasks due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a frame pass, so that lists lay out their rows and menus are prepared. */
    private fun frame() = Device.advance(50)
}
