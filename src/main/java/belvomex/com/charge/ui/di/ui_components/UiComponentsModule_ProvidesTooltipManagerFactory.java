/*
 * Supplies the ToolTipsManager that UiComponentsModule provides, and create hands out one shared
 * factory instance from a holder class.
 */
package belvomex.com.charge.ui.di.ui_components;

import com.tomergoldst.tooltips.ToolTipsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiComponentsModule_ProvidesTooltipManagerFactory implements Factory<ToolTipsManager> {
  @Override
  public ToolTipsManager get() {
    return providesTooltipManager();
  }

  public static UiComponentsModule_ProvidesTooltipManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolTipsManager providesTooltipManager() {
    // The not-null check makes a null from the module's providesTooltipManager fail here with an
    // error, instead of reaching the classes that get it injected.
    return Preconditions.checkNotNullFromProvides(UiComponentsModule.INSTANCE.providesTooltipManager());
  }

  private static final class InstanceHolder {
    private static final UiComponentsModule_ProvidesTooltipManagerFactory INSTANCE = new UiComponentsModule_ProvidesTooltipManagerFactory();
  }
}
