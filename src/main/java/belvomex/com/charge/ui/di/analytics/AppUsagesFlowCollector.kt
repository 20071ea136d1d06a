/*
 * Reads the usage counter from each emitted preference snapshot and forwards it downstream,
 * emitting 0 when the key has never been written.
 */
package belvomex.com.charge.ui.di.analytics

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppUsagesFlowCollector(private val collector: FlowCollector<Int>, private val service: ReviewService) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val usagesCount = value[service.appUsagesCounterFlag]
        collector.emit(usagesCount ?: 0)
    }
}
