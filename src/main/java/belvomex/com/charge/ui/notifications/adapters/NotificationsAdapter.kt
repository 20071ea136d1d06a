/*
 * Feeds a fixed list of ChargeNotification items into a RecyclerView. Each row is inflated from
 * item_notifications through data binding and wrapped in a NotificationsViewHolder. On bind, the
 * holder gets the notification at that position together with the one click listener shared by all
 * rows. The item count comes straight from the list's size.
 */
package belvomex.com.charge.ui.notifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import belvomex.com.charge.R
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.databinding.ItemNotificationsBinding

class NotificationsAdapter(
    private val notifications: List<ChargeNotification>,
    private val listener: (chargeNotification: ChargeNotification) -> Unit
) : RecyclerView.Adapter<NotificationsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: ItemNotificationsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_notifications,
                parent,
                false
            )
        return NotificationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so this index stays in range.
        val notification = notifications[position]
        holder.bind(notification, listener)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }
}
