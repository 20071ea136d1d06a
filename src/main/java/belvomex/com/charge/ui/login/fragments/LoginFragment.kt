/*
 * Login screen that sends sign-in, account creation and the terms-of-service link to a
 * WebViewFragment placed in the login container, and hides an approval-mode switch behind repeated
 * taps on the title. Title taps are counted up to a threshold, and then a dialog opens whose
 * action calls the view model. The view model's state is observed and turned into a success or a
 * failure dialog. On success, confirming the dialog initialises the Stripe manager and starts
 * MainActivity.
 */
package belvomex.com.charge.ui.login.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentLoginBinding
import belvomex.com.charge.ui.login.WebViewFragment
import belvomex.com.charge.ui.login.dialogs.ApprovedModeDialog
import belvomex.com.charge.ui.login.viewmodels.ApprovalModeActivationSuccess
import belvomex.com.charge.ui.login.viewmodels.LoginViewModel
import belvomex.com.charge.ui.login.viewmodels.LoginViewState
import belvomex.com.charge.ui.utils.InformationDialog

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    private lateinit var binding: FragmentLoginBinding

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Number of title taps since the last alert. It goes back to zero when it reaches
     * REQUIRED_TOUCHES_APPROVAL_MODE, so every tenth tap opens the dialog.
     */
    private var counter = 0


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentLoginBinding>(
            layoutInflater, R.layout.fragment_login, container, false
    )
            .apply {
                // The binding is set inside apply, before onViewCreated runs, so initListeners can
                // read it.
                binding = this
            }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again each time the view is recreated.
        bindObservers()
        initListeners()
    }

    private fun initListeners() {
        PrefsModels.getDistinctId()
        binding.btnStripeConnect.setOnClickListener { _ ->
            Amplitude.getInstance().logEvent("Login Button Pressed")
            PostHog.capture("Login Button Pressed")
            loadWebView(API_URL_CHARGE + "auth")
        }
        binding.btnStripeCreate.setOnClickListener { _ ->
            loadWebView(API_URL_CHARGE + "auth?create=true")
            Amplitude.getInstance().logEvent("Create Account Button Pressed")
            PostHog.capture("Create Account Button Pressed")
            // Clears all WebView cookies after the account-creation web view is queued. Removal
            // runs asynchronously and reports through the callback in removeCookies.
            removeCookies()
        }
        binding.termsOfServiceLinkText.setOnClickListener {
            openTermsOfService()
        }
        binding.mainTitleTv.setOnClickListener {
            // This uses pre-increment. With counter at 9, the tenth tap makes it 10, which equals
            // the constant, so the alert shows and the count resets.
            if (++counter == REQUIRED_TOUCHES_APPROVAL_MODE) {
                showAlert()
                counter = 0
            }
        }
    }

    private fun bindObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, ::handleLoginViewState)
    }

    /**
     * A null state is ignored. Any non-null state other than ApprovalModeActivationSuccess is
     * shown as a failure.
     */
    fun handleLoginViewState(loginViewState: LoginViewState?) {
        when (loginViewState) {
            null -> Unit
            is ApprovalModeActivationSuccess -> showApprovalModeConfirmationDialog()
            else -> showApprovalModeFailureDialog()
        }
    }

    private fun loadWebView(url: String) {
        // The URL is passed to WebViewFragment in its arguments under the key connection_url.
        val bundle = bundleOf("connection_url" to url)
        parentFragmentManager.commit {
            // The back stack entry lets Back return from the web view to the login screen.
            addToBackStack(WebViewFragment::class.java.name)
            setReorderingAllowed(true)
            replace<WebViewFragment>(R.id.login_fragment_container, args = bundle)
        }
    }

    private fun showApprovalModeFailureDialog() {
        InformationDialog.newInstance(
            title = getString(R.string.login_approval_mode_failure_dialog_title),
            text = getString(R.string.login_approval_mode_failure_dialog_text)
        ).show(childFragmentManager, InformationDialog::class.simpleName)
    }

    private fun showApprovalModeConfirmationDialog() {
        InformationDialog.newInstance(
            title = getString(R.string.login_approval_mode_confirmation_dialog_title),
            text = getString(R.string.login_approval_mode_confirmation_dialog_text)
        ).apply {
            setOnClickListener {
                // Stripe is initialised with the application context before MainActivity starts.
                // This runs only when the confirmation dialog's click listener fires.
                StripeManager.getInstance().stripeInit(this@LoginFragment.requireActivity().applicationContext)
                val intent = Intent(this@LoginFragment.requireActivity(), MainActivity::class.java)
                this@LoginFragment.startActivity(intent)
            }
        }.show(childFragmentManager, InformationDialog::class.simpleName)
    }

    private fun removeCookies() {
        // The callback receives whether removal succeeded, and both branches only log.
        CookieManager.getInstance().removeAllCookies {
            if (it) {
                Log.d("Success", "Cookie removed")
            } else {
                Log.d("Error", "Cookie removed")
            }
        }
    }

    private fun showAlert() {
        // The dialog gets a reference to enableApprovalMode. Its outcome comes back through the
        // viewState observer into handleLoginViewState.
        ApprovedModeDialog(viewModel::enableApprovalMode).show(childFragmentManager, ApprovedModeDialog::class.simpleName)
    }

    private fun openTermsOfService() {
        // The terms URL comes from a string resource and opens through the same back-stacked web
        // view path as login.
        val connectionUrl = getString(R.string.terms_of_service_web_link)
        loadWebView(connectionUrl)
    }

    companion object {
        const val REQUIRED_TOUCHES_APPROVAL_MODE = 10
    }
}
