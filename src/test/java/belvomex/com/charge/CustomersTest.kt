/*
 * Drives the customers, plans and subscriptions screens of MainActivity under Robolectric, and
 * checks both what the lists show and what the server state for the signed-in merchant records.
 * Each test starts with signIn, which sets main and returns the merchant object that later
 * assertions read, so signIn must run before any helper that touches main. Helpers type into
 * fields by view id, fill the card widget's first three child EditTexts, read list rows as ' |
 * '-joined text and replay a swipe as raw touch events. Between actions, time moves through
 * Device.advance, Device.settle and Device.waitUntil.
 */
package belvomex.com.charge

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.fragments.customers.CustomersFragment
import belvomex.com.charge.fragments.subscriptions.PlansAddFragment
import belvomex.com.charge.fragments.subscriptions.SubscriptionConfirmationFragment
import belvomex.com.charge.ui.customers.fragments.CustomerAddFragment
import belvomex.com.charge.ui.subscriptions.fragments.PlansFragment
import belvomex.com.charge.ui.subscriptions.fragments.SubscriptionsFragment
import com.stripe.android.view.CardInputWidget
import host.Device
import localserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J15 customers (CustomersFragment, CustomerAddFragment) and J16 subscriptions and plans. */
@RunWith(RobolectricTestRunner::class)
class CustomersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Device.server()
        }

        const val GOOD_CARD = "4242424242424242"
        const val OTHER_CARD = "5555555555554444"
        /**
         * Saving with this number shows the toast "Your card was declined." and stores no
         * customer, in both the add-customer and subscription flows.
         */
        const val DECLINED_CARD = "4000000000000002"
    }

    /**
     * Assigned only by signIn; being lateinit, any helper called before signIn throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * Signs in through the R.id.btnStripeCreate button after a launcher start, then looks up the
     * merchant whose account id was just stored in PrefsModels.stripeAccountId; later waits poll
     * this object, for example merchant.customers.size after a swipe.
     */
    private fun signIn(): State.Merchant {
        main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        return Device.server().state().merchant(PrefsModels.stripeAccountId)
    }

    /**
     * The fragment currently in R.id.framelayout, or null if none is attached; tests use its type
     * to tell which screen is showing.
     */
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    private fun rows(id: Int): List<String> {
        val recycler = main.findViewById<RecyclerView>(id)
        return (0 until recycler.childCount).map { i ->
            val row = recycler.getChildAt(i)
            listOf(R.id.textName, R.id.textEmail, R.id.textDescription, R.id.textPrice, R.id.monthTextView)
                .mapNotNull { row.findViewById<TextView>(it)?.text?.toString()?.trim() }
                .filter { it.isNotEmpty() }.joinToString(" | ")
        }
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    /**
     * Fills the widget by child position: child 0 gets the number, child 1 the expiry and child 2
     * the CVC, with the same expiry and CVC each time; it depends on the widget keeping its
     * children in that order.
     */
    private fun card(number: String) {
        val widget = main.findViewById<CardInputWidget>(R.id.cardInputWidget)
        (widget.getChildAt(0) as EditText).setText(number)
        (widget.getChildAt(1) as EditText).setText("12/30")
        (widget.getChildAt(2) as EditText).setText("123")
    }

    /**
     * performClick runs the view's click listener whether or not the view is on screen.
     */
    private fun tap(id: Int) = main.findViewById<View>(id).performClick()

    /** The customers list reloads a second after it shows. */
    private fun customersShown(count: Int) {
        // Advancing 1000 first lets that reload fire. The wait then needs both the customers
        // screen and an adapter of exactly count items, within 10000.
        Device.advance(1000)
        Device.waitUntil({ current() is CustomersFragment && main.findViewById<RecyclerView>(R.id.recyclerCustomers)?.adapter?.itemCount == count }, 10000)
    }

    private fun openCustomers() {
        // Afterwards customersShown checks that this tap led to CustomersFragment; settle(300)
        // gives the fragment change time to run.
        tap(R.id.constraintLayout14)
        Device.settle(300)
    }

    /**
     * Opens the add form, fills every field and saves, but does not wait for the result. Callers
     * then wait either for the form to close or for a toast.
     */
    private fun addCustomer(name: String, email: String, description: String, number: String) {
        tap(R.id.addCustomerButton)
        Device.settle(300)
        type(R.id.editName, name)
        type(R.id.editEmail, email)
        type(R.id.editDesc, description)
        card(number)
        tap(R.id.saveCustomerButton)
    }

    /**
     * The add-plan form must already be open. A null frequency leaves the spinner at its default;
     * in these tests the default shows "/Month" and index 1 shows "/Week". Because it waits for
     * PlansFragment, a plan the form refuses times out here instead of returning.
     */
    private fun addPlan(name: String, amount: String, frequency: Int?) {
        type(R.id.editProductName, name)
        type(R.id.editAmount, amount)
        frequency?.let { main.findViewById<Spinner>(R.id.spinnerFrequency).setSelection(it) }
        tap(R.id.nav_action)
        Device.waitUntil({ current() is PlansFragment }, 10000)
        Device.settle(300)
    }

    /** A finger drawn across the row, as ItemTouchHelper reads a swipe. */
    private fun swipe(recyclerId: Int, position: Int, left: Boolean) {
        // The row at position must be bound, or !! throws NullPointerException.
        val recycler = main.findViewById<RecyclerView>(recyclerId)
        val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        val y = row.top + row.height / 2f
        val startX = recycler.width / 2f
        // Ten moves of a tenth of the width each carry the finger a full width from the centre.
        // With a width of 1080, start 540 and step -108, a left swipe ends at 540 - 1080 = -540.
        val step = (if (left) -1 else 1) * recycler.width / 10f
        // All events share one down time and step 10 ms apart, with UP at 120 ms, so each event
        // has a later timestamp than the one before.
        val down = SystemClock.uptimeMillis()
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, startX, y, 0))
        for (i in 1..10) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, startX + i * step, y, 0))
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, startX + 10 * step, y, 0))
        // Gives the swipe's follow-up one second of time before the caller starts waiting.
        Device.advance(1000)
    }

    /**
     * The declined card keeps the form open with the typed name, email and description, so only
     * the card is replaced before saving again. The rows are checked in list order, while the
     * server's customers are compared as sets.
     */
    @Test
    fun customersAreAddedRefusedWithADeclinedCardFoundAndDeletedBySwiping() {
        val merchant = signIn()
        openCustomers()
        customersShown(0)

        addCustomer("Ana Lopez", "ana@example.com", "Gold member", GOOD_CARD)
        // Leaving CustomerAddFragment is the sign that the save went through.
        Device.waitUntil({ current() !is CustomerAddFragment }, 10000)
        customersShown(1)

        addCustomer("Bo Chen", "bo@example.com", "Walk-in", DECLINED_CARD)
        // A declined save shows only this toast; the form stays and the server still holds one
        // customer.
        Device.waitUntil({ ShadowToast.getTextOfLatestToast() == "Your card was declined." }, 10000)
        assertTrue(current() is CustomerAddFragment)
        assertEquals(1, merchant.customers.size)
        card(OTHER_CARD)
        tap(R.id.saveCustomerButton)
        Device.waitUntil({ current() !is CustomerAddFragment }, 10000)
        customersShown(2)
        assertEquals(listOf("Ana Lopez | ana@example.com | Gold member", "Bo Chen | bo@example.com | Walk-in"), rows(R.id.recyclerCustomers))
        assertEquals(setOf("Ana Lopez", "Bo Chen"), merchant.customers.map { it.name }.toSet())
        assertEquals(setOf("Gold member", "Walk-in"), merchant.customers.map { it.description }.toSet())

        val search = main.findViewById<SearchView>(R.id.searchViewCustomer)
        search.isIconified = false
        // With submit false the list filters on the typed text alone: "walk" matches the
        // description "Walk-in" despite the different case.
        search.setQuery("walk", false)
        Device.waitUntil({ main.findViewById<RecyclerView>(R.id.recyclerCustomers).adapter?.itemCount == 1 }, 10000)
        Device.settle(200)
        assertEquals(listOf("Bo Chen | bo@example.com | Walk-in"), rows(R.id.recyclerCustomers))

        // Position 0 of the filtered list is Bo Chen, so the left swipe removes him and leaves
        // Ana.
        swipe(R.id.recyclerCustomers, 0, left = true)
        Device.waitUntil({ merchant.customers.size == 1 }, 10000)
        assertEquals("Ana Lopez", merchant.customers.single().name)
        // The query "walk" is still in place, so once Bo is gone no row is left.
        Device.waitUntil({ main.findViewById<RecyclerView>(R.id.recyclerCustomers).adapter?.itemCount == 0 }, 10000)
    }

    /**
     * Checks the save button's enabled state against the name and card, then checks that an email
     * is refused on save.
     */
    @Test
    fun aCustomerNeedsANameAValidCardAndAValidEmail() {
        val merchant = signIn()
        openCustomers()
        customersShown(0)
        tap(R.id.addCustomerButton)
        Device.settle(300)
        val save = main.findViewById<View>(R.id.saveCustomerButton)

        // With a number the widget does not accept, save stays disabled even with a name; swapping
        // in GOOD_CARD enables it, so the card counts as well as the name.
        card("4242424242424241")
        type(R.id.editName, "Ana Lopez")
        assertFalse(save.isEnabled)
        card(GOOD_CARD)
        assertTrue(save.isEnabled)

        type(R.id.editEmail, "ana@example")
        // "ana@example" is refused with a toast before anything reaches the server: no setup
        // intent and no customer exist afterwards.
        tap(R.id.saveCustomerButton)
        Device.settle(500)
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())
        assertTrue(current() is CustomerAddFragment)
        assertTrue(merchant.setupIntents.isEmpty())
        assertTrue(merchant.customers.isEmpty())
    }

    @Test
    fun swipingACustomerToEditSavesTheNewDetailsAndCardOnTheSameCustomer() {
        val merchant = signIn()
        openCustomers()
        customersShown(0)
        addCustomer("Ana Lopez", "ana@example.com", "Gold member", GOOD_CARD)
        Device.waitUntil({ current() !is CustomerAddFragment }, 10000)
        customersShown(1)
        val before = merchant.customers.single()
        val oldCard = before.invoiceSettings.defaultPaymentMethod

        // A right swipe opens the same form as adding, prefilled with the customer's name and
        // email.
        swipe(R.id.recyclerCustomers, 0, left = false)
        Device.waitUntil({ current() is CustomerAddFragment }, 5000)
        assertEquals("Ana Lopez", main.findViewById<EditText>(R.id.editName).text.toString())
        assertEquals("ana@example.com", main.findViewById<EditText>(R.id.editEmail).text.toString())
        type(R.id.editEmail, "ana.lopez@example.com")
        type(R.id.editDesc, "Platinum member")
        card(OTHER_CARD)
        tap(R.id.saveCustomerButton)
        Device.waitUntil({ current() !is CustomerAddFragment }, 10000)
        customersShown(1)

        val after = merchant.customers.single()
        // The same id shows the save updated the customer instead of creating a second one. Its
        // default payment method is the new card, whose last4 is 4444.
        assertEquals(before.id, after.id)
        assertEquals("ana.lopez@example.com", after.email)
        assertEquals("Platinum member", after.description)
        assertNotEquals(oldCard, after.invoiceSettings.defaultPaymentMethod)
        assertEquals("4444", merchant.paymentMethods.first { it.id == after.invoiceSettings.defaultPaymentMethod }.card.last4)
        assertEquals(listOf("Ana Lopez | ana.lopez@example.com | Platinum member"), rows(R.id.recyclerCustomers))
    }

    @Test
    fun plansAreMadeOneDeletedACustomerSubscribedListedAndTheSubscriptionDeletedBySwiping() {
        val merchant = signIn()
        tap(R.id.subscriptionButton)
        // An empty subscriptions screen shows R.id.textNoSubscriptions.
        Device.waitUntil({ main.findViewById<View>(R.id.textNoSubscriptions)?.visibility == View.VISIBLE }, 10000)
        tap(R.id.createPlanButton)
        Device.settle(300)
        addPlan("Gold", "9.99", null)
        tap(R.id.nav_action_add)
        Device.settle(300)
        assertTrue(current() is PlansAddFragment)
        // a plan without a name is not sent
        type(R.id.editAmount, "5")
        // With an amount but no name, nav_action only shows this toast: the form stays and the
        // server still has one plan.
        tap(R.id.nav_action)
        Device.settle(300)
        assertEquals("Enter a Plan name and try again", ShadowToast.getTextOfLatestToast())
        assertTrue(current() is PlansAddFragment)
        assertEquals(1, merchant.plans.size)
        addPlan("Basic", "5", 1)
        Device.waitUntil({ rows(R.id.recyclerPlans).size == 2 }, 10000)
        // The list shows Basic before Gold, while the server keeps creation order with Gold first.
        // Amounts reach the server in cents: 9.99 becomes 999 and 5 becomes 500.
        assertEquals(listOf("Basic | $5.00 | /Week", "Gold | $9.99 | /Month"), rows(R.id.recyclerPlans))
        assertEquals(listOf("Gold 999 usd month", "Basic 500 usd week"), merchant.plans.map { "${it.name} ${it.amount} ${it.currency} ${it.interval}" })

        // Row 0 is Basic, so the left swipe deletes it and Gold remains.
        swipe(R.id.recyclerPlans, 0, left = true)
        Device.waitUntil({ merchant.plans.size == 1 }, 10000)
        Device.waitUntil({ rows(R.id.recyclerPlans) == listOf("Gold | $9.99 | /Month") }, 10000)

        // Tapping a plan row opens SubscriptionConfirmationFragment for that plan.
        main.findViewById<RecyclerView>(R.id.recyclerPlans).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Device.settle(300)
        assertTrue(current() is SubscriptionConfirmationFragment)
        assertEquals("Gold", main.findViewById<TextView>(R.id.textPlan).text.toString())
        type(R.id.editEmail, "bo@example.com")
        type(R.id.editDesc, "Monthly box")
        card(GOOD_CARD)
        // An email, a description and a card create exactly one customer and an active
        // subscription for it, and the screen returns to PlansFragment.
        tap(R.id.nav_action)
        Device.waitUntil({ current() is PlansFragment }, 10000)
        val customer = merchant.customers.single()
        assertEquals("bo@example.com", customer.email)
        assertEquals("Monthly box", customer.description)
        val subscription = merchant.subscriptions.single()
        assertEquals(customer.id, subscription.customer)
        assertEquals("active", subscription.status)

        tap(R.id.subscriptionButton)
        Device.waitUntil({ current() is SubscriptionsFragment && rows(R.id.recyclerSubscriptions).size == 1 }, 10000)
        assertEquals(listOf("bo@example.com | Gold - $9.99 / month"), rows(R.id.recyclerSubscriptions))

        // Cancelling changes the same subscription object to "canceled". The list then shows the
        // empty view, and its adapter holds 0 items.
        swipe(R.id.recyclerSubscriptions, 0, left = true)
        Device.waitUntil({ subscription.status == "canceled" }, 10000)
        Device.waitUntil({ main.findViewById<View>(R.id.textNoSubscriptions).visibility == View.VISIBLE }, 10000)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerSubscriptions).adapter!!.itemCount)
    }

    @Test
    fun aPlansAddCustomerEntrySubscribesTheCustomerTappedInASearchOnceAndComesBackToTheList() {
        val merchant = signIn()
        openCustomers()
        customersShown(0)
        // The empty description leaves the customer row with only a name and an email.
        addCustomer("Ana Lopez", "ana@example.com", "", GOOD_CARD)
        Device.waitUntil({ current() !is CustomerAddFragment }, 10000)
        customersShown(1)
        tap(R.id.subscriptionButton)
        Device.settle(500)
        tap(R.id.createPlanButton)
        Device.settle(300)
        addPlan("Gold", "9.99", null)
        Device.waitUntil({ rows(R.id.recyclerPlans).size == 1 }, 10000)

        // Choosing index 1 on the plan row's spinner leads to CustomersFragment, where the
        // customer is picked.
        val spinner = main.findViewById<RecyclerView>(R.id.recyclerPlans).getChildAt(0).findViewById<Spinner>(R.id.editPlanSpinner)
        spinner.setSelection(1)
        Device.waitUntil({ current() is CustomersFragment }, 5000)
        customersShown(1)
        // The adapter is kept so the wait below can tell when the search has installed a new
        // adapter; counting items would not work, since the count is 1 either way.
        val listed = main.findViewById<RecyclerView>(R.id.recyclerCustomers).adapter
        val search = main.findViewById<SearchView>(R.id.searchViewCustomer)
        search.isIconified = false
        search.setQuery("ana", false)
        Device.waitUntil({ main.findViewById<RecyclerView>(R.id.recyclerCustomers).adapter !== listed }, 10000)
        Device.settle(200)
        // Tapping the found row subscribes that customer to the plan and returns to the customers
        // list. single() fails if more than one subscription was made.
        main.findViewById<RecyclerView>(R.id.recyclerCustomers).getChildAt(0).performClick()
        Device.waitUntil({ merchant.subscriptions.isNotEmpty() }, 10000)
        Device.waitUntil({ current() is CustomersFragment }, 10000)
        Device.settle(500)

        val subscription = merchant.subscriptions.single()
        assertEquals(merchant.customers.single().id, subscription.customer)
        assertEquals(merchant.plans.single().id, subscription.plan.id)
        assertEquals("active", subscription.status)
    }

    @Test
    fun subscribingIsRefusedForAnUnknownEmailWithoutACardAndForADeclinedCard() {
        val merchant = signIn()
        tap(R.id.subscriptionButton)
        Device.settle(500)
        tap(R.id.createPlanButton)
        Device.settle(300)
        addPlan("Gold", "9.99", null)
        Device.waitUntil({ rows(R.id.recyclerPlans).size == 1 }, 10000)
        main.findViewById<RecyclerView>(R.id.recyclerPlans).getChildAt(0).performClick()
        Device.settle(300)

        // An email that belongs to no customer, sent without a card, is refused with "No customer
        // with this email".
        type(R.id.editEmail, "nobody@example.com")
        tap(R.id.nav_action)
        Device.waitUntil({ ShadowToast.getTextOfLatestToast() == "No customer with this email" }, 10000)

        // Adding the declined card gets past that check but is refused at the card. The form
        // stays, and neither a customer nor a subscription is stored.
        card(DECLINED_CARD)
        tap(R.id.nav_action)
        Device.waitUntil({ ShadowToast.getTextOfLatestToast() == "Your card was declined." }, 10000)
        assertTrue(current() is SubscriptionConfirmationFragment)
        assertTrue(merchant.customers.isEmpty())
        assertTrue(merchant.subscriptions.isEmpty())
    }
}
