/*
 * Drives the signed-in app under Robolectric against the local backend reached through Device,
 * covering push messages, the notification inbox, the settings screen's actions and the work the
 * app does after sign-in. Each test signs in from the launcher, then acts on views or on the
 * server's State for the current merchant, and waits for the screen or that state to change. The
 * helpers at the end turn views into plain values, such as row titles with their unread dots,
 * texts, analytics event counts and the on-disk usage counter. That way the assertions compare
 * data, not widgets.
 */
package belvomex.com.charge

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.activities.SplashScreenActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.fragments.PaymentFinishedFragment
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.fragments.settings.FaqFragment
import belvomex.com.charge.fragments.settings.SettingsFragment
import belvomex.com.charge.fragments.settings.WebViewFragment
import belvomex.com.charge.ui.charging.fragments.ChargeFragment
import belvomex.com.charge.ui.charging.fragments.SelectCurrencyFragment
import belvomex.com.charge.ui.login.activities.LoginActivity
import belvomex.com.charge.ui.notifications.fragments.NotificationDetailsFragment
import belvomex.com.charge.ui.notifications.fragments.NotificationsFragment
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.melvinia.beacon.Beacon
import com.melvinia.beacon.ui.BeaconActivity
import com.stripe.android.view.CardInputWidget
import host.Device
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import localserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J18 push messages and the notification inbox, J19 settings and support, J20 background work
 * (features flag, app-version report, analytics, review prompt).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Called once before the class's tests, so the backend exists before the first launch;
            // each test reaches it again through Device.server().
            Device.server()
        }
    }

    // ------------------------------------------------------------------ J18

    @Test
    fun aTokenAndAPushMessageAreHandledAsTheHostDeliversThem() {
        val login = Device.startFromLauncher()
        // Builds and creates the messaging service directly, so its callbacks can be called by
        // hand in place of a delivered push.
        val service = Robolectric.buildService(ChargeFirebaseMessagingService::class.java).create().get()

        // A fresh install gets its token before anyone signs in; it reaches the account signed in next.
        val token = "fcm-" + UUID.randomUUID()
        // The token arrives while no account is signed in; the wait below shows it is kept and
        // sent for the merchant that signs in next.
        service.onNewToken(token)
        val main = Device.signIn(login, R.id.btnStripeCreate) as MainActivity
        val merchant = merchant()
        // The merchant record changes only when the app's call reaches the backend, so the test
        // waits for it rather than asserting at once.
        Device.waitUntil({ merchant.notificationToken == token }, 5000)
        // The language sent with the token follows the JVM's default locale, for example "en" for
        // an English locale.
        assertEquals(java.util.Locale.getDefault().language, merchant.languageCode)

        val formUrl = Device.server().backendUrl() + "survey"
        // Each pair becomes a string extra of the message; with formUrl present, the tap leads to
        // the form, as the checks below show.
        service.onMessageReceived(message("title" to "Tell us", "body" to "Two questions", "formUrl" to formUrl))

        val posted = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Tell us", posted[0].extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Two questions", posted[0].extras.getString(Notification.EXTRA_TEXT))
        // The PendingIntent behind the notification has to be immutable.
        assertTrue(posted[0].contentIntent.isImmutable)

        // Tapping it opens the splash screen, which goes down the form path.
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        // The saved intent is the one the PendingIntent would start, and its target is the splash
        // screen, not the main screen.
        assertEquals(SplashScreenActivity::class.java.name, tap.component?.className)
        val splash = Device.launch(SplashScreenActivity::class.java, tap)
        // Instead of going on into the app, the splash screen starts a view intent for the form's
        // URL.
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(formUrl, opened.dataString)
    }

    @Test
    fun aMessageWithoutAFormOpensTheAppAsUsual() {
        Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate)
        val service = Robolectric.buildService(ChargeFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(message("title" to "Payout sent", "body" to "On its way"))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() also asserts that exactly one notification was posted.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // A message without formUrl puts no surveyForm extra on the tap intent, so the splash
        // screen takes its usual path.
        assertFalse(tap.hasExtra("surveyForm"))
        val splash = Device.launch(SplashScreenActivity::class.java, tap)
        // Lets the app's clock run 1500 ms so the splash screen's delayed step happens before the
        // next activity is read.
        Device.advance(1500)
        assertTrue(Device.next(splash) is MainActivity)
    }

    @Test
    fun twoNotificationsAreReadOneAfterTheOtherAndTheListFollows() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        // Both notifications go straight into the merchant's server-side list, and the returned
        // objects are kept so their read flags can be watched.
        val first = addNotification("Payout sent", "A payout of 20.00 USD is on its way.")
        val second = addNotification("Refund done", "A refund of 5.00 USD was made.")

        openFromDrawer(main, R.id.nav_notifications)
        assertTrue(current(main) is NotificationsFragment)
        // The one added later is listed first, and both show the unread dot, which is the Boolean
        // of each pair.
        Device.waitUntil({ rows(main) == listOf("Refund done" to true, "Payout sent" to true) }, 5000)

        tapRow(main, "Payout sent")
        // Opening the detail screen marks the notification read on the server, which shows on the
        // object the test added.
        Device.waitUntil({ first.read }, 5000)
        assertTrue(current(main) is NotificationDetailsFragment)
        assertEquals("Payout sent", text(main, R.id.notificationTitleText))
        assertEquals("A payout of 20.00 USD is on its way.", text(main, R.id.notificationMessageText))
        main.findViewById<View>(R.id.backArrow).performClick()
        // Unread first: the one just read moves down and loses its dot.
        Device.waitUntil({ rows(main) == listOf("Refund done" to true, "Payout sent" to false) }, 5000)

        tapRow(main, "Refund done")
        Device.waitUntil({ second.read }, 5000)
        assertEquals("Refund done", text(main, R.id.notificationTitleText))
        main.findViewById<View>(R.id.backArrow).performClick()
        // Once both are read, no row shows a dot; the order is not checked here.
        Device.waitUntil({ rows(main).size == 2 && rows(main).none { it.second } }, 5000)
    }

    @Test
    fun theFilterNarrowsTheListAndAnEmptyInboxShowsTheEmptyView() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        openFromDrawer(main, R.id.nav_notifications)
        // With no notifications, the empty-state text shows.
        Device.waitUntil({ main.findViewById<View>(R.id.noNotificationsText).visibility == View.VISIBLE }, 5000)

        addNotification("Payout sent", "A payout of 20.00 USD is on its way.")
        addNotification("Welcome", "Your account is ready.")
        // Opening the screen again from the drawer reloads the list and picks up the notifications
        // added on the server.
        openFromDrawer(main, R.id.nav_notifications)
        Device.waitUntil({ rows(main).size == 2 }, 5000)
        assertEquals(View.GONE, main.findViewById<View>(R.id.noNotificationsText).visibility)

        val filter = main.findViewById<EditText>(R.id.filterEditText)
        assertTrue(filter.isEnabled)
        // Lower-case "payout" still keeps "Payout sent", and "Welcome" drops out.
        filter.setText("payout")
        Device.waitUntil({ rows(main).map { it.first } == listOf("Payout sent") }, 5000)
        // An empty filter shows every row again.
        filter.setText("")
        Device.waitUntil({ rows(main).size == 2 }, 5000)
    }

    // ------------------------------------------------------------------ J19

    @Test
    fun eachSettingsActionDoesItsPart() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        val merchant = merchant()
        openSettings(main)

        // Currency
        tap(main, R.id.btnCurrency)
        assertTrue(current(main) is SelectCurrencyFragment)
        // The row is looked up only after some text containing "CAD" appears under the fragment
        // frame, because the list fills after the screen opens.
        Device.waitUntil({ findText(main.findViewById(R.id.framelayout), "CAD") != null }, 5000)
        clickRowWithText(main, "CAD")
        // Picking a currency returns to settings, where countryTextView shows its code.
        Device.waitUntil({ current(main) is SettingsFragment && text(main, R.id.countryTextView) == "CAD" }, 5000)

        // Help and feedback, suggest a feature: the support chat knows the merchant.
        val supportEvents = events("did_support_email")
        tap(main, R.id.btnHelpFeedback)
        assertEquals(BeaconActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The support SDK is set up with the app's beacon_id resource and identified with the
        // merchant's email and account id.
        assertEquals(main.getString(R.string.beacon_id), Beacon.current?.beaconId)
        assertEquals(merchant.email, Beacon.identifiedEmail)
        assertEquals(merchant.accountId, Beacon.getAttributes()["account_id"])
        tap(main, R.id.btnSuggestFeature)
        assertEquals(BeaconActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Each of the two support buttons logs one did_support_email event.
        assertEquals(supportEvents + 2, events("did_support_email"))

        // FAQ
        tap(main, R.id.btnFaq)
        assertTrue(current(main) is FaqFragment)
        assertEquals("FAQ", main.supportActionBar?.title)
        back(main)

        // Terms
        tap(main, R.id.btnTerms)
        assertTrue(current(main) is WebViewFragment)
        // The terms page is the backend URL plus "terms", loaded in the fragment's WebView.
        assertEquals(Device.server().backendUrl() + "terms", Device.find(current(main)!!.requireView(), WebView::class.java).url)
        back(main)

        // Rate the app
        tap(main, R.id.btnRateApp)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rating opens the store listing for the app's package through a market URI.
        assertEquals("market://details?id=belvomex.com.charge", store.dataString)

        // Log out: credentials and Room tables cleared, back to login.
        tap(main, R.id.btnLogout)
        Device.waitUntil({ main.isFinishing }, 5000)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("", PrefsModels.stripeJwtToken)
        assertEquals("", PrefsModels.stripeAccessToken)
        // The Room read goes through onDisk so it runs on another thread; an empty list shows that
        // the taxes-and-fees table was cleared.
        assertEquals(emptyList<Any>(), onDisk { getDatabase(main).taxesFeesItemDao().getAll() })
        // With the credentials gone, a new launch lands on the login screen.
        assertTrue(Device.startFromLauncher() is LoginActivity)
    }

    @Test
    fun addAnotherAccountSignsInAnotherMerchantWithItsOwnInbox() {
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        // Keeps the first account's id to show that the second sign-in picked another merchant.
        val firstAccount = PrefsModels.stripeAccountId
        // This notification belongs only to the first merchant, so the second inbox must not list
        // it.
        addNotification("Only for the first", "Not for the second account.")
        openSettings(main)

        tap(main, R.id.addAnotherAccountButton)
        Device.waitUntil({ main.isFinishing }, 5000)
        // The activity that follows the finished main screen is the login screen, where the second
        // merchant signs in.
        val login = Device.next(main)!!
        assertTrue(login is LoginActivity)
        val second = Device.signIn(login, R.id.btnStripeCreate) as MainActivity

        assertTrue(PrefsModels.stripeAccountId != firstAccount)
        openFromDrawer(second, R.id.nav_notifications)
        Device.waitUntil({ second.findViewById<View>(R.id.noNotificationsText).visibility == View.VISIBLE }, 5000)
        // Both the empty view and the empty row list show that the first merchant's notification
        // is not listed.
        assertEquals(emptyList<Pair<String, Boolean>>(), rows(second))
    }

    // ------------------------------------------------------------------ J20

    @Test
    fun backgroundWorkRunsFromTheAppsStartAndTheReviewPromptFollowsTheThirdPayment() {
        // Counted before signing in, so the check below sees the single login_success that this
        // sign-in logs.
        val logins = events("login_success")
        val main = Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate) as MainActivity
        val merchant = merchant()

        // Features flag, app version, analytics.
        val features = main.getSharedPreferences("nfc_enabled", Context.MODE_PRIVATE)
        // The features flag is a Boolean in a preferences file named nfc_enabled under the same
        // key; reading it with false as the default means the wait ends only once the app writes
        // true.
        Device.waitUntil({ features.getBoolean("nfc_enabled", false) }, 5000)
        // After sign-in, the app reports its version and platform to the merchant's record on the
        // server.
        Device.waitUntil({ merchant.appVersion == "2.1.4" }, 5000)
        assertEquals("android", merchant.appPlatform)
        assertEquals(logins + 1, events("login_success"))
        // The analytics user id is set to the merchant's account id.
        assertEquals(merchant.accountId, Amplitude.getInstance().userId)

        // Three successful payments: the usage counter counts each; the third brings the prompt.
        val payments = events("did_payment")
        // Each round enters 1000 on the keypad and pays by keyed card; the on-disk usage counter
        // must then equal the payments so far: 1, 2, then 3.
        for (n in 1..3) {
            payByCard(main, "1000")
            assertEquals(n, reviewUsages(main))
            // Goes back to the charge screen, which payByCard needs at its start.
            openFromDrawer(main, R.id.nav_charge)
            assertTrue(current(main) is ChargeFragment)
        }
        assertEquals(payments + 3, events("did_payment"))
        assertEquals(3, merchant.charges.size)
        // Back on the charge screen after the third payment the prompt is asked for and the
        // counter starts again.
        Device.waitUntil({ reviewUsages(main) == 0 }, 5000)
        // The success count in PrefsModels reads 3 until the app is launched again; the launch
        // below changes it to the value asserted after it.
        assertEquals(3, PrefsModels.nbSuccessPayment)
        Device.startFromLauncher()
        assertEquals(99, PrefsModels.nbSuccessPayment)
    }

    // ------------------------------------------------------------------ helpers

    private fun merchant(): State.Merchant = Device.server().state().merchant(PrefsModels.stripeAccountId)

    /**
     * Builds a notification for the signed-in merchant with a random uuid and a fixed creation
     * time, adds it to the server's list and returns it so a test can watch its read flag.
     */
    private fun addNotification(title: String, message: String): State.Notification {
        val n = State.Notification()
        n.uuid = UUID.randomUUID().toString()
        n.title = title
        n.message = message
        n.createdDate = "2024-05-01T10:00:00Z"
        merchant().notifications.add(n)
        return n
    }

    /**
     * Builds a push message from a bundle holding a sender id under "from" and each pair as a
     * string extra; a later pair with the same key overwrites an earlier one.
     */
    private fun message(vararg data: Pair<String, String>): RemoteMessage {
        val bundle = Bundle()
        bundle.putString("from", "1234567890")
        for ((k, v) in data) bundle.putString(k, v)
        return RemoteMessage(bundle)
    }

    /**
     * Counts the logged analytics events with this name; tests compare counts taken before and
     * after an action.
     */
    private fun events(name: String) =
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.count { it.name == name }

    /**
     * The fragment in the main frame, or null when none is there.
     */
    private fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.framelayout)

    private fun openFromDrawer(main: MainActivity, item: Int) = Device.openFromDrawer(main, item)

    private fun openSettings(main: MainActivity) {
        Device.openFromDrawer(main, R.id.settingsButton)
        assertTrue(current(main) is SettingsFragment)
    }

    /**
     * Clicks the view with this id, then lets the app run 300 ms so the click's effects land
     * before the next check.
     */
    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Device.settle(300)
    }

    /**
     * Presses back through the dispatcher and asserts that settings is on top again, so it fits
     * only screens opened from settings.
     */
    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        Device.settle(300)
        assertTrue(current(main) is SettingsFragment)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The inbox rows as shown: title and whether the unread dot shows. */
    private fun rows(main: MainActivity): List<Pair<String, Boolean>> {
        // Gives an empty list when the inbox list is not in the layout; only laid-out children are
        // read, not every adapter item.
        val list = main.findViewById<RecyclerView>(R.id.notificationsRecycler) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.notificationTitle).text.toString() to
                (it.findViewById<View>(R.id.dotIndicator).visibility == View.VISIBLE)
        }
    }

    private fun tapRow(main: MainActivity, title: String) {
        // Clicks the first shown row whose title equals the text exactly; first() throws when no
        // row matches.
        val list = main.findViewById<RecyclerView>(R.id.notificationsRecycler)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.notificationTitle).text.toString() == title }
            .performClick()
        Device.settle(300)
    }

    /**
     * Searches depth-first, checking the view itself before its children, and returns the first
     * TextView whose text contains part, or null.
     */
    private fun findText(view: View, part: String): View? {
        if (view is TextView && view.text.toString().contains(part)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), part)?.let { return it }
        return null
    }

    private fun clickRowWithText(main: MainActivity, part: String) {
        // Finds the text, then climbs its parents until one has a click listener, so the click
        // lands on the view that handles it rather than on the label; the assert fails if no
        // ancestor has one.
        var row: View? = findText(main.findViewById(R.id.framelayout), part)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        assertNotNull(row)
        row!!.performClick()
        Device.settle(300)
    }

    /**
     * Runs read on a new single-thread executor and blocks on its result, which keeps the database
     * read off the test's own thread.
     */
    private fun <T> onDisk(read: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { read() }.get()

    /** The review usage counter as ReviewService's DataStore keeps it on disk. */
    private fun reviewUsages(activity: Activity): Int {
        // Reads the DataStore protobuf file directly; a missing file or a missing cs_usages_count
        // key both count as 0.
        val file = File(activity.applicationContext.filesDir, "datastore/cs_review_settings.preferences_pb")
        if (!file.exists()) return 0
        return file.inputStream().use {
            androidx.datastore.preferences.PreferencesProto.PreferenceMap.parseFrom(it)
                .preferencesMap["cs_usages_count"]?.integer ?: 0
        }
    }

    /** Enters the amount on the charge screen's keypad and pays it by keyed card entry. */
    private fun payByCard(main: MainActivity, digits: String) {
        assertTrue(current(main) is ChargeFragment)
        for (d in digits) {
            // Each digit names its keypad view, so "1000" clicks keyboard1 and then keyboard0
            // three times.
            val key = main.resources.getIdentifier("keyboard$d", "id", main.packageName)
            main.findViewById<View>(key).performClick()
        }
        // The first Charge leads to the method choice, card entry is picked, and the second Charge
        // opens the card form.
        tap(main, R.id.chargeButton)
        tap(main, R.id.cardEntryButton)
        tap(main, R.id.chargeButton)
        assertTrue(current(main) is PaymentFragment)
        // The widget's first three children are the number, expiry and CVC fields, filled in that
        // order.
        val widget = main.findViewById<CardInputWidget>(R.id.cardInputWidget)
        (widget.getChildAt(0) as EditText).setText("4242424242424242")
        (widget.getChildAt(1) as EditText).setText("12/30")
        (widget.getChildAt(2) as EditText).setText("123")
        // Settles so the card fields' input is taken in before the final Charge.
        Device.settle(300)
        main.findViewById<View>(R.id.chargeButton).performClick()
        // A payment gets up to 10000 ms, longer than the other waits in the file.
        Device.waitUntil({ current(main) is PaymentFinishedFragment }, 10000)
    }
}
