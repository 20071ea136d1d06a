/*
 * Supplies the main coroutine dispatcher from a CoroutinesModule held since construction. get
 * delegates to the static providesMainDispatcher, which calls the module and rejects a null
 * result.
 */
package belvomex.com.charge.utils.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvidesMainDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static CoroutinesModule_ProvidesMainDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvidesMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(CoroutinesModule instance) {
    // A null from the module fails here rather than reaching a dependent.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
