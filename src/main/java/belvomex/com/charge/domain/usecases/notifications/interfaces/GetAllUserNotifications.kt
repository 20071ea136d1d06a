/*
 * Suspending contract that returns the user's charge notifications inside a Result.
 */
package belvomex.com.charge.domain.usecases.notifications.interfaces

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification

interface GetAllUserNotifications {
    suspend operator fun invoke(): Result<List<ChargeNotification>>
}
