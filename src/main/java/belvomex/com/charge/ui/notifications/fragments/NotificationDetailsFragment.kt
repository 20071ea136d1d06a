/*
 * Shows one notification's title and message, read from a parcelable in the arguments that
 * newInstance sets. It shares NotificationsViewModel with the host activity, so the read mark and
 * selected notification it reports are visible to other screens in that activity. When the view is
 * created it marks the notification read, binds the texts and passes the notification to the view
 * model. The back arrow removes the fragment and pops the back stack.
 */
package belvomex.com.charge.ui.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.databinding.FragmentNotificationDetailsBinding
import belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel

@AndroidEntryPoint
class NotificationDetailsFragment : Hilt_NotificationDetailsFragment() {

    private lateinit var binding: FragmentNotificationDetailsBinding
    /**
     * activityViewModels scopes the view model to the host activity, not to this fragment.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_details,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before bindUI, so it acts on whatever the view model held before
        // setSelectedNotification is called for this notification.
        viewModel.markNotificationAsRead()
        bindUI()
    }

    private fun bindUI() {
        // Null when the fragment was built without newInstance; then the texts keep their layout
        // values and the view model is not told.
        val notification = arguments?.getParcelable<ChargeNotification>(NOTIFICATION)
        if (notification != null) {
            binding.notificationTitleText.text = notification.title
            binding.notificationMessageText.text = notification.message
            viewModel.setSelectedNotification(notification)
        }

        binding.backArrow.setOnClickListener {
            // The safe calls turn the tap into a no-op once the fragment is detached from its
            // activity.
            activity?.supportFragmentManager?.apply {
                beginTransaction().apply {
                    remove(this@NotificationDetailsFragment)
                    commit()
                }
                popBackStack()
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and bindUI.
         */
        private const val NOTIFICATION = "notification"

        /**
         * Putting the notification in arguments lets it survive fragment recreation, because the
         * system restores the arguments bundle.
         */
        fun newInstance(notification: ChargeNotification): NotificationDetailsFragment {
            return NotificationDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(NOTIFICATION, notification)
                }
            }
        }
    }
}
