/*
 * Shows a list of notifications, driven by a view-state stream from a view model scoped to the
 * hosting activity. onCreateView inflates the data-binding layout. onViewCreated wires the binding
 * and starts collecting states, and each onResume asks the view model to reload. Each state goes
 * to a handler that fills the recycler unread-first, shows the empty placeholder, or shows a retry
 * banner. Tapping a row stores the selection in the shared view model and replaces this screen
 * with a details fragment.
 */
package belvomex.com.charge.ui.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.amplitude.api.Amplitude
import com.posthog.PostHog
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.databinding.FragmentNotificationsBinding
import belvomex.com.charge.ui.notifications.adapters.NotificationsAdapter
import belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel
import belvomex.com.charge.ui.notifications.view_states.NotificationsViewState
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.getMainActivity
import belvomex.com.charge.utils.replaceFragment

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view and is shared
     * with other fragments of that activity.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNotificationsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_notifications, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Bound expressions that observe lifecycle-aware data only update once a lifecycle owner
        // is set.
        binding.lifecycleOwner = viewLifecycleOwner
        actionBarTitle(this.getString(R.string.notifications_notifications_main_title_text))
        bindObservables()
        // Fires every time the view is created, including when the fragment returns from the back
        // stack.
        Amplitude.getInstance().logEvent("Notification Button Pressed")
        PostHog.capture("Notification Button Pressed")
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from details or from the background refreshes
        // the list.
        viewModel.initView()
    }

    private fun bindObservables() {
        // Tied to the view lifecycle, so collection pauses while the view is not resumed and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.viewState.collect { event ->
                handleViewState(event)
            }
        }
    }

    @VisibleForTesting
    internal fun handleViewState(uiState: NotificationsViewState) {
        // Initial and Loading change nothing on screen.
        when (uiState) {
            is NotificationsViewState.Initial -> return
            is NotificationsViewState.Loading -> handleLoadingViewState()
            is NotificationsViewState.OnNotificationFetched -> handleNotificationsFetched(
                uiState.notifications
            )
            is NotificationsViewState.NotificationsFetchedFailed -> handleFailureFetchingNotifications()
            is NotificationsViewState.OnFilteredNotifications -> handleFilteredNotifications(
                uiState.filteredNotifications
            )
        }
    }

    private fun handleFilteredNotifications(filteredNotifications: List<ChargeNotification>?) {
        // A null filter result is treated as no matches, which shows the empty placeholder.
        handleNotificationsFetched(filteredNotifications ?: emptyList())
    }

    private fun handleNotificationsFetched(notifications: List<ChargeNotification>) {
        if (notifications.isNotEmpty()) {
            // Unread notifications come first
            val sortedByReadOrUnread = notifications.sortedBy { it.read }
            // sortedBy is stable and false sorts before true, so order within each group is kept:
            // [read A, unread B, read C] becomes [B, A, C].
            val adapter =
                NotificationsAdapter(sortedByReadOrUnread, ::onNotificationClicked)
            binding.notificationsRecycler.adapter = adapter
            binding.noNotificationsIcon.visibility = View.GONE
            // The filter stays enabled in both branches, so a filter that matched nothing can
            // still be edited.
            binding.filterEditText.isEnabled = true
            binding.noNotificationsText.visibility = View.GONE
        } else {
            handleEmptyNotifications()
        }
    }

    @VisibleForTesting
    internal fun onNotificationClicked(chargeNotification: ChargeNotification) {
        // The selection is stored before navigating away.
        viewModel.setSelectedNotification(chargeNotification)
        val fragment = NotificationDetailsFragment.newInstance(chargeNotification)
        this.replaceFragment(true, fragment)
    }

    private fun handleEmptyNotifications() {
        // Dropping the adapter clears rows left from an earlier result.
        binding.notificationsRecycler.adapter = null
        binding.filterEditText.isEnabled = true
        binding.noNotificationsIcon.visibility = View.VISIBLE
        binding.noNotificationsText.visibility = View.VISIBLE
    }

    private fun handleLoadingViewState() {

    }

    private fun handleFailureFetchingNotifications() {
        // The retry action calls initView again, which re-runs the fetch.
        getMainActivity().showNotificationBanner(
            getString(R.string.generic_network_error),
            getString(R.string.retry_action),
            true,
            listener = viewModel::initView
        )
    }
}
