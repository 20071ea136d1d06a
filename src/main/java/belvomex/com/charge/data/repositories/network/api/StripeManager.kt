package belvomex.com.charge.data.repositories.network.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.stripeterminal.external.models.Reader
import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.API_URL_STRIPE
import belvomex.com.charge.api.models.FetchPaymentIntentResponse
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.dto.BalanceResponse
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment
import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse
import belvomex.com.charge.data.repositories.network.api.dto.CreateInvoiceResponse
import belvomex.com.charge.data.repositories.network.api.dto.CreateSubscription
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.data.repositories.network.api.dto.FeatureResponse
import belvomex.com.charge.data.repositories.network.api.dto.Location
import belvomex.com.charge.data.repositories.network.api.dto.PayoutResponse
import belvomex.com.charge.data.repositories.network.api.dto.StateResponse
import belvomex.com.charge.data.repositories.network.api.dto.StripeResponse
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.data.repositories.network.api.services.HerokuService
import belvomex.com.charge.data.repositories.network.api.services.StripeService
import java.io.Serializable
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's gateway to its backend (HerokuService, and StripeService's secured/... paths) and to
 * the provider's REST API (StripeService), plus the session state the screens share.
 * Requests are enqueued; Retrofit runs the callbacks on the main thread.
 */
class StripeManager private constructor() {

    private val backend by lazy { RetrofitClient().getClient(API_URL_CHARGE) }
    private val provider by lazy { RetrofitClient().getClient(API_URL_STRIPE) }
    private val herokuService: HerokuService by lazy { backend.create(HerokuService::class.java) }

    /**
     * For StripeService's secured/... paths, which the backend serves.
     */
    private val securedStripeService: StripeService by lazy { backend.create(StripeService::class.java) }
    private val stripeService: StripeService by lazy { provider.create(StripeService::class.java) }

    private var appContext: Context? = null

    var isFormPush = false
    var formUrl = ""

    /**
     * The push token; a new one is sent to the backend.
     */
    var firebaseToken = ""
        set(value) {
            field = value
            sendNotificationToken()
        }

    /**
     * Serial number of the connected reader; "-1" while a disconnect is under way.
     */
    var connectedReaderSn = ""
        @JvmName("connectedReaderSnValue") get

    var connectedReaderLocId = ""
    var connectedTapToPayReader = ""
    var locationID: String? = null
    var tapToPay = false
    var readerSelected: Reader? = null
    var countrySelected: CountryResponse? = null
    var stateSelected: StateResponse? = null

    fun getConnectedReaderSn(): String = connectedReaderSn

    fun isTapToPay(): Boolean = tapToPay

    fun saveCountrySelected(country: CountryResponse) {
        countrySelected = country
    }

    fun removeCountrySelected() {
        countrySelected = null
    }

    fun saveStateSelected(state: StateResponse) {
        stateSelected = state
    }

    fun removeStateSelected() {
        stateSelected = null
    }

    /**
     * The approval-mode PIN kept in the stored settings; null (no PIN matches) when none is stored.
     */
    val approvalPinPassword: String?
        get() = Hawk.get(KEY_APPROVAL_PIN)

    val isApprovalModeEnabled: Boolean
        @JvmName("approvalModeEnabledValue") get() = Hawk.get(KEY_APPROVAL_MODE, false)

    fun isApprovalModeEnabled(): Boolean = isApprovalModeEnabled

    fun enableApprovalMode() {
        setApproverMode(true)
    }

    fun setApproverMode(enabled: Boolean) {
        Hawk.put(KEY_APPROVAL_MODE, enabled)
    }

    /**
     * The backend's currency list, as last saved.
     */
    val currencies: List<CurrencyResponse>
        get() = Hawk.get(KEY_CURRENCIES, emptyList())

    fun saveCurrencies(currencies: List<CurrencyResponse>) {
        Hawk.put(KEY_CURRENCIES, currencies)
    }

    /**
     * Readies the provider's SDK with the stored publishable key, once credentials are stored.
     */
    fun stripeInit(context: Context) {
        appContext = context.applicationContext
        PaymentConfiguration.init(context, PrefsModels.stripePublishableKey)
        rxCurrencyCode.value = PrefsModels.currencyCode
        sendNotificationToken()
    }

    /**
     * Reports this app's version to the backend; the answer is not used.
     */
    fun setCurrentVersion(context: Context) {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        herokuService.setCurrentVersion(PrefsModels.getBearerToken(), version, "android").send({}, {})
    }

    private fun sendNotificationToken() {
        if (firebaseToken.isEmpty() || PrefsModels.getStripeJwtToken().isEmpty()) return
        herokuService.setNotificationToken(firebaseToken, Locale.getDefault().language, PrefsModels.getBearerToken())
            .send({}, {})
    }

    fun getFeatures(success: (FeatureResponse) -> Unit, failure: () -> Unit) {
        herokuService.getFeatures(PrefsModels.getBearerToken()).receive(success) { failure() }
    }

    fun getCountries(success: (ArrayList<CountryResponse>) -> Unit, error: (String?) -> Unit) {
        herokuService.getCountries(PrefsModels.getBearerToken()).receive(success, error)
    }

    fun getStates(country: String, success: (ArrayList<StateResponse>) -> Unit, error: (String?) -> Unit) {
        herokuService.getStates(PrefsModels.getBearerToken(), country).receive(success, error)
    }

    /**
     * The account's reader locations, or null when they could not be fetched.
     */
    fun locations(callback: (MutableList<Location>?) -> Unit) {
        stripeService.locations(PrefsModels.bearerStripeAccessToken)
            .receive({ callback(it.data.toMutableList()) }, { callback(null) })
    }

    fun createTerminalLocation(
        name: String,
        country: String,
        line1: String,
        line2: String,
        city: String,
        state: String,
        postalCode: String,
        success: (JsonObject?) -> Unit,
        failure: (String) -> Unit
    ) {
        val params = hashMapOf(
            "display_name" to name,
            "address[country]" to country,
            "address[line1]" to line1,
            "address[line2]" to line2,
            "address[city]" to city,
            "address[state]" to state,
            "address[postal_code]" to postalCode
        )
        stripeService.createTerminalLocation(PrefsModels.bearerStripeAccessToken, params)
            .receive(success) { failure(it ?: "") }
    }

    /**
     * Has the backend make a card-present payment intent for the reader to collect.
     */
    fun fetchPaymentIntent(
        amount: Long,
        authorizeOnly: Boolean,
        success: (FetchPaymentIntentResponse) -> Unit,
        failure: (String?) -> Unit
    ) {
        val params = hashMapOf<String, Any>(
            "amount" to amount,
            "currency" to PrefsModels.currencyCode.lowercase(),
            "capture_method" to captureMethod(authorizeOnly),
            "stripeAccount" to PrefsModels.stripeAccountId
        )
        securedStripeService.createPaymentIntent(PrefsModels.getBearerToken(), params).receive(success, failure)
    }

    fun capturePaymentIntent(paymentIntentId: String, success: (JsonObject?) -> Unit, failure: (String?) -> Unit) {
        securedStripeService.capturePaymentIntent(
            PrefsModels.getBearerToken(),
            hashMapOf("payment_intent_id" to paymentIntentId),
            PrefsModels.stripeAccountId
        ).receive(success, failure)
    }

    /**
     * Makes a payment method of the card with the provider's SDK, then has the backend charge it.
     * success gets the backend's answer, which may still require an action.
     */
    fun chargeCardNew(
        cardParams: CardParams,
        amount: Long,
        description: String,
        email: String,
        currency: String,
        address: Boolean,
        authOnly: Boolean,
        success: (ConfirmPayment) -> Unit,
        failure: (String?) -> Unit
    ) {
        val stripe = Stripe(appContext ?: PrefsModels.context, PrefsModels.stripePublishableKey)
        stripe.createPaymentMethod(PaymentMethodCreateParams.createCard(cardParams), null, null, object : ApiResultCallback<PaymentMethod> {
            override fun onSuccess(paymentMethod: PaymentMethod) {
                val params = chargeParams(paymentMethod.id.toString(), amount, description, email, currency, authOnly)
                charge(params, success, failure)
            }

            override fun onError(e: Exception) {
                failure(e.message)
            }
        })
    }

    /**
     * Has the backend charge a customer's saved payment method. success gets the answer and
     * whether it is done (false: the payment still requires an action).
     */
    fun chargeCardOfCustomer(
        amount: Int,
        description: String?,
        email: String,
        currency: String,
        address: Boolean,
        paymentMethodId: String,
        customerId: String,
        success: (ConfirmPayment, Boolean) -> Unit,
        failure: (String?) -> Unit
    ) {
        val params = chargeParams(paymentMethodId, amount.toLong(), description ?: "", email, currency, false)
        params["customer_id"] = customerId
        charge(params, { success(it, !it.requiresAction) }, failure)
    }

    /**
     * Has the backend confirm the payment intent of an earlier charge.
     */
    fun confirmPayment(
        confirmPayment: ConfirmPayment,
        context: Context?,
        success: (ConfirmPayment) -> Unit,
        failure: (String?) -> Unit
    ) {
        val params = hashMapOf(
            "payment_intent_id" to (confirmPayment.paymentIntentId ?: ""),
            "stripeAccount" to PrefsModels.stripeAccountId
        )
        herokuService.confirmPayment(params).receive({ if (it.success) success(it) else failure(it.error) }, failure)
    }

    private fun chargeParams(
        paymentMethodId: String,
        amount: Long,
        description: String,
        email: String,
        currency: String,
        authOnly: Boolean
    ): HashMap<String, Serializable> = hashMapOf(
        "payment_method_id" to paymentMethodId,
        "amount" to amount,
        "currency" to currency.lowercase(),
        "description" to description,
        "email" to email,
        "stripeAccount" to PrefsModels.stripeAccountId,
        "capture_method" to captureMethod(authOnly)
    )

    /**
     * A declined charge (neither succeeded nor waiting on an action) goes to failure with its error.
     */
    private fun charge(
        params: HashMap<String, Serializable>,
        success: (ConfirmPayment) -> Unit,
        failure: (String?) -> Unit
    ) {
        herokuService.charge(params).receive({ json ->
            val answer = Gson().fromJson(json, ConfirmPayment::class.java)
            if (answer.success || answer.requiresAction) success(answer) else failure(answer.error)
        }, failure)
    }

    private fun captureMethod(authorizeOnly: Boolean) = if (authorizeOnly) "manual" else "automatic"

    fun charges(success: (List<Charge>) -> Unit, failure: (String?) -> Unit) {
        stripeService.charges(authorization = PrefsModels.bearerStripeAccessToken).receive({ success(it.data) }, failure)
    }

    fun refundCharge(chargeId: String, amount: Int, success: (Boolean) -> Unit, failure: (String?) -> Unit) {
        val params = hashMapOf<String?, Any?>("charge" to chargeId, "amount" to amount)
        stripeService.refund(params, PrefsModels.bearerStripeAccessToken).send({ success(it.isSuccessful) }, failure)
    }

    /**
     * action is "capture" or "release" (of an authorized payment).
     */
    fun capturePayment(
        paymentIntent: String,
        amount: Int,
        action: String,
        success: (Boolean) -> Unit,
        failure: (String?) -> Unit
    ) {
        val params = hashMapOf<String, Any>("payment_intent" to paymentIntent, "amount" to amount, "action" to action)
        herokuService.capturePayment(PrefsModels.getBearerToken(), params).send({ success(it.isSuccessful) }, failure)
    }

    fun sendReceipt(chargeId: String, email: String, callback: (Boolean) -> Unit) {
        stripeService.sendReceip(chargeId, hashMapOf("receipt_email" to email), PrefsModels.bearerStripeAccessToken)
            .send({ callback(it.isSuccessful) }, { callback(false) })
    }

    fun payouts(success: (StripeResponse<PayoutResponse>) -> Unit, failure: (String?) -> Unit) {
        stripeService.payouts(authorization = PrefsModels.bearerStripeAccessToken).receive(success, failure)
    }

    /**
     * The page of payouts after startingAfter.
     */
    fun updatePayouts(
        startingAfter: String?,
        success: (StripeResponse<PayoutResponse>) -> Unit,
        failure: (String?) -> Unit
    ) {
        stripeService.updatePayouts(payoutId = startingAfter, authorization = PrefsModels.bearerStripeAccessToken)
            .receive(success, failure)
    }

    fun balance(success: (BalanceResponse) -> Unit, failure: (String?) -> Unit) {
        stripeService.balance(PrefsModels.bearerStripeAccessToken).receive(success, failure)
    }

    /**
     * Customers whose name, email or description holds query; all of them when it is blank.
     */
    fun searchCustomers(query: String, success: (List<LocalCustomer>) -> Unit, failure: (String?) -> Unit) {
        herokuService.searchCustomers(query, PrefsModels.getBearerToken()).receive({ success(it.data) }, failure)
    }

    fun deleteCustomer(customer: LocalCustomer, success: () -> Unit, failure: () -> Unit) {
        stripeService.deleteCustomer(customer.id, PrefsModels.bearerStripeAccessToken)
            .receive({ success() }, { failure() })
    }

    /**
     * Saves the customer's e-mail, description and name (when given); with paymentMethodId (a card
     * already attached to it), that card becomes its default.
     */
    fun updateCustomer(
        customerId: String,
        name: String?,
        email: String,
        description: String,
        paymentMethodId: String?,
        success: () -> Unit,
        failure: (String?) -> Unit
    ) {
        val params = hashMapOf("email" to email, "description" to description)
        name?.let { params["name"] = it }
        paymentMethodId?.let { params["invoice_settings[default_payment_method]"] = it }
        stripeService.updateCustomer(customerId, params, PrefsModels.bearerStripeAccessToken)
            .receive({ success() }, failure)
    }

    /**
     * Has the backend attach a new card to an existing customer.
     */
    fun attachPaymentMethod(paymentMethodId: String, customerId: String, success: () -> Unit, failure: (String?) -> Unit) {
        val params = hashMapOf(
            "payment_method_id" to paymentMethodId,
            "customer_id" to customerId,
            "stripeAccount" to PrefsModels.stripeAccountId
        )
        herokuService.attachPmCustomer(params).receive({ success() }, failure)
    }

    fun createSubscription(
        planId: String,
        customerId: String,
        success: (CreateSubscription) -> Unit,
        failure: (String?) -> Unit
    ) {
        val params = hashMapOf(
            "customer_id" to customerId,
            "plan_id" to planId,
            "stripeAccount" to PrefsModels.stripeAccountId
        )
        herokuService.createSubscription(params).receive(success, failure)
    }

    fun deleteSubscription(id: String?, callback: (Boolean) -> Unit) {
        stripeService.deleteSubscription(id, PrefsModels.bearerStripeAccessToken)
            .send({ callback(it.isSuccessful) }, { callback(false) })
    }

    fun deletePlans(id: String?, callback: (Boolean) -> Unit) {
        stripeService.deletePlan(id, PrefsModels.bearerStripeAccessToken)
            .send({ callback(it.isSuccessful) }, { callback(false) })
    }

    /**
     * Creates a plan (and its product, named name); callback runs once it is made.
     * interval is day, week, month or year; amount is in minor units.
     */
    fun addPlan(name: String, currency: String, amount: Long, interval: String, callback: () -> Unit) {
        val params = hashMapOf<String, Any>(
            "amount" to amount,
            "currency" to currency.lowercase(),
            "interval" to interval,
            "product[name]" to name
        )
        stripeService.plans(params = params, authorization = PrefsModels.bearerStripeAccessToken)
            .send({ if (it.isSuccessful) callback() }, {})
    }

    /**
     * Creates a payment request; amount is in minor units.
     */
    fun createInvoice(
        currency: String,
        description: String,
        amount: Long,
        callback: (CreateInvoiceResponse) -> Unit,
        errorCallback: (String?) -> Unit
    ) {
        val invoice = JsonObject().apply {
            addProperty("currency", currency)
            addProperty("description", description)
            addProperty("amount", amount)
        }
        val body = invoice.toString().toRequestBody("application/json".toMediaType())
        herokuService.createInvoice(body, PrefsModels.getBearerToken()).receive(callback, errorCallback)
    }

    /**
     * success gets the uuids of the payment requests left.
     */
    fun deleteInvoice(uuid: String, success: (ArrayList<String>) -> Unit, failure: (String?) -> Unit) {
        herokuService.deleteInvoice(uuid, PrefsModels.getBearerToken()).receive(success, failure)
    }

    /**
     * Enqueues the call; success gets every answer, failure the message of a failed exchange.
     */
    private fun <T> Call<T>.send(success: (Response<T>) -> Unit, failure: (String?) -> Unit) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                success(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                failure(t.message)
            }
        })
    }

    /**
     * Enqueues the call; success gets the body of a 2xx answer, failure the error message of any
     * other answer or failed exchange.
     */
    private fun <T> Call<T>.receive(success: (T) -> Unit, failure: (String?) -> Unit) {
        send({ response ->
            val body = response.body()
            if (response.isSuccessful && body != null) success(body) else failure(errorMessage(response))
        }, failure)
    }

    /**
     * The message of an error body, {"error":{"message":..}} or {"error":".."}, else the status
     * message.
     */
    private fun errorMessage(response: Response<*>): String {
        val error = runCatching {
            JsonParser.parseString(response.errorBody()?.string()).asJsonObject.get("error")
        }.getOrNull()
        return when {
            error == null || error.isJsonNull -> response.message()
            error.isJsonObject -> error.asJsonObject.get("message")?.asString ?: response.message()
            else -> error.asString
        }
    }

    companion object {
        private const val KEY_APPROVAL_PIN = "ApprovalPinPassword"
        private const val KEY_APPROVAL_MODE = "ApprovalModeEnabled"
        private const val KEY_CURRENCIES = "Currencies"

        @get:JvmName("instanceValue")
        val instance: StripeManager by lazy { StripeManager() }

        fun getInstance(): StripeManager = instance

        /**
         * The selected currency code, starting from the stored one.
         */
        @get:JvmName("rxCurrencyCodeValue")
        val rxCurrencyCode: RxCurrencyCode by lazy { RxCurrencyCode(PrefsModels.currencyCode) }

        fun getRxCurrencyCode(): RxCurrencyCode = rxCurrencyCode

        /**
         * Removes the stored credentials; the next start goes to the login screen.
         */
        fun logout() {
            PrefsModels.credentialKeys.forEach { Hawk.delete(it) }
        }
    }
}
