package belvomex.com.charge.data.database

import android.content.Context
import com.orhanobut.hawk.Hawk
import java.util.UUID

/**
 * Stored settings and credentials, kept in Hawk (Hawk.init(ctx).build() must have run).
 * Absent strings read as "". Callers use both the property and the getX() form, so the getters
 * of those properties carry another JVM name and the getX() functions sit beside them.
 */
object PrefsModels {

    private const val KEY_JWT = "StripeJwtToken"
    private const val KEY_ACCESS_TOKEN = "StripeAccessToken"
    private const val KEY_ACCOUNT_ID = "StripeAccountId"
    private const val KEY_PUBLISHABLE_KEY = "StripePublishableKey"
    private const val KEY_EMAIL = "Email"
    private const val KEY_USER_NAME = "UserName"
    private const val KEY_CURRENCY_CODE = "CurrencyCode"
    private const val KEY_COUNTRY_CODE = "CountryCode"
    private const val KEY_NB_SUCCESS_PAYMENT = "NbSuccessPayment"
    private const val KEY_DISTINCT_ID = "DistinctId"

    /**
     * The keys logout removes.
     */
    internal val credentialKeys = listOf(KEY_JWT, KEY_ACCESS_TOKEN, KEY_ACCOUNT_ID, KEY_PUBLISHABLE_KEY, KEY_EMAIL, KEY_USER_NAME)

    /**
     * The application context, set when the app starts.
     */
    lateinit var context: Context

    var stripeJwtToken: String
        @JvmName("stripeJwtTokenValue") get() = Hawk.get(KEY_JWT, "")
        set(value) { Hawk.put(KEY_JWT, value) }

    var stripeAccessToken: String
        @JvmName("stripeAccessTokenValue") get() = Hawk.get(KEY_ACCESS_TOKEN, "")
        set(value) { Hawk.put(KEY_ACCESS_TOKEN, value) }

    var stripeAccountId: String
        @JvmName("stripeAccountIdValue") get() = Hawk.get(KEY_ACCOUNT_ID, "")
        set(value) { Hawk.put(KEY_ACCOUNT_ID, value) }

    var stripePublishableKey: String
        get() = Hawk.get(KEY_PUBLISHABLE_KEY, "")
        set(value) { Hawk.put(KEY_PUBLISHABLE_KEY, value) }

    var email: String
        get() = Hawk.get(KEY_EMAIL, "")
        set(value) { Hawk.put(KEY_EMAIL, value) }

    var userName: String
        get() = Hawk.get(KEY_USER_NAME, "")
        set(value) { Hawk.put(KEY_USER_NAME, value) }

    /**
     * ISO 4217 code in upper case (java.util.Currency reads it); "USD" until one is stored.
     */
    var currencyCode: String
        @JvmName("currencyCodeValue") get() = Hawk.get(KEY_CURRENCY_CODE, "USD")
        set(value) { Hawk.put(KEY_CURRENCY_CODE, value) }

    var countryCode: String
        @JvmName("countryCodeValue") get() = Hawk.get(KEY_COUNTRY_CODE, "")
        set(value) { Hawk.put(KEY_COUNTRY_CODE, value) }

    var nbSuccessPayment: Int
        get() = Hawk.get(KEY_NB_SUCCESS_PAYMENT, 0)
        set(value) { Hawk.put(KEY_NB_SUCCESS_PAYMENT, value) }

    /**
     * Authorization header value for the provider's REST API.
     */
    val bearerStripeAccessToken: String
        get() = "Bearer $stripeAccessToken"

    fun getStripeJwtToken(): String = stripeJwtToken

    fun getStripeAccessToken(): String = stripeAccessToken

    fun getStripeAccountId(): String = stripeAccountId

    fun getCurrencyCode(): String = currencyCode

    fun getCountryCode(): String = countryCode

    /**
     * Authorization header value for the backend's secured paths.
     */
    fun getBearerToken(): String = "Bearer ${getStripeJwtToken()}"

    /**
     * The analytics id of this install: made once, then kept.
     */
    fun getDistinctId(): String {
        val stored: String? = Hawk.get(KEY_DISTINCT_ID)
        if (!stored.isNullOrEmpty()) return stored
        val id = UUID.randomUUID().toString()
        Hawk.put(KEY_DISTINCT_ID, id)
        return id
    }
}
