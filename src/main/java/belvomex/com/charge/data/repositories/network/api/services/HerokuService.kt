/*
 * Declares the Retrofit calls to the app's own backend for features, country and state lists,
 * currencies, setup intents, charges, notifications, invoices and subscriptions. Methods marked
 * suspend return a Response to be awaited in a coroutine, while the rest return a Call that the
 * caller must execute or enqueue before anything is sent. Secured routes take the Authorization
 * header value from each caller, so no token is kept here. Paths that begin with a slash resolve
 * from the host root, whereas the others are appended to the base URL's path.
 */
package belvomex.com.charge.data.repositories.network.api.services

import com.google.gson.JsonObject

import belvomex.com.charge.data.repositories.network.api.dto.AttachPmCustomer
import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment
import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse
import belvomex.com.charge.data.repositories.network.api.dto.CreateInvoiceResponse
import belvomex.com.charge.data.repositories.network.api.dto.CreateSubscription
import belvomex.com.charge.data.repositories.network.api.dto.CurrencyResponse
import belvomex.com.charge.data.repositories.network.api.dto.FeatureResponse
import belvomex.com.charge.data.repositories.network.api.dto.InvoiceResponse
import belvomex.com.charge.data.repositories.network.api.dto.SetupIntent
import belvomex.com.charge.data.repositories.network.api.dto.StateResponse
import belvomex.com.charge.data.repositories.network.api.dto.StripeResponse
import belvomex.com.charge.data.repositories.network.api.dto.customers.ChargeNotification
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HerokuService {

    @GET("/secured/user/features")
    fun getFeatures(@Header("Authorization") authorization: String): Call<FeatureResponse>

    @GET("countries")
    fun getCountries(@Header("Authorization") authorization: String): Call<ArrayList<CountryResponse>>

    /**
     * The country argument fills the path segment, URL-encoded by Retrofit.
     */
    @GET("countries/{country}/states")
    fun getStates(@Header("Authorization") authorization: String, @Path("country") country: String): Call<ArrayList<StateResponse>>

    @GET("currencies")
    suspend fun currencies(): Response<List<CurrencyResponse>>

    /**
     * A null stripeAccount leaves the query parameter out, so the request then carries no account.
     */
    @GET("setup_intent")
    suspend fun setupIntent(@Query("stripeAccount") stripeAccount: String?): Response<SetupIntent>

    /**
     * Same request as setupIntent, but as a Call for code that is not in a coroutine.
     */
    @GET("setup_intent")
    fun setupIntent1(@Query("stripeAccount") stripeAccount: String?): Call<SetupIntent>

    /**
     * The map becomes the request body through the registered converter, and no Authorization
     * header is attached.
     */
    @POST("charge")
    fun charge(@Body params: HashMap<String, Serializable>): Call<JsonObject>

    @POST("attach_pm_customer")
    fun attachPmCustomer(@Body params: HashMap<String, String>): Call<AttachPmCustomer>

    /**
     * A null token drops the token query parameter instead of sending an empty one; the body is
     * ignored, so only the status code shows success.
     */
    @POST("/secured/user/notification-token")
    fun setNotificationToken(
        @Query("token") token: String?,
        @Query("language-code") lc: String,
        @Header("Authorization") authorization: String
    ): Call<Void>

    @POST("secured/user/current-app-version")
    fun setCurrentVersion(
        @Header("Authorization") authorization: String,
        @Query("version") version: String?,
        @Query("platform") platform: String
    ): Call<Void>

    @GET("secured/customers")
    fun searchCustomers(@Query("search") query: String, @Header("Authorization") authorization: String): Call<StripeResponse<LocalCustomer>>

    @GET("secured/user/notifications")
    suspend fun getNotifications(@Header("Authorization") authorization: String): Response<List<ChargeNotification>>

    /**
     * Resolves from the host root; the UUID fills the path segment and the server returns the
     * updated notification.
     */
    @PUT("/secured/user/notifications/{notificationUUID}/read")
    suspend fun markNotificationAsRead(
        @Header("Authorization") authHeader: String,
        @Path("notificationUUID") notificationUUID: String
    ): Response<ChargeNotification>

    @GET("secured/invoices")
    suspend fun getInvoices(@Header("Authorization") authorization: String): Response<List<InvoiceResponse>>

    /**
     * Takes a prebuilt RequestBody, so the caller sets the invoice's content type and encoding
     * itself.
     */
    @POST("/secured/invoice")
    fun createInvoice(@Body invoice: RequestBody, @Header("Authorization") authorization: String): Call<CreateInvoiceResponse>

    @DELETE("/secured/invoices/{uuid}")
    fun deleteInvoice(@Path("uuid") invoiceUUID: String, @Header("Authorization") authorization: String): Call<ArrayList<String>>

    @POST("confirm_payment")
    fun confirmPayment(@Body params: HashMap<String, String>): Call<ConfirmPayment>

    @POST("create_subscription")
    fun createSubscription(@Body params: HashMap<String, String>): Call<CreateSubscription>

    /**
     * Unlike the other map-posting calls, this route needs Authorization; values of any type are
     * serialized by the converter.
     */
    @POST("secured/capture_payment")
    fun capturePayment(
        @Header("Authorization") authorization: String,
        @Body params: HashMap<String, Any>
    ): Call<Void>
}
