/*
 * Streams the current list of charge notifications and marks one notification as read, returning a
 * Result with the notification or the failure.
 */
package belvomex.com.charge.data.repositories.notifications.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import kotlinx.coroutines.flow.Flow

interface NotificationsDataSource {
	val notifications: Flow<List<ChargeNotification>>
	suspend fun markNotificationAsRead(notification: ChargeNotification): Result<ChargeNotification>
}
