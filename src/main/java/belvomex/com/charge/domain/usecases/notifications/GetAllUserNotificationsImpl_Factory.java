/*
 * Builds GetAllUserNotificationsImpl objects for Dagger, each wired to a NotificationsRepository.
 * The factory keeps only the repository Provider. get asks that Provider for a repository on each
 * call and passes it to newInstance, which calls the constructor directly.
 */
package belvomex.com.charge.domain.usecases.notifications;

import dagger.internal.Factory;

import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsRepository;

import javax.inject.Provider;

public final class GetAllUserNotificationsImpl_Factory implements Factory<GetAllUserNotificationsImpl> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetAllUserNotificationsImpl_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetAllUserNotificationsImpl get() {
    // The repository is resolved per call, not when the factory is built, so the Provider's own
    // scoping decides whether instances share one repository.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static GetAllUserNotificationsImpl_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetAllUserNotificationsImpl_Factory(notificationsRepositoryProvider);
  }

  public static GetAllUserNotificationsImpl newInstance(
      NotificationsRepository notificationsRepository) {
    return new GetAllUserNotificationsImpl(notificationsRepository);
  }
}
