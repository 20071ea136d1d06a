/*
 * Launches the app from its launcher under Robolectric against the local server that the companion
 * starts once for the class. With nothing stored, the splash screen leads to the login screen and
 * the database holds one row, named Tips. After a sign-in has stored credentials, a second launch
 * leads to the main screen with the charge fragment in its container and the drawer's navigation
 * view present.
 */
package belvomex.com.charge

import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.ui.charging.fragments.ChargeFragment
import belvomex.com.charge.ui.login.activities.LoginActivity
import host.Device
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the splash screen seeds the Tips row and routes to the login or the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Device.server()
        }
    }

    @Test
    fun withNothingStoredTheAppOpensTheLoginScreenAndSeedsTheTipsRow() {
        val screen = Device.startFromLauncher()

        assertTrue(screen is LoginActivity)
        // The DAO is read on a one-off background executor rather than the main thread, and get()
        // blocks the test until the names come back.
        val rows = Executors.newSingleThreadExecutor().submit<List<String>> {
            getDatabase(screen).taxesFeesItemDao().getAll().map { it.name }
        }.get()
        assertEquals(listOf("Tips"), rows)
    }

    @Test
    fun withCredentialsStoredTheAppOpensTheMainScreenOnTheChargeScreen() {
        Device.signIn(Device.startFromLauncher(), R.id.btnStripeCreate)

        val screen = Device.startFromLauncher() as MainActivity

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.framelayout) is ChargeFragment)
        assertTrue(screen.findViewById<android.view.View>(R.id.nav_view) != null)
    }
}
