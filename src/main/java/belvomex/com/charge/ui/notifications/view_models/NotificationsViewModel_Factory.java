/*
 * Builds NotificationsViewModel objects from two use cases: the factory stores a provider for
 * GetAllUserNotifications and one for MarkNotificationAsRead, and get draws one value from each
 * and hands both to newInstance, which calls the constructor.
 */
package belvomex.com.charge.ui.notifications.view_models;

import dagger.internal.Factory;

import belvomex.com.charge.domain.usecases.notifications.interfaces.GetAllUserNotifications;
import belvomex.com.charge.domain.usecases.notifications.interfaces.MarkNotificationAsRead;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<GetAllUserNotifications> getAllUserNotificationsProvider;

  private final Provider<MarkNotificationAsRead> markNotificationAsReadProvider;

  public NotificationsViewModel_Factory(
      Provider<GetAllUserNotifications> getAllUserNotificationsProvider,
      Provider<MarkNotificationAsRead> markNotificationAsReadProvider) {
    this.getAllUserNotificationsProvider = getAllUserNotificationsProvider;
    this.markNotificationAsReadProvider = markNotificationAsReadProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Java evaluates these arguments left to right, so the GetAllUserNotifications provider is
    // asked before the MarkNotificationAsRead one, and every call yields a new view model.
    return newInstance(getAllUserNotificationsProvider.get(), markNotificationAsReadProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<GetAllUserNotifications> getAllUserNotificationsProvider,
      Provider<MarkNotificationAsRead> markNotificationAsReadProvider) {
    return new NotificationsViewModel_Factory(getAllUserNotificationsProvider, markNotificationAsReadProvider);
  }

  /**
   * The two parameters have different types, so a mix-up in their order fails to compile rather
   * than running with swapped use cases.
   */
  public static NotificationsViewModel newInstance(GetAllUserNotifications getAllUserNotifications,
      MarkNotificationAsRead markNotificationAsRead) {
    return new NotificationsViewModel(getAllUserNotifications, markNotificationAsRead);
  }
}
