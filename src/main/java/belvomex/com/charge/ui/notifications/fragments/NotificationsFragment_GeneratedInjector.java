/*
 * Declares the call that injects a NotificationsFragment's members.
 */
package belvomex.com.charge.ui.notifications.fragments;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
