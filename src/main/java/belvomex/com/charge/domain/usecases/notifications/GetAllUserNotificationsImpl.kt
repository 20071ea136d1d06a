/*
 * Turns the repository's notification flow into a single Result by collecting it to completion.
 * The last list emitted wins, and an upstream error turns the result into a failure.
 */
package belvomex.com.charge.domain.usecases.notifications

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsRepository
import belvomex.com.charge.domain.usecases.notifications.interfaces.GetAllUserNotifications

import javax.inject.Inject

import kotlinx.coroutines.flow.catch

class GetAllUserNotificationsImpl @Inject constructor(private val notificationsRepository: NotificationsRepository): GetAllUserNotifications {
    override suspend fun invoke(): Result<List<ChargeNotification>> {
        // Stays a failure with a bare Error when the flow completes without emitting anything.
        var notifications: Result<List<ChargeNotification>> = Result.failure(Error())
        // catch only sees exceptions from upstream of it, and it stores the failure instead of
        // rethrowing.
        notificationsRepository.notifications
            .catch { ex -> notifications = notifyError(ex) }
            .collect { list -> notifications = Result.success(list)  }
        // Reached only after collect returns, which needs the flow to complete.
        return notifications
    }

    private fun notifyError(ex: Throwable): Result<List<ChargeNotification>> {
        return Result.failure(ex)
    }
}
