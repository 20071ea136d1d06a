/*
 * Runs the app's card payment screens end to end under Robolectric against a local server, then
 * checks what the screens show and what the server recorded for the signed-in account. Most tests
 * sign in and type an amount through openCardEntry. They supply a card by typing it into the
 * widget, or through a scan result, a simulated reader swipe or a saved customer, and then pay.
 * Assertions read merchant(), which looks up the server's record for the account id held in
 * PrefsModels. Screen changes are asynchronous, so each step waits for the expected fragment in
 * the frame layout before the next tap.
 */
package belvomex.com.charge

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.fragments.PaymentFinishedFragment
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.fragments.customers.CustomerConfirmationFragment
import belvomex.com.charge.fragments.customers.CustomersFragment
import belvomex.com.charge.ui.paymentMethods.PaymentMethodsFragment
import belvomex.com.charge.ui.utils.InformationDialog
import com.magtek.mobile.android.mtlib.MTSCRA
import com.stripe.android.view.CardInputWidget
import host.Device
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.util.Calendar
import localserver.State
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** J8 card-entry payment and J12 payment result and receipt. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {

    companion object {
        /**
         * Calls Device.server() before any test in the class runs, so the local server exists
         * before the first sign-in.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Device.server()
        }

        /**
         * Maps each keypad digit to its button id; KEYS.getValue throws for any other character,
         * so openCardEntry accepts digits only.
         */
        private val KEYS = mapOf(
            '0' to R.id.keyboard0, '1' to R.id.keyboard1, '2' to R.id.keyboard2, '3' to R.id.keyboard3,
            '4' to R.id.keyboard4, '5' to R.id.keyboard5, '6' to R.id.keyboard6, '7' to R.id.keyboard7,
            '8' to R.id.keyboard8, '9' to R.id.keyboard9,
        )
    }

    /**
     * Returns the fragment now in the main frame layout, or null; the waits compare its type to
     * tell which screen is showing.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    /**
     * Each call looks the account up again, so every assertion reads the server state after the
     * latest request.
     */
    private fun merchant() = Device.server().state().merchant(PrefsModels.stripeAccountId)

    /**
     * requireViewById throws if the id is not in the activity's view tree, so a tap on a screen
     * that is not showing fails at once. Unlike ChargeTest's tap, this one does not idle the
     * looper afterwards.
     */
    private fun tap(main: MainActivity, id: Int) = main.requireViewById<View>(id).performClick()

    private fun text(main: MainActivity, id: Int) = main.requireViewById<TextView>(id).text.toString()

    /** Types the amount on the charge screen (digits, cents last) and picks card entry. */
    private fun openCardEntry(main: MainActivity, digits: String, authorizeOnly: Boolean = false) {
        // Digits are typed with the last two as cents, so "1005" is $10.05.
        digits.forEach { tap(main, KEYS.getValue(it)) }
        // The charge button leaves the keypad for the payment method screen; the wait fails if
        // that screen does not appear within its bound.
        tap(main, R.id.chargeButton)
        Device.waitUntil({ screen(main) is PaymentMethodsFragment }, 10000)
        // The switch must be flipped before card entry is picked, so that the payment screen opens
        // in authorize-only mode.
        if (authorizeOnly) tap(main, R.id.autorizeOnlySwitch)
        tap(main, R.id.cardEntryButton)
        // On the payment method screen the same chargeButton id confirms the chosen method.
        tap(main, R.id.chargeButton)
        Device.waitUntil({ screen(main) is PaymentFragment }, 5000)
    }

    /**
     * The defaults give a future expiry and a three-digit CVC, so tests only vary the number.
     */
    private fun typeCard(main: MainActivity, number: String, expiry: String = "12/39", cvc: String = "123") {
        // The widget's first three children are taken as the number, expiry and CVC fields, in
        // that order. setText fills them directly instead of typing key by key.
        val widget = main.requireViewById<CardInputWidget>(R.id.cardInputWidget)
        (widget.getChildAt(0) as EditText).setText(number)
        (widget.getChildAt(1) as EditText).setText(expiry)
        (widget.getChildAt(2) as EditText).setText(cvc)
    }

    /**
     * The device shows the activity's window (Robolectric leaves it GONE), so that its animations
     * play as on a device.
     */
    private fun showWindow(activity: MainActivity) {
        // The decor view's parent is the root of the window's hierarchy. getMethod needs the
        // primitive boolean class, because dispatchAppVisibility takes a primitive parameter
        // rather than a boxed Boolean.
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        // Advances time a little so the visibility change takes effect before the caller goes on.
        Device.advance(50)
    }

    private fun payAndWaitForResult(main: MainActivity) {
        // Pays with whatever the payment screen holds and waits for the result screen, which
        // appears for declined payments as well as approved ones.
        tap(main, R.id.chargeButton)
        Device.waitUntil({ screen(main) is PaymentFinishedFragment }, 10000)
    }

    @Test
    fun keyedChargesOfTwoAmountsAreMadeAndShown() {
        Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate)

        // the second charge adds a 10% tip: 19.99 + 1.99
        for ((digits, tip, cents) in listOf(Triple("1005", R.id.btnTipNoTip, 1005L), Triple("1999", R.id.btnTip10p, 2198L))) {
            // Each pass restarts the activity from the launcher; sign-in happened once, before the
            // loop.
            val main = Device.startFromLauncher() as MainActivity
            openCardEntry(main, digits)
            tap(main, tip)
            // Turns cents into the dollar text: 2198 becomes "$21.98" and 1005 becomes "$10.05".
            val shown = String.format("$%d.%02d", cents / 100, cents % 100)
            // The button already shows the total with the tip before any card is entered.
            assertEquals("Charge $shown", text(main, R.id.chargeButton))
            typeCard(main, "4242 4242 4242 4242")
            main.requireViewById<EditText>(R.id.editEmail).setText("payer@example.com")
            payAndWaitForResult(main)

            // The result screen repeats the total, the card's last four digits and the e-mail that
            // was entered.
            assertEquals(shown, text(main, R.id.totalAmountTextView))
            assertEquals("4242", text(main, R.id.cardNumberTextView))
            assertEquals("payer@example.com", text(main, R.id.emailTextView))
            // A successful charge offers a receipt; the decline test checks that the button is
            // hidden.
            assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.sendReceiptButton).visibility)
            // last() picks the charge just made, because the first pass's charge stays on the
            // account.
            val charge = merchant().charges.last()
            assertEquals(cents, charge.amount)
            assertEquals("succeeded", charge.status)
            // The authorize-only switch was not set, so the charge is captured at once.
            assertTrue(charge.captured)
            assertEquals("payer@example.com", charge.receiptEmail)
        }
        // Exactly two charges means one per pass and no duplicates.
        assertEquals(2, merchant().charges.size)
    }

    @Test
    fun aDeclinedCardShowsTheDeclineMessageAndNoReceiptButton() {
        // The activity returned by signIn is cast to MainActivity and used directly.
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        openCardEntry(main, "2500")
        // The server declines this number, yet the payment still reaches the result screen.
        typeCard(main, "4000000000000002")
        payAndWaitForResult(main)

        assertEquals("Your card was declined.", text(main, R.id.declinedMessageTextView))
        assertEquals(View.GONE, main.requireViewById<View>(R.id.sendReceiptButton).visibility)
        // single() also proves the decline left exactly one charge record.
        val charge = merchant().charges.single()
        assertEquals("failed", charge.status)
        assertEquals(2500L, charge.amount)
    }

    @Test
    fun inApprovalModeAKeyedChargeIsDeclinedWithoutReachingTheServer() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        // Approval mode is switched on in the StripeManager singleton after sign-in and before the
        // amount is typed.
        StripeManager.getInstance().enableApprovalMode()
        openCardEntry(main, "2500")
        typeCard(main, "4242424242424242")
        // payAndWaitForResult is not used here because the result screen never comes, so the test
        // settles for a fixed time instead.
        tap(main, R.id.chargeButton)
        Device.settle(500)

        assertEquals("Charge declined", ShadowToast.getTextOfLatestToast())
        assertTrue(screen(main) is PaymentFragment)
        // With no payment method and no charge on the account, nothing was sent to the server.
        assertTrue(merchant().paymentMethods.isEmpty())
        assertTrue(merchant().charges.isEmpty())
    }

    @Test
    fun anAuthorizeOnlyChargeThatNeedsAuthenticationIsAuthorizedNotCaptured() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        openCardEntry(main, "4000", authorizeOnly = true)
        // This card needs authentication; in authorize-only mode the flow returns to the payment
        // method screen instead of the result screen.
        typeCard(main, "4000002500003155")
        tap(main, R.id.chargeButton)
        Device.waitUntil({ screen(main) is PaymentMethodsFragment }, 10000)

        assertEquals(main.getString(R.string.authorization_successful), ShadowToast.getTextOfLatestToast())
        val intent = merchant().paymentIntents.single()
        // The intent waits for capture, with the full 4000 cents capturable.
        assertEquals("requires_capture", intent.status)
        assertEquals(4000L, intent.amountCapturable)
        val charge = merchant().charges.single()
        // The charge succeeded but was not captured, which is the authorize-only result.
        assertEquals("succeeded", charge.status)
        assertFalse(charge.captured)
    }

    @Test
    fun aScannedCardIsCharged() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        openCardEntry(main, "1500")
        // The scan button starts the card scanner for a result; Robolectric records the intent
        // instead of running the activity.
        tap(main, R.id.btnScanCard)
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(CardIOActivity::class.java.name, scan.intent.component?.className)

        // The expiry year is the current year plus three, so the card never counts as expired
        // whenever the test runs.
        val card = CreditCard("5555555555554444", 11, Calendar.getInstance().get(Calendar.YEAR) + 3, "321", null, null)
        // Returning RESULT_OK with the CreditCard extra drives the app's result handling, which
        // must fill the card for the charge below to carry last4 "4444".
        shadowOf(main).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card))
        payAndWaitForResult(main)

        assertEquals("4444", text(main, R.id.cardNumberTextView))
        val charge = merchant().charges.single()
        assertEquals("4444", charge.paymentMethodDetails.card.last4)
        assertEquals(1500L, charge.amount)
    }

    @Test
    fun aSwipeOnTheAudioReaderFillsTheCardFromTheDecryptedTrackAndWithoutAKeyShowsTheReadingError() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        openCardEntry(main, "1200")
        // ANSI X9.24 test IPEK; the track ";378282246310005=4012101?" as the reader sends it with
        // KSN ...E00004: triple-DES-CBC under that transaction's data key.
        val ipek = "6AC292FAA1315B4D858AB3A3D7D5933A"
        val ksn = "FFFF9876543210E00004"
        val encrypted = "43653724D07093BBD794A98CB1E35E7A5F3C27BA0F0FB4196FC63CA6AAAB6FD3"
        val widget = main.requireViewById<CardInputWidget>(R.id.cardInputWidget)

        // This first swipe runs with no IPEK system property set, so nothing is decrypted: an
        // InformationDialog opens and the number field stays empty.
        MTSCRA.getLastInstance().simulateSwipe(ksn, encrypted)
        Device.settle(200)
        // The dialog is found under a tag equal to its qualified class name.
        assertTrue(main.supportFragmentManager.findFragmentByTag(InformationDialog::class.qualifiedName) is InformationDialog)
        assertEquals("", (widget.getChildAt(0) as EditText).text.toString())

        // The key is given only for the second swipe, and finally clears it even if the swipe
        // throws, so no later test sees a key.
        System.setProperty("charge.dukpt.ipek", ipek)
        try {
            MTSCRA.getLastInstance().simulateSwipe(ksn, encrypted)
            Device.settle(200)
        } finally {
            System.clearProperty("charge.dukpt.ipek")
        }
        // The decrypted track fills both the number and the expiry; the expiry is shown as
        // month/year.
        assertEquals("378282246310005", (widget.getChildAt(0) as EditText).text.toString())
        assertEquals("12/40", (widget.getChildAt(1) as EditText).text.toString())
        (widget.getChildAt(2) as EditText).setText("1234")
        // The CVC was set by hand on the line above, before paying.
        payAndWaitForResult(main)

        val charge = merchant().charges.single()
        // last4 comes from the track's card number.
        assertEquals("0005", charge.paymentMethodDetails.card.last4)
        assertEquals(1200L, charge.amount)
    }

    @Test
    fun aSavedCustomersCardIsChargedFromTheConfirmationScreen() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        val m = merchant()
        // Builds a payment method and a customer directly in the server state, linked both ways:
        // the customer's default method is pm.id, and pm.customer is saved.id.
        val pm = State.PaymentMethod().apply {
            id = "pm_saved_card"
            type = "card"
            number = "4242424242424242"
            card = State.Card().apply { brand = "visa"; last4 = "4242"; expMonth = 4; expYear = 2031 }
        }
        val saved = State.Customer().apply {
            id = "cus_saved"
            name = "Ada Byron"
            email = "ada@example.com"
            invoiceSettings.defaultPaymentMethod = pm.id
        }
        pm.customer = saved.id
        // They are added before the customer list opens, so the list loaded from the server
        // includes them.
        m.paymentMethods.add(pm)
        m.customers.add(saved)

        openCardEntry(main, "3300")
        tap(main, R.id.btnCustomers)
        // The list's rows exist only after layout, so time is advanced before the wait for a first
        // child.
        Device.settle(300)
        Device.advance(1000)
        Device.waitUntil({ (main.findViewById<RecyclerView>(R.id.recyclerCustomers)?.childCount ?: 0) > 0 }, 10000)
        assertTrue(screen(main) is CustomersFragment)
        // A click on the first row picks the seeded customer and returns to the payment screen.
        main.requireViewById<RecyclerView>(R.id.recyclerCustomers).getChildAt(0).performClick()
        Device.waitUntil({ screen(main) is PaymentFragment }, 5000)
        Device.settle(200)
        // With a customer chosen, the charge button leads to a confirmation screen instead of
        // charging.
        tap(main, R.id.chargeButton)
        Device.waitUntil({ screen(main) is CustomerConfirmationFragment }, 5000)
        assertEquals("ada@example.com", text(main, R.id.textEmail))

        // Showing the window comes before the menu click so that the completion animation plays.
        showWindow(main)
        // The toolbar action item confirms the charge.
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.waitUntil({ merchant().charges.isNotEmpty() }, 10000)
        val charge = merchant().charges.single()
        assertEquals(3300L, charge.amount)
        // The charge carries both seeded ids, so the saved method was used and no card was typed.
        assertEquals("cus_saved", charge.customer)
        assertEquals("pm_saved_card", charge.paymentMethod)
        assertEquals("succeeded", charge.status)
        // The completion animation plays once, then the app starts over on the main screen.
        Device.waitUntil({ Device.advance(100); main.isFinishing }, 10000)
        assertEquals(main.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast())
        // The next started activity is MainActivity, which is the app starting over.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theReceiptIsSentForThePaymentJustMade() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        openCardEntry(main, "1750")
        typeCard(main, "4242424242424242")
        payAndWaitForResult(main)
        val paid = merchant().charges.single()
        // A second charge on the same account proves that the receipt goes to the payment made
        // here, not to the account's latest charge.
        anotherDeviceCharges(800)

        tap(main, R.id.sendReceiptButton)
        Device.waitUntil({ ShadowAlertDialog.getLatestAlertDialog() != null }, 10000)
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // An invalid address brings up the error toast and leaves the dialog open for another try.
        Device.find(dialog.window!!.decorView, EditText::class.java).setText("not an address")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Device.settle(200)
        assertEquals(main.getString(R.string.error_email), ShadowToast.getTextOfLatestToast())
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The address has mixed case and a trailing space; the receipt stores it trimmed and in
        // lower case.
        Device.find(dialog.window!!.decorView, EditText::class.java).setText("Buyer@Example.com ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Device.waitUntil({ merchant().receipts.isNotEmpty() }, 10000)

        val receipt = merchant().receipts.single()
        // The receipt points at this device's charge, not at the other device's later one.
        assertEquals(paid.id, receipt.charge)
        assertEquals("buyer@example.com", receipt.email)
        Device.waitUntil({ ShadowToast.getTextOfLatestToast() == main.getString(R.string.sent_receipt) }, 10000)
        // After sending, the app returns to the payment method screen.
        assertTrue(screen(main) is PaymentMethodsFragment)
    }

    /** A charge made on the same account by another device, through the server. */
    private fun anotherDeviceCharges(cents: Long) {
        // Uses plain OkHttp calls to the server, outside the app.
        val client = OkHttpClient()
        val server = Device.server()
        // Creates a card payment method with a form body, sent with merchant().pk as the Bearer
        // token.
        val form = FormBody.Builder().add("type", "card").add("card[number]", "4242424242424242")
            .add("card[exp_month]", "12").add("card[exp_year]", "2039").add("card[cvc]", "123").build()
        val pm = client.newCall(Request.Builder().url(server.stripeUrl() + "payment_methods").post(form)
            .header("Authorization", "Bearer " + merchant().pk).build()).execute().use { JSONObject(it.body!!.string()) }
        // The charge body gives the amount in cents, automatic capture and the account id,
        // matching what an app charge carries.
        val body = JSONObject().put("payment_method_id", pm.getString("id")).put("amount", cents).put("currency", "usd")
            .put("description", "").put("email", "").put("stripeAccount", PrefsModels.stripeAccountId)
            .put("capture_method", "automatic").toString().toRequestBody("application/json".toMediaType())
        // The response is closed unread; the count check that follows shows the charge was
        // recorded.
        client.newCall(Request.Builder().url(server.backendUrl() + "charge").post(body).build()).execute().close()
        // The count is two only because the test made exactly one charge beforehand.
        assertEquals(2, merchant().charges.size)
    }
}
