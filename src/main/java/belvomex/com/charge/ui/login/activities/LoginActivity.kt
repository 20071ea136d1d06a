/*
 * Hosts the login screen and adds LoginFragment to its container on first creation. While the
 * activity is resumed, it collects NetworkManager's status flow. Each status updates
 * isNetworkAvailable, and each disconnected status requests an indefinite red snackbar.
 * isSnackBarDisplayed blocks further snackbars from showSnackBarError until the OK action of the
 * current one is tapped.
 */
package belvomex.com.charge.ui.login.activities

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE

import dagger.hilt.android.AndroidEntryPoint

import belvomex.com.charge.R
import belvomex.com.charge.databinding.ActivityLoginBinding
import belvomex.com.charge.ui.login.fragments.LoginFragment
import belvomex.com.charge.utils.network.NetworkManager

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Built lazily on first use, which happens inside bindNetworkManager after setContentView.
     */
    private val networkManager: NetworkManager by lazy { NetworkManager(this) }
    private lateinit var binding: ActivityLoginBinding

    internal var isNetworkAvailable = false
    private var isSnackBarDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startAmplitude()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // LoginFragment, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<LoginFragment>(R.id.login_fragment_container)
            }
        }

        bindNetworkManager()
    }

    private fun bindNetworkManager() {
        // Collection is suspended whenever the activity drops below resumed, so alerts only appear
        // while the screen is in the foreground.
        lifecycleScope.launchWhenResumed {
            networkManager.networkStatus.collect() { status ->
                isNetworkAvailable = status.isConnected()

                if (!isNetworkAvailable) {
                    showNetworkAvailabilityAlert()
                }
            }
        }
    }

    internal fun showNetworkAvailabilityAlert() {
        val message = getString(R.string.network_error_no_connection_available)

        showSnackBarError(message)
    }

    /**
     * Shows a snack bar error. By default this snackbar will be stick on screen forever.
     * A click action could be executing the [listener] in the client classes.
     */
    fun showSnackBarError(message: String, listener: (() -> Unit)? = null) {
        // While a snackbar from here is pending, later messages and their listeners are dropped
        // without being shown.
        if (isSnackBarDisplayed.not()) {
            Snackbar.make(binding.root, message, LENGTH_INDEFINITE)
                .setAction("OK") {
                    // Hides the clicked action view
                    it.visibility = View.GONE
                    listener?.invoke()
                    // Only the action tap clears the flag; a snackbar dismissed any other way
                    // leaves it set.
                    isSnackBarDisplayed = false
                }
                .setBackgroundTint(ResourcesCompat.getColor(resources, R.color.red, null))
                .setActionTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                .show()

            isSnackBarDisplayed = true
        }
    }

    private fun startAmplitude() {
    }
}
