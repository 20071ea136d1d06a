/*
 * Repository-level contract with the same shape as the data source: a notification list stream
 * plus a suspend call that marks one notification as read.
 */
package belvomex.com.charge.data.repositories.notifications.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {
	val notifications: Flow<List<ChargeNotification>>
	suspend fun markNotificationAsRead(notification: ChargeNotification): Result<ChargeNotification>
}
