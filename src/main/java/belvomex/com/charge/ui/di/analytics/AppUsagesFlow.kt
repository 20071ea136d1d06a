/*
 * Adapts a stream of preference snapshots into a stream of usage counts by wrapping each
 * downstream collector in an AppUsagesFlowCollector.
 */
package belvomex.com.charge.ui.di.analytics

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppUsagesFlow(private val flow: Flow<Preferences>, private val service: ReviewService) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(AppUsagesFlowCollector(collector, service))
    }
}
