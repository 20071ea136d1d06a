/*
 * Hosts the app's one content frame and its side drawer. replaceFragment swaps screen fragments
 * into R.id.framelayout, and the activity drives an audio-jack card reader through an MTSCRA
 * instance. Drawer rows are inflated into nav_container; like the NavigationView items, each row
 * closes the drawer, logs analytics and calls replaceFragment, with or without a back-stack entry.
 * Fragments call back into updateToolbar, setHamburgerToggleEnabled and the banner methods to
 * shape the toolbar and show Snackbars. Reader events arrive as Messages on a main-thread handler
 * and are routed by code to the on* handlers; card data is decrypted by getCardInfo and written
 * into the payment screen's card widget. onResume registers the headset and noisy-audio receivers
 * that open or close the reader, and onPause unregisters them, so the two must stay paired.
 */
package belvomex.com.charge.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.amplitude.api.Amplitude
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.melvinia.beacon.Beacon
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.common.extensions.toast
import com.magtek.mobile.android.mtlib.IMTCardData
import com.magtek.mobile.android.mtlib.MTCardDataState
import com.magtek.mobile.android.mtlib.MTConnectionState
import com.magtek.mobile.android.mtlib.MTConnectionType
import com.magtek.mobile.android.mtlib.MTSCRA
import com.stripe.android.view.CardInputWidget
import com.stripe.stripeterminal.external.callable.ReaderListener
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.entities.TaxesFeesItem
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.ActivityMainBinding
import belvomex.com.charge.fragments.BalanceFragment
import belvomex.com.charge.fragments.ChooseReaderFragment
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.fragments.PreviousTransactionsFragment
import belvomex.com.charge.fragments.customers.CustomersFragment
import belvomex.com.charge.fragments.settings.SettingsFragment
import belvomex.com.charge.fragments.settings.WebViewFragment
import belvomex.com.charge.fragments.taxesfees.TaxesFeesFragment
import belvomex.com.charge.ui.charging.fragments.ChargeFragment
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService
import belvomex.com.charge.ui.notifications.fragments.NotificationsFragment
import belvomex.com.charge.ui.paymentrequest.fragments.PaymentRequestsFragment
import belvomex.com.charge.ui.subscriptions.fragments.SubscriptionsFragment
import belvomex.com.charge.ui.utils.InformationDialog
import belvomex.com.charge.utils.FeaturesUtil
import belvomex.com.charge.utils.duktp.Dukpt
import belvomex.com.charge.utils.hideKeyboard
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener, ReaderListener {

    /**
     * Companion state lives as long as the class is loaded, not the activity, so
     * temporaryTaxesFeesItems survives activity recreation and is shared by every caller. The
     * property already has a JVM getter named getTemporaryTaxesFeesItems, so the explicit function
     * is renamed with JvmName to avoid a signature clash. Both return the same list object, so
     * mutations through either are shared.
     */
    companion object {
        private const val REQUEST_CODE_LOCATION = 1
        var temporaryTaxesFeesItems = ArrayList<TaxesFeesItem>()
        @JvmName("temporaryTaxesFeesItemsOf") fun getTemporaryTaxesFeesItems() = temporaryTaxesFeesItems
    }

    @Inject
    lateinit var reviewService: IReviewService

    @Inject
    lateinit var analyticService: IAnalyticService

    /**
     * The toggle is built in onCreate. setHamburgerToggleEnabled flips its indicator, and
     * onOptionsItemSelected reads that flag to choose between going back and toggling the drawer.
     */
    var toggle: ActionBarDrawerToggle? = null
    /**
     * The driver is created in onCreate with m_scraHandler, so all of its events come back through
     * SCRAHandlerCallback.
     */
    private var m_scra: MTSCRA? = null
    /**
     * Last state reported by the reader. Only setState writes it, and updateDisplay reads it to
     * pick the toast text.
     */
    private var m_connectionState: MTConnectionState = MTConnectionState.Disconnected
    /**
     * Set to Audio in onCreate and not reassigned anywhere else here. openDevice passes it to the
     * reader, and onPause and the noisy-audio receiver close the reader only when it is Audio.
     */
    private var m_connectionType: MTConnectionType? = null
    /**
     * The handler is bound to the main looper, so SCRAHandlerCallback runs on the UI thread and
     * may show toasts and dialogs directly.
     */
    private val m_scraHandler = Handler(Looper.getMainLooper(), SCRAHandlerCallback())
    private val m_headsetReceiver: HeadSetBroadCastReceiver = HeadSetBroadCastReceiver()
    private val m_noisyAudioStreamReceiver: NoisyAudioStreamReceiver = NoisyAudioStreamReceiver()
    private lateinit var binding: ActivityMainBinding
    private var gpsWasChanged = false
    /**
     * True while the current screen wants the drawer icon. setHamburgerToggleEnabled writes it,
     * and the toolbar navigation click reads it to choose between opening the drawer and going
     * back.
     */
    private var isHomeFragment = false
    private var snackBar: Snackbar? = null
    /**
     * Guards showNotificationBanner so that only one banner shows at a time. onShown sets it true;
     * dismissal or an action click sets it false. Between show() and onShown it is still false, so
     * a second call in that window builds another banner.
     */
    private var isSnackBarDisplayed = false

    /**
     * Order matters here. The binding must exist before the toolbar and drawer are wired, and the
     * toggle must exist before it is added as a listener and synced. m_scra is built before
     * onResume registers the receivers that call openDevice. analyticService can be used because
     * Hilt injects fields during super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // This is the only connection type the activity sets, so every later reader path assumes
        // an audio reader.
        m_connectionType = MTConnectionType.Audio

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val navContainer = findViewById<LinearLayout>(R.id.nav_container)
        navigationView.getHeaderView(0)

        val drawerLayout = binding.drawerLayout
        val toolbar = binding.toolbar
        toolbar.elevation = 0f
        setSupportActionBar(toolbar)
        // The two string ids are the accessibility descriptions the toggle announces when the
        // drawer opens and when it closes.
        toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.Charge,
            android.R.string.cancel
        )
        // Runs after setSupportActionBar because centerTitle searches the window for a view that
        // shows the activity title.
        centerTitle()
        // toggle was assigned just above, so the !! cannot fail here.
        drawerLayout.addDrawerListener(toggle!!)
        toggle?.syncState()
        // The activity listens as well, so that onDrawerOpened can hide the soft keyboard.
        drawerLayout.addDrawerListener(this)
        toggle?.drawerArrowDrawable?.color = ContextCompat.getColor(this, R.color.black)
        toolbar.setNavigationIcon(R.drawable.ic_left_side_button)
        binding.navView.setNavigationItemSelectedListener(this)
        // The charge item is marked checked because ChargeFragment is the start screen shown
        // below.
        binding.navView.setCheckedItem(R.id.nav_charge)

        m_scra = MTSCRA(applicationContext, m_scraHandler)

        analyticService.let {
            it.logEvent("login_success")
        }

        FeaturesUtil.getFeatures(this)
        // The start screen is not added to the back stack, so back from it leaves the activity
        // instead of showing an empty frame.
        replaceFragment(false, ChargeFragment())

        // addView appends each row to nav_container, so the order of these calls is the order of
        // the rows in the drawer.
        initChargeStripeItemMenuDrawer(navContainer)
        initCardReaderItemMenuDrawer(navContainer)
        initSettingsItemMenuDrawer(navContainer)

        // This replaces the toggle's own click handling. On a home screen the press is logged to
        // Amplitude and PostHog and the drawer opens. On any other screen the press goes through
        // the back dispatcher, so the fragment back stack and registered back callbacks apply.
        toolbar.setNavigationOnClickListener {
            if (!isHomeFragment) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                com.amplitude.api.Amplitude.getInstance()
                    .logEvent(
                        "Side Menu Button Pressed"
                    )
                com.posthog.PostHog.capture(
                    "Side Menu Button Pressed"
                )

                binding.drawerLayout.openDrawer(Gravity.START)
            }
        }

        // Later Amplitude events are tagged with the account id stored in PrefsModels.
        Amplitude.getInstance().setUserId(PrefsModels.stripeAccountId)
    }

    /**
     * Sets the action bar title and replaces any earlier toolbar click listener. The listener is
     * cleared first, so passing null removes a handler left by a previous screen. Example: one
     * screen calls updateToolbar("X", f), the next calls updateToolbar("Y"), and tapping the
     * toolbar then no longer runs f.
     */
    fun updateToolbar(title: String, onToolbarClick: (() -> Unit)? = null) {
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setTitle(title)
        }

        findViewById<Toolbar>(R.id.toolbar).apply {
            setOnClickListener(null)
            if (onToolbarClick != null) {
                setOnClickListener {
                    onToolbarClick()
                }
            }
        }
    }

    /**
     * Switches the toolbar between drawer mode and back mode. The whole body runs inside
     * supportActionBar?.apply, so without an action bar nothing changes, not even isHomeFragment.
     * In back mode the drawer indicator is turned off and synced before the back drawable is set,
     * so that drawable is what the bar shows.
     */
    fun setHamburgerToggleEnabled(isEnabled: Boolean) {
        supportActionBar?.apply {
            isHomeFragment = isEnabled
            if (isEnabled) {
                setDisplayHomeAsUpEnabled(false)
                toggle?.isDrawerIndicatorEnabled = true
                setHomeAsUpIndicator(R.drawable.ic_left_side_button)
                toggle?.syncState()
            } else {
                setDisplayHomeAsUpEnabled(true)
                toggle?.isDrawerIndicatorEnabled = false
                toggle?.syncState()
                setHomeAsUpIndicator(R.drawable.ic_back_button)
            }
        }
    }

    /**
     * The home button follows the toggle's indicator. When the indicator is off, the screen is in
     * back mode and the press goes to the back dispatcher; when it is on, the toggle opens or
     * closes the drawer. Home returns true in both cases, so the superclass never handles it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (toggle?.isDrawerIndicatorEnabled == false) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                toggle?.onOptionsItemSelected(item)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates the payments rows with attachToRoot false, so the layout params come from
     * navContainer, and then adds the view itself. Each row closes the drawer, logs to Amplitude
     * and PostHog, and opens its screen with a back-stack entry, so back returns to the screen
     * that was showing.
     */
    private fun initChargeStripeItemMenuDrawer(navContainer: LinearLayout) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.drawer_menu_charge_stripe, navContainer, false)
        view?.let { container ->
            navContainer.addView(container)

            val balanceButton =
                container.findViewById<ConstraintLayout>(R.id.constraintLayout11)
            balanceButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                com.amplitude.api.Amplitude.getInstance()
                    .logEvent("Balance Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Currency Button Pressed")
                replaceFragment(true, BalanceFragment())
            }

            val transactionsButton =
                container.findViewById<ConstraintLayout>(R.id.constraintLayout12)
            transactionsButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                Amplitude.getInstance().logEvent("Transactions Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Transactions Button Pressed From Side Menu")
                replaceFragment(true, PreviousTransactionsFragment())
            }

            val paymentRequestButton =
                container.findViewById<ConstraintLayout>(R.id.constraintLayout13)
            paymentRequestButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                Amplitude.getInstance().logEvent("Payment Request Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Payment Request Button Pressed From Side Menu")
                replaceFragment(true, PaymentRequestsFragment())
            }

            val customerButton =
                container.findViewById<ConstraintLayout>(R.id.constraintLayout14)
            customerButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                Amplitude.getInstance().logEvent("Customers Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Customers Button Pressed From Side Menu")
                replaceFragment(true, CustomersFragment())
            }

            val subscriptionButton =
                container.findViewById<ConstraintLayout>(R.id.subscriptionButton)
            subscriptionButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                Amplitude.getInstance().logEvent("Subscriptions Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Subscriptions Button Pressed From Side Menu")
                replaceFragment(true, SubscriptionsFragment())
            }
        }
    }

    /**
     * Adds the taxes and fees row, which follows the same close, log and replace pattern and puts
     * TaxesFeesFragment on the back stack.
     */
    private fun initTaxesFeesItemMenuDrawer(navContainer: LinearLayout) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.drawer_menu_taxes_fees, navContainer, false)
        view?.let { container ->
            navContainer.addView(container)

            val taxesAndFeesButton =
                container.findViewById<ConstraintLayout>(R.id.constraintLayout15)
            taxesAndFeesButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                Amplitude.getInstance().logEvent("Taxes and Fees Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Taxes and Fees Button Pressed From Side Menu")
                replaceFragment(true, TaxesFeesFragment())
            }
        }
    }

    /**
     * The click sets WebViewFragment.title and WebViewFragment.url on the class rather than
     * passing them to the new instance. They stay set for any later WebViewFragment until
     * something overwrites them.
     */
    private fun initCardReaderItemMenuDrawer(navContainer: LinearLayout) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.drawer_menu_card_reader, navContainer, false)
        view?.let { container ->
            navContainer.addView(container)

            val orderCardReaderButton =
                container.findViewById<ConstraintLayout>(R.id.orderCardButton)
            orderCardReaderButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                WebViewFragment.title = getString(R.string.order_card_reader)
                WebViewFragment.url = "https://dashboard.stripe.com/terminal/shop"

                Amplitude.getInstance().logEvent("Order Card Reader Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Order Card Reader Button Pressed From Side Menu")
                replaceFragment(true, WebViewFragment())
            }
        }
    }

    /**
     * Adds the referral rows. The first opens SettingsFragment on the back stack; the second only
     * closes the drawer.
     */
    private fun initReferralsItemMenuDrawer(navContainer: LinearLayout) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.drawer_menu_referrals, navContainer, false)
        view?.let { container ->
            navContainer.addView(container)

            val payYourFriendsButton =
                container.findViewById<ConstraintLayout>(R.id.constraintLayout125)
            payYourFriendsButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                replaceFragment(true, SettingsFragment())
            }

            val inputReferralButton =
                container.findViewById<ConstraintLayout>(R.id.inputReferralButton)
            inputReferralButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
            }
        }
    }

    /**
     * Adds the settings row, which opens SettingsFragment on the back stack like the payments
     * rows.
     */
    private fun initSettingsItemMenuDrawer(navContainer: LinearLayout) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.drawer_menu_settings, navContainer, false)
        view?.let { container ->
            navContainer.addView(container)

            val settingsButton = container.findViewById<ConstraintLayout>(R.id.settingsButton)
            settingsButton.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.START)
                Amplitude.getInstance().logEvent("Settings Button Pressed From Side Menu")
                com.posthog.PostHog.capture("Settings Button Pressed From Side Menu")
                replaceFragment(true, SettingsFragment())
            }
        }
    }

    /**
     * The review prompt fires only when the success counter is exactly 3. The counter is set to 99
     * before launching, so later resumes no longer match even if the prompt does not show.
     * Example: counter 3 becomes 99 and the review launches; counter 4 or 99 does nothing.
     */
    override fun onResume() {
        super.onResume()

        if (PrefsModels.nbSuccessPayment == 3) {
            PrefsModels.nbSuccessPayment = 99
            lifecycleScope.launchWhenResumed {
                // reviewService is called as a function, so IReviewService declares an invoke
                // operator.
                reviewService(this@MainActivity)
            }
        }

        /*
         * Register headset plug/unplug receiver.
         */
        val HeadSetIntentFilter =
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current plug
        // state at once. A headset with a microphone that is already plugged in therefore triggers
        // openDevice on every resume.
        registerReceiver(
            m_headsetReceiver,
            HeadSetIntentFilter
        )

        /*
         * Register audio becomes noisy receiver.
         */
        val AudioIntentFilter =
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(
            m_noisyAudioStreamReceiver,
            AudioIntentFilter
        )
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    /**
     * Hides the soft keyboard once the drawer has fully opened.
     */
    override fun onDrawerOpened(drawerView: View) {
        hideKeyboard(this)
    }

    override fun onDrawerClosed(drawerView: View) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Before switching screens, the back stack is cleared. Every entry from replaceFragment has
     * the name "tag", so popping by name with INCLUSIVE finds the top match and consumes all
     * matching entries down to the bottom. Example: a stack of three "tag" entries is emptied. The
     * chosen screen then replaces the frame, and only balance and notifications add a new entry.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount

        if (backStackEntryCount > 0) {
            val name = supportFragmentManager.getBackStackEntryAt(0).name
            supportFragmentManager
                .popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_charge -> {
                replaceFragment(false, ChargeFragment())
            }

            R.id.nav_balance -> {
                replaceFragment(true, BalanceFragment())
            }

            R.id.nav_previous_transactions -> {
                replaceFragment(false, PreviousTransactionsFragment())
            }

            R.id.nav_payment_requests -> {
                replaceFragment(false, PaymentRequestsFragment())
            }

            R.id.nav_subscriptions -> {
                replaceFragment(false, SubscriptionsFragment())
            }

            R.id.nav_connect_card_reader -> {
                replaceFragment(false, ChooseReaderFragment())
            }

            R.id.nav_settings -> {
                replaceFragment(false, SettingsFragment())
            }

            R.id.nav_rating -> {
                rate()
            }

            R.id.nav_notifications -> {
                replaceFragment(true, NotificationsFragment())
            }
        }

        // The drawer closes for every item, including ids that match no branch above.
        binding.drawerLayout.closeDrawer(Gravity.START)
        return true
    }

    /**
     * Tries the store app's market: URI first. If no activity handles it, the
     * ActivityNotFoundException falls back to the store's web page. The flags keep the store out
     * of this task's history and open it as a separate document task.
     */
    private fun rate() {
        val uri: Uri = Uri.parse("market://details?id=" + packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Configures the support widget and attaches user details only when an email is stored, then
     * opens the widget and logs the support event. With an empty email the widget still opens, but
     * without identify or attributes.
     */
    private fun initBeacon() {
        Beacon.Builder()
            .withBeaconId(getString(R.string.beacon_id))
            .withLogsEnabled(false)
            .build()

        if (PrefsModels.email.isNotEmpty()) {
            Beacon.identify(PrefsModels.email)

            Beacon.addAttributeWithKey("account_id", PrefsModels.stripeAccountId)
            Beacon.addAttributeWithKey("app_info", "2.1.4(2051)")
            Beacon.addAttributeWithKey("device_info", "Android: ${Build.MODEL}")
        }

        BeaconActivity.open(baseContext)

        analyticService.logEvent("did_support_email")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.actions, menu)
        // In approval mode the payment requests entry is hidden in both places it appears: the
        // NavigationView menu item and the custom drawer row. This runs when the options menu is
        // created, after onCreate has added the custom rows, so the row can be found.
        if (StripeManager.getInstance().isApprovalModeEnabled) {
            val navigationView = findViewById<NavigationView>(R.id.nav_view)
            val navMenu = navigationView.menu
            navMenu.findItem(R.id.nav_payment_requests).isVisible = false
            // The drawer shows the rows of nav_container; constraintLayout13 is its payment requests row.
            findViewById<View>(R.id.constraintLayout13).visibility = View.GONE
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every screen change goes into R.id.framelayout through this method. All back-stack entries
     * share the name "tag", and onNavigationItemSelected relies on that to clear the stack by
     * name. commit is asynchronous, and it throws IllegalStateException if called after the
     * activity's state has been saved.
     */
    fun replaceFragment(toBackStack: Boolean, fragment: Fragment) {
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()

        fragmentTransaction.setReorderingAllowed(true)

        fragmentTransaction.replace(R.id.framelayout, fragment)

        if (toBackStack) fragmentTransaction.addToBackStack("tag")

        fragmentTransaction.commit()
    }

    /**
     * Pops the top entry asynchronously. With an empty back stack it does nothing.
     */
    fun backToPreviousFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Collects the views whose text matches the activity title. With exactly one match it casts
     * that view directly; with several, it picks the first whose parent is a Toolbar. Either cast
     * throws if the chosen view is not an AppCompatTextView. The chosen view is widened to its
     * parent's width and its text centered, so the title sits in the middle of the bar.
     */
    private fun centerTitle() {
        val textViews = ArrayList<View>()
        window.decorView.findViewsWithText(textViews, title, View.FIND_VIEWS_WITH_TEXT)
        if (textViews.size > 0) {
            var appCompatTextView: AppCompatTextView? = null
            appCompatTextView = if (textViews.size == 1) {
                textViews[0] as AppCompatTextView
            } else {
                textViews.firstOrNull { it.parent is Toolbar } as AppCompatTextView?
            }
            if (appCompatTextView != null) {
                val params = appCompatTextView.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                appCompatTextView.layoutParams = params
                appCompatTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    /**
     * Asks for microphone access only when it is not yet granted. The request is asynchronous, so
     * openDevice goes on to open the reader before the user has answered.
     */
    private fun checkRecordPermission() {
        val REQUEST_ID = 123
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.RECORD_AUDIO
                ), REQUEST_ID
            )
        }
    }

    /**
     * Mirrors onResume. After unregistering the receivers, it closes the reader only when it is
     * connected and of the audio type, so an audio reader is open only while the activity is in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(m_headsetReceiver)
        unregisterReceiver(m_noisyAudioStreamReceiver)
        if (m_scra?.isDeviceConnected() == true && m_connectionType == MTConnectionType.Audio) m_scra?.closeDevice()
    }

    /**
     * Both receivers registered in onResume are unregistered in onPause. The reader is closed
     * before super.onDestroy.
     */
    override fun onDestroy() {
        // Closes any connected reader, whatever its connection type, unlike onPause, which also
        // checks for audio.
        if (m_scra?.isDeviceConnected() == true) {
            m_scra?.closeDevice()
        }
        super.onDestroy()
    }

    /**
     * Card fields parsed by getCardInfo. Year and month are the two-digit strings cut from the
     * expiry part of track 2; onCardDataReceived later passes them through toInt.
     */
    data class CardInfo(
        var number: String = "",
        var expiryYear: String = "",
        var expiryMonth: String = "",
    )

    /**
     * Reads the key serial number and the encrypted track 2 from the reader, derives the session
     * key from the base key and the KSN, and triple-DES decrypts the track. Returns null when
     * there is no reader or no derived key. Any exception, from hex conversion, decryption or
     * parsing, shows the card-reading error dialog and returns null.
     */
    private fun getCardInfo(): CardInfo? {
        try {
            val scra = m_scra ?: return null
            val ksnHex = scra.getKSN()
            val encryptedTrack = scra.getTrack2()

            val ipek = Dukpt.toByteArray(System.getProperty("charge.dukpt.ipek") ?: "YOUR_DUKPT_KEY_HEX")
            val ksn = Dukpt.toByteArray(ksnHex)
            val encryptedTrack2Data = Dukpt.toByteArray(encryptedTrack)
            val initialKey = Dukpt.computeKey(ipek, ksn)
            if (initialKey == null) {
                return null
            }
            val decryptedBytes = Dukpt.decryptTripleDes(initialKey, encryptedTrack2Data)
            // Framing characters are stripped before splitting. For the text "1234=5607rest", the
            // split gives number "1234", year "56" and month "07". dropLastWhile removes trailing
            // empty parts, so "1234=" leaves one element, data[1] throws, and the catch below
            // handles it.
            val decryptedString = String(decryptedBytes)
                .replace(";", "")
                .replace("?", "")
                .replace(">", "")
                .replace("<", "")
            val data = decryptedString.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val accountNum: String = data[0]
            val expiration: String = data[1]
            val expirationYear: String = expiration.substring(0, 2)
            val expirationMonth: String = expiration.substring(2, 4)
            return CardInfo(
                number = accountNum,
                expiryYear = expirationYear,
                expiryMonth = expirationMonth

            )
        } catch (e: Exception) {
            showError(getString(R.string.error), getString(R.string.error_card_reading))
        }
        return null
    }

    /**
     * Configures the reader with the current connection type, an empty address and retry on, then
     * opens it. Returns 0 when a reader object exists and -1 when m_scra is null. A 0 only means
     * the open was requested; connection outcomes are reported through the handler as state
     * messages.
     */
    fun openDevice(): Long {
        Log.i("SCRA", "SCRADevice openDevice")
        checkRecordPermission()
        if (m_scra != null) {
            m_scra?.setConnectionType(m_connectionType)
            m_scra?.setAddress("")
            m_scra?.setConnectionRetry(true)
            m_scra?.openDevice()
            return 0
        }
        return -1
    }

    /**
     * getCardInfo reads the values from the reader itself and runs before the screen check, so
     * decryption, and any error dialog, happens on every screen. The widget is filled only when
     * the framed fragment is a PaymentFragment and parsing succeeded. toInt throws on non-digit
     * text, and SCRAHandlerCallback catches that and shows an error.
     */
    private fun onCardDataReceived(cardData: IMTCardData) {
        val cardInfo = getCardInfo()
        when (val fragment = supportFragmentManager.findFragmentById(R.id.framelayout)) {
            is PaymentFragment -> {
                if (cardInfo != null) {
                    val cardInputWidget = findViewById<CardInputWidget>(R.id.cardInputWidget)
                    cardInputWidget?.let {
                        cardInputWidget.setCardNumber(cardInfo.number)
                        cardInputWidget.setExpiryDate(
                            cardInfo.expiryMonth.toInt(),
                            cardInfo.expiryYear.toInt()
                        )
                    }
                }
            }
        }
    }

    private fun onDeviceExtendedResponse(data: String) {

    }

    /**
     * Toasts only for the not-ready and error states; every other card-data state is ignored.
     */
    private fun onCardDataStateChanged(cardDataState: MTCardDataState) {
        when (cardDataState) {
            MTCardDataState.DataNotReady -> {
                toast("Card Data Not Ready")
            }

            MTCardDataState.DataError -> {
                toast("Card Data Error")
            }

            else -> {}
        }

    }

    /**
     * setState already toasts the name of the new state, so an Error produces two toasts: the
     * generic error string and then this message.
     */
    private fun onDeviceStateChanged(deviceState: MTConnectionState) {
        setState(deviceState)

        when (deviceState) {
            MTConnectionState.Error -> {
                toast("Device State Error")
            }

            MTConnectionState.Disconnected -> {
                val type = MTConnectionType.Audio
            }

            else -> {}
        }
    }

    /**
     * The handler runs on the main looper, so runOnUiThread here executes the toast immediately
     * rather than posting it.
     */
    private fun updateConnectionState(id: Int) {
        runOnUiThread {
            toast(id)
        }
    }

    /**
     * Maps each known state to its string resource. Any other state value falls back to the error
     * string.
     */
    private fun updateDisplay() {
        runOnUiThread(Runnable {
            when (m_connectionState) {
                MTConnectionState.Disconnected -> updateConnectionState(R.string.disconnected)
                MTConnectionState.Connected -> updateConnectionState(R.string.connected)
                MTConnectionState.Error -> updateConnectionState(R.string.error)
                MTConnectionState.Connecting -> updateConnectionState(R.string.connecting)
                MTConnectionState.Disconnecting -> updateConnectionState(R.string.disconnecting)
                else -> updateConnectionState(R.string.error)
            }
        })
    }

    /**
     * The only writer of m_connectionState. Every reported state both updates the field and shows
     * a toast.
     */
    private fun setState(deviceState: MTConnectionState) {
        m_connectionState = deviceState
        updateDisplay()
    }

    /**
     * Uses the same return codes as openDevice: 0 when a reader object exists, -1 when m_scra is
     * null.
     */
    fun closeDevice(): Long {
        Log.i("SCRA", "SCRADevice closeDevice")
        if (m_scra != null) {
            m_scra?.closeDevice()
            return 0
        }
        return -1
    }

    /**
     * Shows a coloured Snackbar on the drawer layout unless a banner is already showing; in that
     * case the call is dropped, not queued. The colour arguments are resource ids, resolved with a
     * null theme. snackBar keeps the last banner so that hideNotificationBanner can dismiss it.
     */
    fun showNotificationBanner(
        message: String,
        actionMessage: String = "",
        hasAction: Boolean = false,
        @ColorRes backgroundColor: Int = R.color.red,
        @ColorRes actionTextColor: Int = R.color.white,
        @ColorRes textColor: Int = R.color.white,
        @com.google.android.material.snackbar.BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
        listener: (() -> Unit)? = null,
    ) {
        if (!isSnackBarDisplayed) {
            snackBar = Snackbar.make(binding.drawerLayout, message, duration)
                .setBackgroundTint(
                    ResourcesCompat.getColor(
                        resources,
                        backgroundColor,
                        null
                    )
                )
                .setActionTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        actionTextColor,
                        null
                    )
                )
                .setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        textColor,
                        null
                    )
                )

            if (hasAction) {
                // The action hides its own button, runs the listener and clears the flag. Snackbar
                // then dismisses itself, and onDismissed clears the flag again.
                snackBar?.setAction(actionMessage) {
                    it.isVisible = false

                    listener?.invoke()

                    isSnackBarDisplayed = false
                }
            }

            snackBar?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    isSnackBarDisplayed = false
                }

                override fun onShown(sb: Snackbar?) {
                    isSnackBarDisplayed = true
                }
            })

            snackBar?.show()
        }
    }

    /**
     * Does nothing when no banner was ever built. Dismissing fires onDismissed, which clears
     * isSnackBarDisplayed.
     */
    fun hideNotificationBanner() {
        snackBar?.dismiss()
    }

    /**
     * The dialog is tagged with InformationDialog's qualified class name in the fragment manager.
     */
    private fun showError(title: String, message: String) {
        InformationDialog.newInstance(
            title,
            message
        ).show(supportFragmentManager, InformationDialog::class.qualifiedName)
    }

    /**
     * Uses the standard extras of the headset-plug broadcast: "state" 1 means plugged in and
     * "microphone" 1 means the headset has a mic. Only a plugged headset with a mic opens the
     * reader; openDevice returns nonzero only when m_scra is null, and then an error dialog shows.
     * A null action makes the !! throw, and the empty catch swallows that and any other exception.
     */
    inner class HeadSetBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action: String = intent.action!!
                if (action.compareTo(Intent.ACTION_HEADSET_PLUG) == 0) {
                    val headSetState = intent.getIntExtra("state", 0)
                    if (headSetState == 1 && intent.getIntExtra("microphone", 0) == 1) {
                        if (openDevice() != 0L)  {
                            showError(getString(R.string.error), getString(R.string.error_failed_connection_device))
                        }
                    } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.getAction()) {
                        if (m_connectionType == MTConnectionType.Audio) {
                            if (m_scra?.isDeviceConnected() == true) {
                                closeDevice()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The platform sends this broadcast when audio output is about to change, such as when a wired
     * headset is pulled. A connected audio reader is then closed, so the reader does not stay open
     * on a jack that is no longer there.
     */
    inner class NoisyAudioStreamReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                if (m_connectionType == MTConnectionType.Audio) {
                    if (m_scra?.isDeviceConnected() == true) {
                        closeDevice()
                    }
                }
            }
        }
    }

    /**
     * Routes reader messages by their what code to the matching handler; unknown codes are only
     * logged. A wrong obj type fails the cast, and that, like any handler exception, shows the
     * card-reading error dialog. Returning true marks every message as handled, so the Handler's
     * own handleMessage never sees them.
     */
    private inner class SCRAHandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            try {
                val TAG = "TAG"
                Log.i(TAG, "*** Callback " + msg.what)
                // MagTek SCRA event codes
                when (msg.what) {
                    206 -> onDeviceExtendedResponse(msg.obj as String)
                    1 -> onCardDataStateChanged(msg.obj as MTCardDataState)
                    2 -> onCardDataReceived(msg.obj as IMTCardData)
                    0 -> onDeviceStateChanged(msg.obj as MTConnectionState)
                }
            } catch (e: Exception) {
                showError(getString(R.string.error), getString(R.string.error_card_reading))
            }
            return true
        }
    }
}
