/*
 * Supplies the default coroutine dispatcher from a CoroutinesModule held since construction. get
 * and the static providesDefaultDispatcher both call the module's method and reject a null result.
 */
package belvomex.com.charge.utils.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvidesDefaultDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static CoroutinesModule_ProvidesDefaultDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesDefaultDispatcher(CoroutinesModule instance) {
    // A null from the module throws here instead of being injected into a dependent.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
