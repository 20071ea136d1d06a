/*
 * Declares the call that injects a NotificationDetailsFragment's members.
 */
package belvomex.com.charge.ui.notifications.fragments;

public interface NotificationDetailsFragment_GeneratedInjector {
  void injectNotificationDetailsFragment(NotificationDetailsFragment notificationDetailsFragment);
}
