/*
 * Suspending calls taking a nullable activity; invoke also takes an optional listener.
 */
package belvomex.com.charge.ui.di.analytics.interfaces

import android.app.Activity

interface IReviewService {
    suspend operator fun invoke(activity: Activity?, listener: (() -> Unit)? = null)
    suspend fun logUsage(activity: Activity?)
}
