/*
 * Dagger module that hands out the coroutine dispatchers; qualifier annotations tell the IO, main
 * and immediate-main ones apart.
 */
package belvomex.com.charge.utils.coroutines

import dagger.Module
import dagger.Provides

import belvomex.com.charge.utils.IoDispatcher
import belvomex.com.charge.utils.MainDispatcher
import belvomex.com.charge.utils.MainImmediateDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class CoroutinesModule {

    /**
     * Has no qualifier, so an injected CoroutineDispatcher without one gets Dispatchers.Default.
     */
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @MainImmediateDispatcher
    @Provides
    fun providesImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
