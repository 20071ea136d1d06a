/*
 * Decides where the app goes on launch. It sets up Hawk and Firebase Analytics, and on a
 * background thread it adds a default tips row to the local database. It then either opens the
 * survey form link or, after 1.5 seconds, routes to the main or login screen. The form path is
 * taken only when the launch intent carried surveyForm = 1 and the three Stripe values are
 * non-empty. goToForm clears StripeManager.isFormPush so the form opens once.
 */
package belvomex.com.charge.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.entities.TF_TIP
import belvomex.com.charge.data.database.entities.TaxesFeesItem
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.data.database.room.dao.TaxesFeesItemDao
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.ui.login.activities.LoginActivity
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Hawk.init(this).build()

        FirebaseAnalytics.getInstance(this)

        if (intent.extras != null) {
            // Bundle.getInt returns 0 for a missing key, so only an explicit value of 1 sets the
            // flag.
            if (intent.extras!!.getInt("surveyForm") == 1) {
                StripeManager.getInstance().isFormPush = true
            }
        }

        // The seeding is not awaited, so the routing below never waits for it.
        doAsync {
            val taxesFeesItemDao: TaxesFeesItemDao = getDatabase(applicationContext).taxesFeesItemDao()

            // Inserts only into an empty table, so repeated launches do not add duplicate tip
            // rows.
            if (taxesFeesItemDao.getAll().isEmpty())
                taxesFeesItemDao.insert(TaxesFeesItem("Tips", TF_TIP, 0))
        }

        // The form path requires the flag and the three Stripe values but not the email.
        if (StripeManager.getInstance().isFormPush && PrefsModels.stripeAccessToken != "" && PrefsModels.stripeAccountId != "" && PrefsModels.stripePublishableKey != "") {
            goToForm()
        } else {
            val handler = Handler(Looper.getMainLooper())
            // Runs on the main looper after 1500 ms, so the layout set inside is visible only
            // briefly before navigation.
            handler.postDelayed({
                setContentView(R.layout.activity_splashscreen)

                // All four values must be non-blank. For example, an email of "  " sends the user
                // to login.
                if (PrefsModels.stripeAccessToken.isNotBlank() && PrefsModels.stripeAccountId.isNotBlank() && PrefsModels.stripePublishableKey.isNotBlank() && PrefsModels.email.isNotBlank()) {
                    startActivity<MainActivity>()
                    StripeManager.getInstance().stripeInit(applicationContext)
                } else {
                    startActivity<LoginActivity>()
                }

                // Removes the splash screen from the back stack after routing.
                finish()

            }, 1500)
        }
    }


    private fun goToForm() {
        if (StripeManager.getInstance().isFormPush && PrefsModels.stripeAccessToken != "" && PrefsModels.stripeAccountId != "" && PrefsModels.stripePublishableKey != "") {
            // Resetting the flag before launching stops a later start of this activity from
            // reopening the form.
            StripeManager.getInstance().isFormPush = false
            val url: String = StripeManager.getInstance().formUrl
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                // On success the splash is not finished here.
                startActivity(intent)
            } catch (ex: Exception) {
                // No app can open the form link, so continue to the normal start screen.
                if (PrefsModels.email.isNotBlank()) {
                    // Only the email is checked here because the Stripe values were already
                    // checked above.
                    startActivity<MainActivity>()
                    StripeManager.getInstance().stripeInit(applicationContext)
                } else {
                    startActivity<LoginActivity>()
                }
                finish()
            }
        }
    }

}
