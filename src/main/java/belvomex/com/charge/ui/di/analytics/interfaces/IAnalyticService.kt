/*
 * Logs named analytics events; the single-argument form passes null params.
 */
package belvomex.com.charge.ui.di.analytics.interfaces

import android.os.Bundle

interface IAnalyticService {
    fun logEvent(logName: String) = logEvent(logName, null)
    fun logEvent(logName: String, params: Bundle?)
}
