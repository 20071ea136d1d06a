/*
 * Fills one notification row with the unread dot, title and message, and sends a tap anywhere on
 * the row to the listener with that notification.
 */
package belvomex.com.charge.ui.notifications.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.databinding.ItemNotificationsBinding

class NotificationsViewHolder(
    val binding: ItemNotificationsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        chargeNotification: ChargeNotification,
        listener: (chargeNotification: ChargeNotification) -> Unit
    ) {
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
        // between read and unread items.
        binding.dotIndicator.visibility = if (chargeNotification.read) View.INVISIBLE else View.VISIBLE
        binding.notificationTitle.text = chargeNotification.title
        binding.notificationDescriptionText.text = chargeNotification.message

        // Set again on every bind because holders are recycled across positions and must report
        // their current notification.
        binding.root.setOnClickListener {
            listener(chargeNotification)
        }
    }
}
