/*
 * Fetches charge notifications and marks one as read through the remote service, turning HTTP
 * responses into either a list flow or a Result.
 */
package belvomex.com.charge.data.repositories.notifications

import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.data.repositories.network.api.services.HerokuService
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class NotificationsRemoteDataSource @Inject constructor(
    private val chargeApi: HerokuService
) : NotificationsDataSource {

    /**
     * Read once when the instance is built, so a token stored afterwards is not picked up by this
     * instance.
     */
    private val authHeader: String = PrefsModels.bearerStripeAccessToken

    /**
     * Cold flow: each collection sends a new request, and an unsuccessful response completes it
     * without emitting anything.
     */
    override val notifications: Flow<List<ChargeNotification>> = flow {
        val response =
            chargeApi.getNotifications(authorization = authHeader)
        if (response.isSuccessful) {
            emit(response.body() ?: emptyList())
        }
    }

    override suspend fun markNotificationAsRead(notification: ChargeNotification): Result<ChargeNotification> {
        val response =
            chargeApi.markNotificationAsRead(
                authHeader = authHeader,
                notificationUUID = notification.uuid
            )
        return if (response.isSuccessful) {
            // A successful response with no body still counts as a failure, carrying an Error with
            // no message.
            response.body()?.let { Result.success(it) } ?: Result.failure(Error())
        } else {
            Result.failure(Error(response.errorBody()?.string()))
        }
    }
}
