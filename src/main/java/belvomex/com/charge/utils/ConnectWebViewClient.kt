/*
 * Every page load in the WebView ends up in the string overload, which the request overload
 * forwards to. Only a URL under the backend's auth/callback is taken over. There the account JSON
 * is decoded, its fields are copied into PrefsModels, Stripe is set up and the main activity
 * replaces this one. All other URLs load normally.
 */
package belvomex.com.charge.utils

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import kotlinx.serialization.json.Json

import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Account

/**
 * Watches the sign-in pages. The backend ends the sign-in with a redirect to auth/callback whose
 * token parameter is the backend's token and whose account parameter is the account in JSON; they
 * are stored and the main screen opens.
 */
class ConnectWebViewClient(private val activity: AppCompatActivity) : WebViewClient() {

    /**
     * Keys that Account does not declare are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning false lets the WebView load the page itself.
        if (!url.startsWith(API_URL_CHARGE + "auth/callback")) return false
        val uri = Uri.parse(url)
        // Without an account parameter the callback loads as a normal page and nothing is stored;
        // JSON that does not decode throws.
        val account = json.decodeFromString<Account>(uri.getQueryParameter("account") ?: return false)
        PrefsModels.stripeJwtToken = uri.getQueryParameter("token") ?: ""
        PrefsModels.stripeAccessToken = account.accessToken
        PrefsModels.stripeAccountId = account.accountId
        PrefsModels.stripePublishableKey = account.pk
        PrefsModels.email = account.email ?: ""
        // Falls back to the account holder name when no name is given.
        PrefsModels.userName = account.name ?: account.default_account_holder_name
        // Stored in upper case, e.g. usd becomes USD; a missing currency or country leaves the
        // stored value unchanged.
        account.default_currency?.let { PrefsModels.currencyCode = it.uppercase() }
        account.country?.let { PrefsModels.countryCode = it }

        // Runs after all the account values are stored; finish then takes this activity off the
        // back stack.
        StripeManager.getInstance().stripeInit(activity.applicationContext)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        return true
    }
}
