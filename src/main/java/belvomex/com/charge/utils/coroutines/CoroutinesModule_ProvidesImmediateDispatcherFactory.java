/*
 * Supplies the immediate coroutine dispatcher from a CoroutinesModule held since construction. get
 * delegates to the static providesImmediateDispatcher, which calls the module and rejects a null
 * result.
 */
package belvomex.com.charge.utils.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvidesImmediateDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesImmediateDispatcher(module);
  }

  public static CoroutinesModule_ProvidesImmediateDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvidesImmediateDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesImmediateDispatcher(CoroutinesModule instance) {
    // A null from the module fails at this point rather than later, at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.providesImmediateDispatcher());
  }
}
