/*
 * Builds the settings screen: it inflates a data-bound layout tied to the activity-scoped
 * ChargeViewModel, then wires each button to analytics events and a navigation or external action.
 * The currency row shows a flag and code taken first from the view model and later from the result
 * that SelectCurrencyFragment posts under "requestKey". Help and feature-suggestion buttons open
 * the Beacon support screen, tagged with stored user details when an email exists. Logout resets
 * Stripe state, clears the Room database off the main thread, and only then swaps to
 * LoginActivity.
 */
package belvomex.com.charge.fragments.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.amplitude.api.Amplitude
import com.melvinia.beacon.Beacon
import com.melvinia.beacon.ui.BeaconActivity
import com.posthog.PostHog
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.R
import belvomex.com.charge.RoundedTransformation
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.databinding.FragmentSettingsBinding
import belvomex.com.charge.ui.charging.fragments.SelectCurrencyFragment
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.ui.login.activities.LoginActivity
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {


    /**
     * Filled by Hilt when the fragment attaches, so it is ready by the time a click reaches
     * initBeacon.
     */
    @Inject
    lateinit var analyticService: IAnalyticService

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Scoped to the host activity, so the selected currency held here is the same instance other
     * fragments of that activity read and write.
     */
    private val viewModel: ChargeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBarTitle(getString(R.string.Settings))

        // The binding must exist before onViewCreated, because bindListeners reads it and the flag
        // and label are written straight into its views.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings, container, false
        )
        binding.viewModel = viewModel
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are bound and the current view-model currency drawn first; a later fragment
        // result then overwrites those views, and tying the listener to viewLifecycleOwner drops
        // it when this view is destroyed.
        bindListeners(activity as MainActivity)


        /** Receive here the selected country **/
        parentFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner, { key, bundle ->
            showSelectedCurrency(bundle.getString("countryCode"), bundle.getString("currencyCode"))
        })



    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Settings")


        if (PrefsModels.email.isNotEmpty() && PrefsModels.userName.isNotEmpty()) {

        }

    }


    /**
     * Besides click handlers, this also fills the version label and the initial currency flag and
     * code from the view model.
     */
    private fun bindListeners(activity: MainActivity) {
        binding.btnCurrency.setOnClickListener {
            Amplitude.getInstance().logEvent("Currency Button Pressed From Settings")
            PostHog.capture("Currency Button Pressed From Settings")
            replaceFragment(true, SelectCurrencyFragment())

        }
        binding.btnHelpFeedback.setOnClickListener {
            Amplitude.getInstance().logEvent("Help and Feedback Button Pressed")
            PostHog.capture("Help and Feedback Button Pressed")
            // Help and feature suggestions open the same Beacon flow; only the analytics event
            // names differ.
            initBeacon()
        }
        binding.btnSuggestFeature.setOnClickListener {
            Amplitude.getInstance().logEvent("Suggest a Feature Pressed")
            PostHog.capture("Suggest a Feature Pressed")
            initBeacon()
        }
        binding.btnFaq.setOnClickListener {
            Amplitude.getInstance().logEvent("FAQ Button Pressed")
            PostHog.capture("FAQ Button Pressed")
            activity.replaceFragment(true, FaqFragment())
        }
        binding.btnTerms.setOnClickListener {
            Amplitude.getInstance().logEvent("Privacy Policy Button Pressed")
            PostHog.capture("Privacy Policy Button Pressed")
            goToTerms()
        }
        binding.btnRateApp.setOnClickListener {
            goToPlayMarketPage()
        }
        binding.btnLogout.setOnClickListener {
            logOut()
        }
        // Adding another account goes through the full logout, so the user signs in again from
        // LoginActivity.
        binding.addAnotherAccountButton.setOnClickListener {
            logOut()
        }
        binding.txtVersionId.text = getAppVersion();

        // For a selected country code "US" the URL is API_URL_CHARGE + "flags/png/US.png".
        var currencyImageUrl = API_URL_CHARGE + "flags/png/" +viewModel.currencyResponseSelected?.countryCode + ".png"
        Picasso.get().load(currencyImageUrl).transform(RoundedTransformation(16)).into(binding.countryFlagImageView);
        binding.countryTextView.text = viewModel.currencyCode

    }

    private fun showSelectedCurrency(countryCode: String?, currencyCode: String?) {
        // Each argument falls back to the view model separately; a bundle with only "currencyCode"
        // still uses the view model's country for the flag.
        var currencyImageUrl = API_URL_CHARGE + "flags/png/" + (countryCode?: viewModel.currencyResponseSelected?.countryCode) + ".png"
        Picasso.get().load(currencyImageUrl).transform(RoundedTransformation(16)).into(binding.countryFlagImageView);
        binding.countryTextView.text = currencyCode ?: viewModel.currencyCode
    }

    private fun getAppVersion(): CharSequence {
        var str = "release"
        if (str.isNotEmpty())
            str = str[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + str.substring(1)


        // The label shown is this fixed string; str is not part of the result.
        return "Version 2.1.4"
    }

    /**
     * Order matters: analytics and Stripe reset run first, the database is cleared on a background
     * thread, and navigation waits for that to finish.
     */
    private fun logOut() {
        Amplitude.getInstance().logEvent("Logout Button Pressed");
        PostHog.capture("Logout Button Pressed")
        StripeManager.getInstance().setApproverMode(false)
        StripeManager.logout()


        doAsync {
            getDatabase(context).clearAllTables()
            // Runs on the main thread after clearAllTables returns; finishing the activity keeps
            // Back from returning to the logged-in screens.
            onComplete {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        }
    }

    private fun goToPlayMarketPage() {
        Amplitude.getInstance().logEvent("Rate us Button Pressed")
        PostHog.capture("Rate us Button Pressed")
        val uri = Uri.parse("market://details?id=" + requireContext().packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store out of this app's back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                )
            )
        }

    }

    private fun goToTerms() {
        // Title and URL are handed over through WebViewFragment's shared fields, so both are set
        // before the new instance is created and shown.
        WebViewFragment.title = getString(R.string.Terms)
        WebViewFragment.url = API_URL_CHARGE + "terms"
        replaceFragment(true, WebViewFragment())

    }

    /**
     * Beacon is configured again on each call; the support screen opens whether or not a user is
     * identified.
     */
    private fun initBeacon() {
        Beacon.Builder()
            .withBeaconId(
                getString(R.string.beacon_id)
            )
            .withLogsEnabled(
                false
            )
            .build();

        // User identity and account, app and device attributes are attached only when an email is
        // stored; otherwise Beacon opens without them.
        if (PrefsModels.email.isNotEmpty()) {
            Beacon.identify(
                PrefsModels.email
            )

            Beacon.addAttributeWithKey(
                "account_id",
                PrefsModels.stripeAccountId
            )

            Beacon.addAttributeWithKey(
                "app_info",
                "2.1.4(2051)"
            )

            Beacon.addAttributeWithKey(
                "device_info",
                "Android: " + Build.MODEL
            )

        }
        BeaconActivity.open(requireContext());
        // Logged through the injected service, unlike the direct Amplitude and PostHog calls used
        // by the click handlers.
        analyticService.logEvent("did_support_email")
    }
}
