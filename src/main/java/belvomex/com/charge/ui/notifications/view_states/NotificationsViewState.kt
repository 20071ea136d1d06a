/*
 * Models the notifications screen states: initial, loading, a fetched list, a fetch failure with
 * no error detail, and a filtered list.
 */
package belvomex.com.charge.ui.notifications.view_states

import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification

interface NotificationsViewState {
    object Initial : NotificationsViewState
    object Loading: NotificationsViewState
    data class OnNotificationFetched(val notifications : List<ChargeNotification>) : NotificationsViewState
    object NotificationsFetchedFailed : NotificationsViewState
    /**
     * Unlike the fetched state, this list may be null.
     */
    data class OnFilteredNotifications(val filteredNotifications: List<ChargeNotification>?): NotificationsViewState
}
