/*
 * Drives the signed-in main screen through its drawer, keypad and card widget, then checks both
 * what the list, detail and balance screens show and what the local server recorded for the
 * merchant. The helpers read screens by walking the visible TextViews and wait through Device,
 * which keeps the main looper running in real time until a condition holds or a timeout throws. A
 * transaction row is found by the amount it starts with, so each test charges distinct amounts.
 * Each test signs in, makes one or more charges, then refunds, captures, releases, sends a receipt
 * or pages through payouts.
 */
package belvomex.com.charge

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.fragments.BalanceFragment
import belvomex.com.charge.fragments.PreviousTransactionDetailFragment
import belvomex.com.charge.fragments.PreviousTransactionsFragment
import com.stripe.android.view.CardInputWidget
import host.Device
import localserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J13: transactions (refund, capture, release, receipt) and J14: balance and payouts. */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Device.server()
        }
    }

    /**
     * The fragment now in the main container; the waits poll it to tell which screen is showing.
     */
    private fun current(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    /**
     * Fetched again on every call, so it reflects what the server stored after the earlier steps;
     * it is keyed by PrefsModels.stripeAccountId as it stands after sign-in.
     */
    private fun merchant(): State.Merchant = Device.server().state().merchant(PrefsModels.stripeAccountId)

    /**
     * Depth first, in child order; a hidden view drops its whole subtree, and any TextView
     * subclass, buttons and inputs included, yields its text even when that text is empty.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** The texts of each row of a list, joined by spaces. */
    private fun rows(main: MainActivity, list: Int): List<String> {
        // Only children attached to the RecyclerView are read, so rows scrolled out of sight are
        // missing; with no such list on screen the result is empty.
        val view = main.findViewById<RecyclerView>(list) ?: return emptyList()
        return (0 until view.childCount).map { texts(view.getChildAt(it)).joinToString(" ") }
    }

    private fun drawer(main: MainActivity, item: Int) = Device.openFromDrawer(main, item)

    /** Charges a card typed in on the card-entry screen, for the amount typed on the keypad. */
    private fun charge(main: MainActivity, keys: String, authorizeOnly: Boolean = false) {
        drawer(main, R.id.nav_charge)
        for (key in keys) {
            // Each key is the view whose id is keyboard followed by the character, so "350" taps
            // keyboard3, keyboard5 and keyboard0 in turn.
            main.findViewById<View>(main.resources.getIdentifier("keyboard$key", "id", main.packageName)).performClick()
        }
        main.findViewById<View>(R.id.chargeButton).performClick()
        // The same button is tapped three times in this flow; each settle gives the screen time to
        // change before the next control is looked up.
        Device.settle(300)
        // Set on every call, so an authorize-only charge leaves no checked switch behind for the
        // next charge, whose default is false.
        main.findViewById<CompoundButton>(R.id.autorizeOnlySwitch).isChecked = authorizeOnly
        main.findViewById<View>(R.id.cardEntryButton).performClick()
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.settle(300)
        // The widget's first three children are filled as number, expiry and CVC, in that order.
        val card = main.findViewById<CardInputWidget>(R.id.cardInputWidget)
        (card.getChildAt(0) as EditText).setText("4242424242424242")
        (card.getChildAt(1) as EditText).setText("12/30")
        (card.getChildAt(2) as EditText).setText("123")
        // The count is taken before the last tap, so the wait ends only when the server holds one
        // more charge than before.
        val before = merchant().charges.size
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.waitUntil({ merchant().charges.size > before }, 10000)
        Device.settle(500)
    }

    private fun openTransactions(main: MainActivity, rows: Int) {
        main.findViewById<View>(R.id.constraintLayout12).performClick()
        // Requiring exactly the given row count keeps the wait going while the list is still empty
        // or only partly filled.
        Device.waitUntil({ current(main) is PreviousTransactionsFragment && rows(main, R.id.recyclerPreviousTransactions).size == rows }, 5000)
    }

    /** Opens the detail of the row that shows the given amount. */
    private fun open(main: MainActivity, amount: String) {
        val list = main.findViewById<RecyclerView>(R.id.recyclerPreviousTransactions)
        // A row begins with the dollar sign, a space, the amount and a space, so "$ 2.00 " does
        // not match a row that starts "$ 20.00".
        val row = rows(main, R.id.recyclerPreviousTransactions).indexOfFirst { it.startsWith("$ $amount ") }
        list.getChildAt(row).performClick()
        Device.waitUntil({ current(main) is PreviousTransactionDetailFragment }, 5000)
    }

    /** Refund on the detail screen: the amount dialog (prefilled with the charge's amount), Done. */
    private fun refundDialog(main: MainActivity, amount: String?): android.app.Dialog {
        main.findViewById<View>(R.id.refundReceiptButton).performClick()
        Device.settle(200)
        val dialog = ShadowDialog.getLatestDialog()
        // Null keeps the amount the dialog was opened with, which is the whole charge.
        if (amount != null) dialog.findViewById<EditText>(R.id.editDialogRefundAmount).setText(amount)
        dialog.findViewById<View>(R.id.btnDialogDone).performClick()
        Device.settle(200)
        // Returned so a caller can check that the dialog stayed open after an amount was refused.
        return dialog
    }

    /** Answers yes to the "are you sure" question, then waits for the list the screen goes back to. */
    private fun confirm(main: MainActivity, toast: Int) {
        // The two waits pass in order: first the toast with the given string, then the list
        // fragment back in the container.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.waitUntil({ ShadowToast.getTextOfLatestToast() == main.getString(toast) }, 5000)
        Device.waitUntil({ current(main) is PreviousTransactionsFragment }, 5000)
    }

    /**
     * single throws when no row, or more than one row, starts with the amount.
     */
    private fun row(main: MainActivity, amount: String) = rows(main, R.id.recyclerPreviousTransactions).single { it.startsWith("$ $amount ") }

    private fun balance(main: MainActivity): String {
        main.findViewById<View>(R.id.constraintLayout11).performClick()
        // The value reads "-" until the answer arrives, so the wait holds out for anything else
        // before reading it.
        Device.waitUntil({ current(main) is BalanceFragment && text(main, R.id.estimatedFutureValueTextView) != "-" }, 5000)
        return text(main, R.id.estimatedFutureValueTextView)
    }

    @Test
    fun chargesMadeInTheAppAreListedAndAPartialThenAFullRefundChangeTheChargeAndTheBalance() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        // Two charges, 20.00 and 3.50, making the 23.50 balance checked below.
        charge(main, "2000")
        charge(main, "350")
        openTransactions(main, 2)
        assertTrue(row(main, "20.00"), row(main, "20.00").contains(main.getString(R.string.charged_on)))
        assertTrue(row(main, "3.50"), row(main, "3.50").contains(main.getString(R.string.charged_on)))
        assertEquals("$23.50", balance(main))

        drawer(main, R.id.nav_previous_transactions)
        open(main, "20.00")
        // The server's first charge is the 20.00 one, since it was made first.
        assertEquals(merchant().charges.first().id, text(main, R.id.transactionIdEditText))
        assertEquals("$20.00", text(main, R.id.totalFeesTextView))
        refundDialog(main, "5.00")
        confirm(main, R.string.Refunded)
        // Refunding 5.00 of 20.00 leaves the row showing the partial label with ($5.00), the
        // server counting 500 cents refunded, and the balance at 23.50 − 5.00 = 18.50.
        Device.waitUntil({ row(main, "20.00").contains(main.getString(R.string.partially_refunded) + "($5.00)") }, 5000)
        assertEquals(500L, merchant().charges.first().amountRefunded)
        assertEquals("$18.50", balance(main))

        drawer(main, R.id.nav_previous_transactions)
        open(main, "20.00")
        // The remaining 15.00 brings the refunded total to 2000 cents and marks the charge
        // refunded; only the 3.50 charge still counts toward the balance.
        refundDialog(main, "15.00")
        confirm(main, R.string.Refunded)
        Device.waitUntil({ row(main, "20.00").endsWith(main.getString(R.string.Refunded)) }, 5000)
        assertTrue(merchant().charges.first().refunded)
        assertEquals(2000L, merchant().charges.first().amountRefunded)
        // confirm has already returned to the list, so the row opens without going through the
        // drawer.
        open(main, "20.00")
        assertEquals(View.GONE, main.findViewById<View>(R.id.refundReceiptButton).visibility)
        assertEquals("$3.50", balance(main))
    }

    @Test
    fun aCaptureAndAReleaseChangeTheirAuthorizedCharges() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        // Both charges are authorize-only, so the rows show the preauthorized label and the detail
        // hides the refund button.
        charge(main, "500", authorizeOnly = true)
        charge(main, "700", authorizeOnly = true)
        openTransactions(main, 2)
        assertTrue(row(main, "5.00").endsWith(main.getString(R.string.preauthorized)))
        assertTrue(row(main, "7.00").endsWith(main.getString(R.string.preauthorized)))

        open(main, "5.00")
        assertEquals("Payment preauthorized", text(main, R.id.statusTextView))
        assertEquals(View.GONE, main.findViewById<View>(R.id.refundReceiptButton).visibility)
        main.findViewById<View>(R.id.captureButton).performClick()
        confirm(main, R.string.payment_captured)
        Device.waitUntil({ row(main, "5.00").contains(main.getString(R.string.captured_on)) }, 5000)

        open(main, "7.00")
        main.findViewById<View>(R.id.releaseButton).performClick()
        confirm(main, R.string.payment_released)
        Device.waitUntil({ row(main, "7.00").endsWith(main.getString(R.string.payment_released)) }, 5000)

        // In the order stored, the 5.00 charge, which was captured, comes first, then the 7.00
        // one, which was released: it stays uncaptured and is marked refunded, and its payment
        // intent is canceled.
        val (captured, released) = merchant().charges
        assertTrue(captured.captured)
        assertEquals(500L, captured.amountCaptured)
        assertFalse(released.captured)
        assertTrue(released.refunded)
        assertEquals(listOf("succeeded", "canceled"), merchant().paymentIntents.map { it.status })
    }

    @Test
    fun aReceiptGoesToTheAddressTypedAndABadAddressIsAskedAgain() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        charge(main, "1000")
        openTransactions(main, 1)
        open(main, "10.00")

        main.findViewById<View>(R.id.sendReceiptButton).performClick()
        Device.settle(200)
        var dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's first EditText holds the address; this one is refused with the error toast,
        // the server gets no receipt, and a dialog is still showing.
        Device.find(dialog.window!!.decorView, EditText::class.java).setText("buyer@example")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.settle(300)
        assertEquals(main.getString(R.string.error_email), ShadowToast.getTextOfLatestToast())
        assertTrue(merchant().receipts.isEmpty())

        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        Device.find(dialog.window!!.decorView, EditText::class.java).setText(" Buyer@Example.com")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.waitUntil({ ShadowToast.getTextOfLatestToast() == main.getString(R.string.sent_receipt) }, 5000)
        assertEquals(listOf("buyer@example.com"), merchant().receipts.map { it.email })
        Device.waitUntil({ row(main, "10.00").contains("buyer@example.com") }, 5000)
    }

    @Test
    fun aRefundOverTheChargeIsRefusedOnTheScreenAndOneOverWhatIsLeftByTheServer() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        charge(main, "1000")
        openTransactions(main, 1)
        open(main, "10.00")

        // 10.01 over a 10.00 charge is refused by the screen itself: an error toast, the dialog
        // still open, and no refund on the server.
        val dialog = refundDialog(main, "10.01")
        assertEquals(main.getString(R.string.amount_cannot_be_greater_than_original_charge), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnDialogCancel).performClick()
        assertTrue(merchant().refunds.isEmpty())

        // A 4.00 refund leaves 6.00 of the 10.00 charge.
        refundDialog(main, "4.00")
        confirm(main, R.string.Refunded)
        Device.waitUntil({ row(main, "10.00").contains("($4.00)") }, 5000)

        // the amount the dialog offers is the whole charge, more than is left of it
        open(main, "10.00")
        // The screen lets the prefilled 10.00 through, so the refusal comes from the server:
        // confirm waits for the ErrorRefund toast, and the refunded total stays at the first
        // refund's 400 cents.
        refundDialog(main, null)
        confirm(main, R.string.ErrorRefund)
        assertEquals(400L, merchant().charges.single().amountRefunded)
    }

    /**
     * A fixed 360 by 800 dp screen keeps the number of rows laid out from depending on the default
     * screen size.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun theBalanceShowsThePayoutsAndLoadsTheNextPageFromTheLastOneOnScroll() {
        // Signs in through Log in rather than Create account, reaching a merchant whose server
        // state already holds the 25 payouts the loop below expects.
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeConnect) as MainActivity
        balance(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerBalanceFragment)
        // The first page brings at least 10 payouts; childCount > 0 also waits for rows to be laid
        // out.
        Device.waitUntil({ list.adapter!!.itemCount >= 10 && list.childCount > 0 }, 5000)
        // The server lists payouts oldest first, so its last is the newest and should head the
        // list; amounts are in cents, so 123456 reads as $1,234.56.
        val newest = merchant().payouts.last()
        assertTrue(rows(main, R.id.recyclerBalanceFragment).first().contains("$" + "%,.2f".format(newest.amount / 100.0)))
        // the first page's payouts on their way count as in transit
        val inTransit = merchant().payouts.filter { it.status == "in_transit" }.sumOf { it.amount }
        Device.waitUntil({ text(main, R.id.inTransitValueTextView) == "$" + "%,.2f".format(inTransit / 100.0) }, 5000)

        // each scroll to the end loads the page after the last payout shown, up to all 25 of them
        while (list.adapter!!.itemCount < 25) {
            // Each pass must grow the adapter, or the wait throws after 5 seconds, so a scroll
            // that loads nothing fails instead of looping.
            val loaded = list.adapter!!.itemCount
            list.scrollBy(0, 100_000)
            Device.waitUntil({ list.adapter!!.itemCount > loaded }, 5000)
        }
        assertEquals(25, list.adapter!!.itemCount)
        // newest first, each page after the last payout loaded: the oldest comes last
        list.scrollToPosition(24)
        Device.settle(100)
        val oldest = merchant().payouts.first()
        assertTrue(rows(main, R.id.recyclerBalanceFragment).last().contains("$" + "%,.2f".format(oldest.amount / 100.0)))
    }
}
