/*
 * Suspending contract that takes one notification and returns a notification inside a Result.
 */
package belvomex.com.charge.domain.usecases.notifications.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification

interface MarkNotificationAsRead {

    suspend operator fun invoke(notification: ChargeNotification): Result<ChargeNotification>
}
