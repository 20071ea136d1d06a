/*
 * Counts app usages in a preferences DataStore and, once enough accumulate, resets the count and
 * requests the Play in-app review dialog. logUsage increments the counter, and invoke reads it and
 * prompts only at the threshold.
 */
package belvomex.com.charge.ui.di.analytics

import android.app.Activity
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.android.play.core.review.ReviewManagerFactory
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ReviewService @Inject constructor() : IReviewService {

    companion object {
        /**
         * Inclusive: a count of 3 prompts, and 2 returns early.
         */
        const val REVIEW_POPUP_MIN_USAGES = 3
    }

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("cs_review_settings")

    internal val appUsagesCounterFlag = intPreferencesKey("cs_usages_count")

    override suspend operator fun invoke(activity: Activity?, listener: (() -> Unit)?) {
        if (activity == null) return
        val rateUsages = run {
            // first() returns the current count (0 if unset) and stops collecting.
            AppUsagesFlow(activity.dataStore.data, this@ReviewService).first()
        }
        if (rateUsages < REVIEW_POPUP_MIN_USAGES) return                                // is not enough usages to rate

        // Done before the request, so the count restarts even if the review flow fails.
        clearUsages(activity)                                                   // reset the counter before the popup is shown

        // show system rate dialog
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // Runs after invoke returns; on a failed request, listener is never called.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // Runs whether the launch task succeeds or fails.
                flow.addOnCompleteListener {
                    listener?.invoke()
                }
            }
        }
    }

    /**
     * A null activity does nothing; the read-increment-write happens inside one edit transaction,
     * starting from 0.
     */
    override suspend fun logUsage(activity: Activity?) {
        activity?.dataStore?.edit { preferences ->
            val currentCounterValue = preferences[appUsagesCounterFlag] ?: 0
            val updatedValue = currentCounterValue + 1
            preferences[appUsagesCounterFlag] = updatedValue
        }
    }

    private suspend fun clearUsages(activity: Activity?) {
        activity?.dataStore?.edit { preferences ->
            preferences[appUsagesCounterFlag] = 0
        }
    }
}
