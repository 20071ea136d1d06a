/*
 * Dagger module with an unscoped provider, so each injection gets a new ToolTipsManager.
 */
package belvomex.com.charge.ui.di.ui_components

import com.tomergoldst.tooltips.ToolTipsManager

import dagger.Module
import dagger.Provides

@Module
object UiComponentsModule {

    @Provides
    fun providesTooltipManager() : ToolTipsManager {
        return ToolTipsManager()
    }
}
