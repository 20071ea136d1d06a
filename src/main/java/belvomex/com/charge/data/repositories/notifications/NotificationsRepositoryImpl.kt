/*
 * Wraps the notifications data source so its network work runs on the injected IO dispatcher,
 * passing its results through unchanged.
 */
package belvomex.com.charge.data.repositories.notifications

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsDataSource
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsRepository
import belvomex.com.charge.utils.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject

class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsRemoteDataSource: NotificationsDataSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : NotificationsRepository {


    /**
     * flowOn moves only the upstream request onto ioDispatcher; values are still collected in the
     * caller's context.
     */
    override val notifications: Flow<List<ChargeNotification>> =
        notificationsRemoteDataSource.notifications.flowOn(ioDispatcher)

    override suspend fun markNotificationAsRead(notification: ChargeNotification): Result<ChargeNotification> {
        // Switches to ioDispatcher for the call and returns the Result to the caller's dispatcher.
        return withContext(ioDispatcher) {
            notificationsRemoteDataSource.markNotificationAsRead(notification)
        }
    }
}
