/*
 * Loads the user's notifications through a use case, caches them, and publishes screen state as a
 * StateFlow. initView starts the load, which emits Loading and then either the fetched list or a
 * failure state. Filter changes are computed from the cached list without fetching again.
 * markNotificationAsRead sends the notification stored by setSelectedNotification, so that setter
 * must run first.
 */
package belvomex.com.charge.ui.notifications.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.domain.usecases.notifications.interfaces.GetAllUserNotifications
import belvomex.com.charge.domain.usecases.notifications.interfaces.MarkNotificationAsRead
import belvomex.com.charge.ui.notifications.view_states.NotificationsViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationsViewModel
    @Inject
    constructor(
        private val getAllUserNotifications: GetAllUserNotifications,
        private val markNotificationAsRead: MarkNotificationAsRead,
    ) : ViewModel() {
        private val _viewState: MutableStateFlow<NotificationsViewState> =
            MutableStateFlow(NotificationsViewState.Initial)
        val viewState: StateFlow<NotificationsViewState> = _viewState.asStateFlow()

        // Reading this before setSelectedNotification has assigned it throws
        // UninitializedPropertyAccessException.
        private lateinit var selectedNotification: ChargeNotification

        // Holds the full list from the last successful load, and filtering always reads from it,
        // so clearing the filter restores every item.
        var notifications: List<ChargeNotification> = listOf()

        internal fun setViewState(newViewState: NotificationsViewState) {
            _viewState.value = newViewState
        }

        fun setSelectedNotification(notification: ChargeNotification) {
            selectedNotification = notification
        }

        fun initView() {
            loadNotifications()
        }

        private fun loadNotifications() {
            viewModelScope.launch {
                // Loading is emitted before the fetch starts, so observers see it ahead of any
                // result.
                _viewState.emit(NotificationsViewState.Loading)
                runCatching {
                    fetchNotifications().getOrThrow()
                }.onSuccess {
                    // A Result that holds a failure is unwrapped and thrown, so it reaches onFailure
                    // together with any exception thrown by the call.
                    processNotificationsFetched(it)
                }.onFailure {
                    setViewState(NotificationsViewState.NotificationsFetchedFailed)
                }
            }
        }

        private fun processNotificationsFetched(notificationsFetched: List<ChargeNotification>?) {
            // A null payload becomes an empty list, so observers receive a list rather than null.
            notifications = notificationsFetched ?: listOf()
            setViewState(NotificationsViewState.OnNotificationFetched(notifications))
        }

        private suspend fun fetchNotifications(): Result<List<ChargeNotification>> = getAllUserNotifications.invoke()

        fun onNotificationsFilterChanged(filterText: String) {
            viewModelScope.launch {
                // An empty filter re-emits the full cache as OnNotificationFetched rather than
                // OnFilteredNotifications.
                if (filterText.isEmpty()) {
                    setViewState(NotificationsViewState.OnNotificationFetched(notifications))
                    return@launch
                }
                val filtered =
                    notifications.filter {
                        // The match is case-sensitive, and a null title or message counts as no
                        // match. For example, "Pay" matches a title of "Payment due" but not
                        // "payment due".
                        it.title?.contains(filterText) == true || it.message?.contains(filterText) == true
                    }
                setViewState(NotificationsViewState.OnFilteredNotifications(filtered))
            }
        }

        fun markNotificationAsRead() {
            viewModelScope.launch {
                markNotificationAsRead.invoke(
                    notification = selectedNotification,
                )
            }
        }
    }
