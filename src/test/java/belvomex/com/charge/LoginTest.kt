/*
 * Exercises the login screen under Robolectric: the connect and create flows through a WebView
 * against the shared test server, the terms link, the offline notice and the approval mode reached
 * by tapping the title. Approval tests store a PIN in Hawk under "ApprovalPinPassword" and tap the
 * title LoginFragment.REQUIRED_TOUCHES_APPROVAL_MODE times. They then type into ApprovedModeDialog
 * and read the InformationDialog that follows, both found through LoginFragment's child fragment
 * manager. Results are checked through PrefsModels, StripeManager's approval flag, the server
 * state and the activity Device.next reports as started after a given one.
 */
package belvomex.com.charge

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.fragments.PaymentFragment
import belvomex.com.charge.ui.login.WebViewFragment
import belvomex.com.charge.ui.login.activities.LoginActivity
import belvomex.com.charge.ui.login.dialogs.ApprovedModeDialog
import belvomex.com.charge.ui.login.fragments.LoginFragment
import belvomex.com.charge.ui.utils.InformationDialog
import com.google.android.material.navigation.NavigationView
import com.orhanobut.hawk.Hawk
import com.stripe.android.view.CardInputWidget
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J2 (log in, create account) and J3 (approval mode), from the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Device.server()
        }

        /** The approval PIN as the stored setting holds it (StripeManager reads it from Hawk). */
        const val PIN = "2468"
    }

    /**
     * The fragment in login_fragment_container: LoginFragment at first, and WebViewFragment once
     * the connect button has been pressed.
     */
    private fun loginFragment(login: Activity) =
        (login as FragmentActivity).supportFragmentManager.findFragmentById(R.id.login_fragment_container)

    /**
     * Searches the whole window's view tree; the connect, create and terms pages all load into
     * this WebView.
     */
    private fun webView(login: Activity) = Device.find(login.window.decorView, WebView::class.java)

    /**
     * Finds only dialogs shown through LoginFragment's child fragment manager. The cast throws if
     * another fragment holds the container, such as the WebViewFragment.
     */
    private fun <T : DialogFragment> dialog(login: Activity, type: Class<T>): T? =
        (loginFragment(login) as LoginFragment).childFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /**
     * All taps run back to back with no settling between them; one settle(200) afterwards lets any
     * dialog appear.
     */
    private fun tapTitle(login: Activity, times: Int) {
        repeat(times) { login.findViewById<View>(R.id.mainTitleTv).performClick() }
        Device.settle(200)
    }

    /** Ten taps on the title, the PIN typed into the dialog, OK; returns the dialog that answers. */
    private fun enterPin(login: Activity, pin: String): InformationDialog {
        // No InformationDialog may be open yet; otherwise the wait below would pass at once on the
        // old one.
        assertNull(dialog(login, InformationDialog::class.java))
        tapTitle(login, LoginFragment.REQUIRED_TOUCHES_APPROVAL_MODE)
        val pinDialog = dialog(login, ApprovedModeDialog::class.java)!!
        pinDialog.requireView().findViewById<EditText>(R.id.pinEditText).setText(pin)
        pinDialog.requireView().findViewById<View>(R.id.btnDialogOkApprover).performClick()
        Device.waitUntil({ dialog(login, InformationDialog::class.java) != null }, 5000)
        return dialog(login, InformationDialog::class.java)!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Connect loads API_URL_CHARGE + "auth", and browsing it against the server stores the demo
     * account's five credentials in PrefsModels. The login activity then finishes with
     * MainActivity next, and a fresh launcher start opens MainActivity directly.
     */
    @Test
    fun logInStoresTheAccountsCredentialsAndTheNextStartOpensTheMainScreen() {
        val login = Device.startFromLauncher()
        login.findViewById<View>(R.id.btnStripeConnect).performClick()
        Device.settle(300)

        val webView = webView(login)
        assertTrue(loginFragment(login) is WebViewFragment)
        assertEquals(API_URL_CHARGE + "auth", webView.url)
        Device.browse(webView, webView.url)

        val demo = Device.server().state().demo()
        assertEquals(demo.accountId, PrefsModels.stripeAccountId)
        assertEquals(demo.accessToken, PrefsModels.stripeAccessToken)
        assertEquals(demo.pk, PrefsModels.stripePublishableKey)
        assertEquals(demo.jwt, PrefsModels.stripeJwtToken)
        assertEquals(demo.email, PrefsModels.email)
        assertTrue(login.isFinishing)
        assertTrue(Device.next(login) is MainActivity)

        assertTrue(Device.startFromLauncher() is MainActivity)
    }

    /**
     * The create button removes the cookie set for API_URL_CHARGE before its page loads. Finishing
     * the page adds exactly one merchant, not the demo one, and its account id becomes the stored
     * one.
     */
    @Test
    fun createAccountClearsTheCookiesAndSignsInANewMerchant() {
        val cookies = CookieManager.getInstance()
        cookies.setCookie(API_URL_CHARGE, "session=old")
        val before = Device.server().state().merchants.size
        val login = Device.startFromLauncher()

        login.findViewById<View>(R.id.btnStripeCreate).performClick()
        Device.settle(300)
        assertNull(cookies.getCookie(API_URL_CHARGE))
        val webView = webView(login)
        // Create uses the same auth page with create=true added as a query parameter.
        assertEquals(API_URL_CHARGE + "auth?create=true", webView.url)
        Device.browse(webView, webView.url)

        val merchants = Device.server().state().merchants
        assertEquals(before + 1, merchants.size)
        assertEquals(merchants.last().accountId, PrefsModels.stripeAccountId)
        assertFalse(merchants.last().demo)
        assertTrue(Device.next(login) is MainActivity)
    }

    @Test
    fun theTermsLinkOpensTheTermsPageAndBackReturnsToTheLogin() {
        val login = Device.startFromLauncher()

        login.findViewById<View>(R.id.termsOfServiceLinkText).performClick()
        Device.settle(300)
        // The terms link loads the URL from R.string.terms_of_service_web_link into the same
        // WebView.
        assertEquals(login.getString(R.string.terms_of_service_web_link), webView(login).url)

        (login as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        Device.settle(200)
        assertTrue(loginFragment(login) is LoginFragment)
        assertEquals("", PrefsModels.stripeJwtToken)
    }

    @Test
    fun withNoNetworkTheLoginScreenSaysSo() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network before launch makes the login screen show a snackbar with
        // the no-connection text.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val login = Device.startFromLauncher()

        val snack = login.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(login.getString(R.string.network_error_no_connection_available), snack.text.toString())
    }

    /**
     * The right PIN shows the confirmation title and sets StripeManager's approval flag. OK then
     * leads to MainActivity, whose drawer hides Payment requests both as a row and as a
     * NavigationView menu item.
     */
    @Test
    fun theRightPinTurnsOnApprovalModeWhichHidesPaymentRequestsFromTheDrawer() {
        Hawk.put("ApprovalPinPassword", PIN)
        val login = Device.startFromLauncher()

        val info = enterPin(login, PIN)
        assertEquals(login.getString(R.string.login_approval_mode_confirmation_dialog_title), text(info.requireView(), R.id.dialogTitle))
        assertTrue(StripeManager.getInstance().isApprovalModeEnabled())
        info.requireView().findViewById<View>(R.id.btnDialogOkApprover).performClick()
        val main = Device.next(login) as MainActivity
        Device.settle(500)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer opens without animation, so isShown can be read after a short settle.
        drawer.openDrawer(GravityCompat.START, false)
        Device.settle(300)

        // The drawer's rows: Transactions shows, Payment requests does not (nor its menu item).
        assertTrue(main.findViewById<View>(R.id.constraintLayout12).isShown)
        assertFalse(main.findViewById<View>(R.id.constraintLayout13).isShown)
        assertFalse(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_payment_requests).isVisible)
    }

    /**
     * A tap count one short of the required number opens no dialog, and one more tap opens it.
     * With nothing stored in Hawk, pressing OK with nothing typed gets the failure title; after
     * PIN is stored, "1357" fails too. The flag stays off and no activity starts.
     */
    @Test
    fun nineTapsNoStoredPinOrAWrongPinLeaveApprovalModeOff() {
        val login = Device.startFromLauncher()
        tapTitle(login, LoginFragment.REQUIRED_TOUCHES_APPROVAL_MODE - 1)
        assertNull(dialog(login, ApprovedModeDialog::class.java))

        // No PIN stored: even an empty PIN is refused.
        tapTitle(login, 1)
        val empty = dialog(login, ApprovedModeDialog::class.java)!!
        empty.requireView().findViewById<View>(R.id.btnDialogOkApprover).performClick()
        Device.waitUntil({ dialog(login, InformationDialog::class.java) != null }, 5000)
        val refused = dialog(login, InformationDialog::class.java)!!
        assertEquals(login.getString(R.string.login_approval_mode_failure_dialog_title), text(refused.requireView(), R.id.dialogTitle))
        refused.requireView().findViewById<View>(R.id.btnDialogOkApprover).performClick()
        Device.settle(200)

        Hawk.put("ApprovalPinPassword", PIN)
        val wrong = enterPin(login, "1357")
        assertEquals(login.getString(R.string.login_approval_mode_failure_dialog_title), text(wrong.requireView(), R.id.dialogTitle))
        wrong.requireView().findViewById<View>(R.id.btnDialogOkApprover).performClick()
        Device.settle(200)
        assertFalse(StripeManager.getInstance().isApprovalModeEnabled())
        assertNull(Device.next(login))
    }

    /**
     * Approval mode goes on first; then the user signs in from the same login activity, which is
     * still open under MainActivity.
     */
    @Test
    fun inApprovalModeAKeyedChargeIsDeclinedLocallyAndLogOutTurnsItOff() {
        Hawk.put("ApprovalPinPassword", PIN)
        val login = Device.startFromLauncher()
        enterPin(login, PIN).requireView().findViewById<View>(R.id.btnDialogOkApprover).performClick()
        Device.next(login)
        // Back on the login screen (it stays open under the main screen), the user signs in.
        val main = Device.signIn(login, R.id.btnStripeCreate) as MainActivity
        val merchant = Device.server().state().merchant(PrefsModels.stripeAccountId)

        // Keys 1, 0, 0, 5 on the keypad, then chargeButton, cardEntryButton and chargeButton again
        // lead to the card widget.
        for (id in listOf(R.id.keyboard1, R.id.keyboard0, R.id.keyboard0, R.id.keyboard5)) main.findViewById<View>(id).performClick()
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.settle(300)
        main.findViewById<View>(R.id.cardEntryButton).performClick()
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.settle(500)
        val widget = main.findViewById<CardInputWidget>(R.id.cardInputWidget)
        (widget.getChildAt(0) as EditText).setText("4242424242424242")
        (widget.getChildAt(1) as EditText).setText("12/30")
        (widget.getChildAt(2) as EditText).setText("123")
        Device.settle(300)
        main.findViewById<View>(R.id.chargeButton).performClick()
        Device.settle(1000)
        // The charge is refused in the app: the PaymentFragment stays on screen.
        assertEquals("Charge declined", ShadowToast.getTextOfLatestToast())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.framelayout) is PaymentFragment)
        // A sum of zero shows that no payment method, payment intent or charge reached the server.
        assertEquals(0, merchant.paymentMethods.size + merchant.paymentIntents.size + merchant.charges.size)

        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        Device.settle(300)
        main.findViewById<View>(R.id.settingsButton).performClick()
        Device.settle(500)
        // Logging out from settings finishes MainActivity, turns approval mode off and leads to
        // LoginActivity.
        main.findViewById<View>(R.id.btnLogout).performClick()
        Device.waitUntil({ main.isFinishing }, 5000)
        assertFalse(StripeManager.getInstance().isApprovalModeEnabled())
        assertTrue(Device.next(main) is LoginActivity)
    }
}
