/*
 * Drives the payment request screens of the signed-in app under Robolectric against the local
 * backend. It compares the invoices the server keeps for the current merchant with what the list
 * shows. Rows are read as flat lists of their texts, so checks match whole strings within a row.
 * One test creates requests from their own screen and from the charge screen's payment link, then
 * deletes one. Another checks the minimum amount and a payment made by posting to the request's
 * page, and the last shows how a rejected fetch appears.
 */
package belvomex.com.charge

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.ui.paymentrequest.fragments.CreateRequestFragment
import belvomex.com.charge.ui.paymentrequest.fragments.EditPaymentRequestFragment
import belvomex.com.charge.ui.paymentrequest.fragments.PaymentRequestsFragment
import belvomex.com.charge.ui.paymentrequest.fragments.SendPaymentRequestFragment
import belvomex.com.charge.ui.utils.InformationDialog
import host.Device
import java.net.HttpURLConnection
import java.net.URL
import localserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11: payment requests, created from their own screen and from the charge screen's "Payment link". */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before the class's tests, ahead of any sign-in that reaches the backend.
            Device.server()
        }
    }

    private fun current(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    private fun merchant(): State.Merchant = Device.server().state().merchant(PrefsModels.stripeAccountId)

    /**
     * Collects every TextView text under a view depth-first in child order; an EditText counts as
     * a TextView, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of each row the list of payment requests shows. */
    private fun rows(main: MainActivity): List<List<String>> {
        val list = main.findViewById<RecyclerView>(R.id.recyclerPaymentRequest)
        // Only rows laid out as children are read, each as the list of its texts.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun openRequests(main: MainActivity) {
        // The view constraintLayout13 on the main screen opens the requests list.
        main.findViewById<View>(R.id.constraintLayout13).performClick()
        Device.waitUntil({ current(main) is PaymentRequestsFragment }, 5000)
    }

    /** Creates a request on its own screen: amount, description, Next, then Done in the dialog. */
    private fun createRequest(main: MainActivity, amount: String, description: String) {
        main.findViewById<View>(R.id.createPaymentRequestButton).performClick()
        Device.waitUntil({ current(main) is CreateRequestFragment }, 5000)
        main.findViewById<EditText>(R.id.amountEditText).setText(amount)
        main.findViewById<EditText>(R.id.textDescription).setText(description)
        // The toolbar's nav_action item is the Next step; it opens a dialog whose Done creates the
        // request.
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.settle(200)
        // The latest dialog is the one that Next just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogDone).performClick()
        Device.waitUntil({ current(main) is SendPaymentRequestFragment }, 5000)
    }

    private fun signIn(): MainActivity = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity

    /**
     * Pull to refresh. Robolectric draws no frames, so the spinner's view animation that ends a
     * pull never ends: the listener the layout holds is called as that animation's end calls it.
     */
    private fun pull(layout: SwipeRefreshLayout) {
        // The field is looked up on SwipeRefreshLayout itself and made accessible so the private
        // listener can be read.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun twoRequestsAreCreatedListedWithTheirLinksAndOneIsDeleted() {
        val main = signIn()
        openRequests(main)

        createRequest(main, "12.50", "Lunch")
        // After Done, the send screen shows the amount with a dollar sign, so "12.50" typed
        // becomes "$12.50".
        Device.waitUntil({ main.findViewById<TextView>(R.id.amountTextView).text.toString() == "$12.50" }, 5000)
        // single() also checks that the server holds exactly one invoice at this point.
        val lunch = merchant().invoices.single().uuid
        // The link is the backend URL, then invoice/, then the invoice's uuid.
        assertEquals(Device.server().backendUrl() + "invoice/" + lunch, main.findViewById<TextView>(R.id.linkTextView).text.toString())
        main.findViewById<View>(R.id.doneButton).performClick()
        Device.waitUntil({ rows(main).size == 1 }, 5000)

        // the charge screen's total as a payment link
        Device.openFromDrawer(main, R.id.nav_charge)
        // The keypad digits 3, 0, 0, 0 count in cents, so the total is $30.00, stored as 3000.
        for (key in listOf(R.id.keyboard3, R.id.keyboard0, R.id.keyboard0, R.id.keyboard0)) main.findViewById<View>(key).performClick()
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.settle(300)
        // Picking Payment link instead of a card method, then pressing Charge, turns the total
        // into a request.
        main.findViewById<View>(R.id.paymentLinkButton).performClick()
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.waitUntil({ current(main) is SendPaymentRequestFragment }, 5000)
        Device.waitUntil({ main.findViewById<TextView>(R.id.amountTextView).text.toString() == "$30.00" }, 5000)
        main.findViewById<View>(R.id.doneButton).performClick()
        Device.waitUntil({ rows(main).size == 2 }, 5000)

        // Amounts are in cents and stored oldest first, so reversing [1250, 3000] gives the
        // asserted list.
        assertEquals(listOf(3000L, 1250L), merchant().invoices.map { it.amount }.reversed())
        val listed = rows(main)
        // Each row is a list of its texts, so containsAll matches whole strings, such as the
        // UNPAID status.
        assertTrue(listed.toString(), listed.any { it.containsAll(listOf("Lunch", "$12.50", "UNPAID")) })
        // A request made from the charge screen has no description and shows "No Description".
        assertTrue(listed.toString(), listed.any { it.containsAll(listOf("No Description", "$30.00")) })
        // Every row has a text with four digits and a space, followed later by a time such as
        // 9:41, as a date and time would show.
        assertTrue(listed.toString(), listed.all { row -> row.any { it.matches(Regex(".*\\d{4} .*\\d:\\d\\d.*")) } })

        // open the lunch request, then Edit, then Delete
        val list = main.findViewById<RecyclerView>(R.id.recyclerPaymentRequest)
        // The row's index among the shown rows is its child index, so the child at that index is
        // clicked directly.
        list.getChildAt(listed.indexOfFirst { "Lunch" in it }).performClick()
        Device.waitUntil({ current(main) is SendPaymentRequestFragment }, 5000)
        Device.waitUntil({ main.findViewById<TextView>(R.id.descriptionTextView).text.toString() == "Lunch" }, 5000)
        assertTrue(main.findViewById<TextView>(R.id.linkTextView).text.endsWith("invoice/$lunch"))
        // On the send screen, nav_action opens the edit screen for that request.
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.waitUntil({ current(main) is EditPaymentRequestFragment }, 5000)
        assertEquals("$12.50", main.findViewById<TextView>(R.id.amountEditPaymentEditText).text.toString())
        main.findViewById<View>(R.id.deleteEditRequestbutton).performClick()

        // Delete returns to the list, which is now down to one row.
        Device.waitUntil({ current(main) is PaymentRequestsFragment && rows(main).size == 1 }, 5000)
        assertTrue(rows(main).single().contains("$30.00"))
        // Only the payment link's invoice remains on the server.
        assertEquals(listOf(3000L), merchant().invoices.map { it.amount })
    }

    @Test
    fun anAmountUnderTheMinimumSendsNothingAndAPaidRequestShowsAsPaidAfterARefresh() {
        val main = signIn()
        openRequests(main)
        main.findViewById<View>(R.id.createPaymentRequestButton).performClick()
        Device.waitUntil({ current(main) is CreateRequestFragment }, 5000)
        main.findViewById<EditText>(R.id.amountEditText).setText("0.49")
        shadowOf(main).clickMenuItem(R.id.nav_action)
        Device.settle(300)
        // 0.49 is under the minimum, so a toast shows, the screen stays and the server gets no
        // invoice.
        assertEquals(main.getString(R.string.amount_needs_to_be_greater_than__50), ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) is CreateRequestFragment)
        assertTrue(merchant().invoices.isEmpty())

        main.onBackPressedDispatcher.onBackPressed()
        Device.waitUntil({ current(main) is PaymentRequestsFragment }, 5000)
        createRequest(main, "8.00", "Books")
        main.findViewById<View>(R.id.doneButton).performClick()
        Device.waitUntil({ rows(main).size == 1 }, 5000)
        assertTrue(rows(main).single().containsAll(listOf("$8.00", "UNPAID")))

        // the customer pays on the request's page
        val page = URL(Device.server().backendUrl() + "invoice/" + merchant().invoices.single().uuid)
            .openConnection() as HttpURLConnection
        // The customer pays by posting the card fields as a form body to the invoice's page.
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use {
            it.write("card[number]=4242424242424242&card[exp_month]=12&card[exp_year]=2030&card[cvc]=123".toByteArray())
        }
        // Reading responseCode sends the request and waits for the answer.
        assertEquals(200, page.responseCode)

        // A pull to refresh reloads the list from the server.
        pull(main.findViewById(R.id.swiperefresh))
        // List.contains compares whole strings, so "PAID" does not match "UNPAID"; singleOrNull
        // keeps the check false while the list holds anything but one row.
        Device.waitUntil({ rows(main).singleOrNull()?.contains("PAID") == true }, 5000)
        // A paid request's amount is shown with a leading plus.
        assertTrue(rows(main).single().toString(), rows(main).single().contains("+$8.00"))
    }

    @Test
    fun aFailedFetchShowsTheErrorDialogAndTheEmptyView() {
        val main = signIn()
        // the session the backend issued is no longer accepted
        PrefsModels.stripeJwtToken = "expired"
        // With the local token replaced, the backend rejects the fetch this screen makes.
        openRequests(main)

        // The dialog is found by a tag equal to InformationDialog's qualified class name.
        Device.waitUntil({
            main.supportFragmentManager.findFragmentByTag(InformationDialog::class.qualifiedName) != null
        }, 5000)
        val dialog = main.supportFragmentManager.findFragmentByTag(InformationDialog::class.qualifiedName) as InformationDialog
        assertTrue(texts(dialog.requireView()).contains(main.getString(R.string.generic_error)))
        // On failure, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noInvoiceView).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerPaymentRequest).visibility)
    }
}
