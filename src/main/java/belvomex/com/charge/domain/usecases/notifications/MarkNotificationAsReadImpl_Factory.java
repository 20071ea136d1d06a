/*
 * Builds MarkNotificationAsReadImpl objects for Dagger, each holding a NotificationsRepository.
 * Only the repository Provider is stored. get resolves it on every call and hands the result to
 * newInstance, which invokes the constructor without further checks.
 */
package belvomex.com.charge.domain.usecases.notifications;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsRepository;

import javax.inject.Provider;

public final class MarkNotificationAsReadImpl_Factory implements Factory<MarkNotificationAsReadImpl> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public MarkNotificationAsReadImpl_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public MarkNotificationAsReadImpl get() {
    // A new MarkNotificationAsReadImpl comes back on every call; whether the repository is shared
    // depends on how the Provider is scoped.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static MarkNotificationAsReadImpl_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new MarkNotificationAsReadImpl_Factory(notificationsRepositoryProvider);
  }

  public static MarkNotificationAsReadImpl newInstance(
      NotificationsRepository notificationsRepository) {
    return new MarkNotificationAsReadImpl(notificationsRepository);
  }
}
