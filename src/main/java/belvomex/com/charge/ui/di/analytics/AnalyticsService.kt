/*
 * Forwards named events with optional parameter bundles to Firebase Analytics, obtaining the
 * analytics instance once from the injected application context. The companion holds the custom
 * event names that callers pass as logName.
 */
package belvomex.com.charge.ui.di.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import javax.inject.Inject

class AnalyticsService @Inject constructor(@ApplicationContext context: Context) : IAnalyticService {

    companion object {
        /*
        Custom events to be logged
         */

        const val LOGIN_SUCCESS             = "login_success"
        const val DID_PAYMENT               = "did_payment"
        const val DID_ADD_CUSTOMER          = "did_add_customer"
        const val DID_PRE_AUTH_BY_SCAN      = "did_pre_auth_by_scan"
        const val DID_PRE_AUTH              = "did_pre_auth"
        const val WAITING_FOR_APPROVAL      = "waiting_for_approval"
        const val DID_ADD_TIP               = "did_add_tip"
        const val DID_INVENTORY             = "did_inventory"
        const val DID_SUBSCRIPTION          = "did_subscription"
        const val DID_BALANCE_PAGE          = "did_balance_page"
        const val DID_SUPPORT_EMAIL          = "did_support_email"
        const val DID_PREVIOUS_TRANSACTION_PAGE = "did_previous_transaction_page"
    }

    /**
     * Fetched once per service instance; with the Singleton binding, injections of
     * IAnalyticService share it.
     */
    private val firebaseInstance = FirebaseAnalytics.getInstance(context)

    /**
     * params may be null, in which case the event is logged with no parameters; the name is passed
     * through unchecked.
     */
    override fun logEvent(logName: String, params: Bundle?) {
        firebaseInstance.logEvent(logName, params)
    }
}
