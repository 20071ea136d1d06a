/*
 * Marks one notification as read by handing it straight to the notifications repository, with no
 * extra logic here.
 */
package belvomex.com.charge.domain.usecases.notifications

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsRepository
import belvomex.com.charge.domain.usecases.notifications.interfaces.MarkNotificationAsRead

import javax.inject.Inject

class MarkNotificationAsReadImpl @Inject constructor(private val notificationsRepository: NotificationsRepository): MarkNotificationAsRead {
    override suspend fun invoke(notification: ChargeNotification): Result<ChargeNotification> {
        // The repository's Result, success or failure, is returned unchanged to the caller.
        return notificationsRepository.markNotificationAsRead(notification)
    }
}
