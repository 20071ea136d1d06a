/*
 * Declares Retrofit calls for Stripe-style resources such as account, balance, charges, customers,
 * payouts, plans, subscriptions and refunds, plus secured routes for terminal connection tokens
 * and payment intents. Every method takes the Authorization header value from its caller, and
 * nothing here holds state. Suspend methods yield a Response directly, the others a Call that must
 * be executed or enqueued. Where a limit or expand argument has a default, callers may omit it,
 * but when those defaults come before the header argument, the header must then be passed by name.
 */
package belvomex.com.charge.data.repositories.network.api.services

import com.google.gson.JsonObject
import com.stripe.example.model.ConnectionToken

import belvomex.com.charge.api.models.FetchPaymentIntentResponse
import belvomex.com.charge.data.repositories.network.api.dto.Account
import belvomex.com.charge.data.repositories.network.api.dto.BalanceResponse
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.data.repositories.network.api.dto.LocationResponse
import belvomex.com.charge.data.repositories.network.api.dto.PaymentMethod
import belvomex.com.charge.data.repositories.network.api.dto.PayoutResponse
import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.data.repositories.network.api.dto.Plan2
import belvomex.com.charge.data.repositories.network.api.dto.StripeResponse
import belvomex.com.charge.data.repositories.network.api.dto.Subscription
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StripeService {

    /**
     * A null stripeVersion leaves the stripe-version header out entirely.
     */
    @GET("account")
    fun account(
        @Header("Authorization") authorization: String,
        @Header("stripe-version") stripeVersion: String?
    ): Call<Account>

    @GET("balance")
    fun balance(@Header("Authorization") authorization: String): Call<BalanceResponse>

    @GET("charges")
    fun charges(
        @Query("limit") limit: Int = 20,
        @Header("Authorization") authorization: String
    ): Call<StripeResponse<Charge>>

    /**
     * Both expand[] values are sent as repeated query parameters, so each customer comes back with
     * its default source and its default invoice payment method embedded rather than as IDs.
     */
    @GET("customers")
    suspend fun customers(
        @Header("Authorization") authorization: String,
        @Query("limit") limit: Int = 20,
        @Query("expand[]") expand: String = "data.default_source",
        @Query("expand[]") expand2: String = "data.invoice_settings.default_payment_method"
    ): Response<StripeResponse<LocalCustomer>>

    @GET("terminal/locations")
    fun locations(@Header("Authorization") authorization: String): Call<LocationResponse>

    @POST("terminal/locations")
    fun createTerminalLocation(
        @Header("Authorization") authorization: String,
        @QueryMap params: HashMap<String, String>
    ): Call<JsonObject>

    @GET("payouts")
    fun payouts(
        @Query("limit") limit: Int = 20, @Query("expand[]") expand: String = "data.destination",
        @Header("Authorization") authorization: String
    ): Call<StripeResponse<PayoutResponse>>

    /**
     * Passing the ID of the last payout seen as starting_after asks for the page after it; with
     * null the parameter is dropped and the request matches payouts.
     */
    @GET("payouts")
    fun updatePayouts(
        @Query("limit") limit: Int = 20,
        @Query("starting_after") payoutId: String?,
        @Query("expand[]") expand: String = "data.destination",
        @Header("Authorization") authorization: String
    ): Call<StripeResponse<PayoutResponse>>

    @GET("payment_methods/{paymentMethodId}")
    fun getPaymentMethods(
        @Header("Authorization") authorization: String,
        @Path("paymentMethodId") paymentMethod: String?
    ): Call<PaymentMethod>

    /**
     * This overload posts params as a form-encoded body, while the suspend overload below lists
     * subscriptions; Kotlin picks one by the argument types.
     */
    @FormUrlEncoded
    @POST("subscriptions")
    fun subscriptions(
        @FieldMap params: HashMap<String, Any>,
        @Header("Authorization") authorization: String
    ): Call<JsonObject>

    @GET("subscriptions")
    suspend fun subscriptions(
        @Query("limit") limit: Int = 20,
        @Header("Authorization") authorization: String
    ): Response<StripeResponse<Subscription>>

    @DELETE("subscriptions/{id}")
    fun deleteSubscription(
        @Path("id") subscriptionId: String?,
        @Header("Authorization") authorization: String
    ): Call<JsonObject>

    /**
     * Posts params as query parameters to the given charge, so the map's contents decide what
     * changes on it.
     */
    @POST("charges/{chargeId}")
    fun sendReceip(
        @Path("chargeId") chargeId: String?,
        @QueryMap params: HashMap<String, String>,
        @Header("Authorization") authorization: String
    ): Call<JsonObject>

    @GET("plans")
    suspend fun plans(
        @Query("limit") limit: Int = 20,
        @Header("Authorization") authorization: String
    ): Response<StripeResponse<Plan>>

    /**
     * POST overload of plans, chosen when a map is passed; params travel in the query string.
     */
    @POST("plans")
    fun plans(
        @QueryMap params: HashMap<String, Any>,
        @Header("Authorization") authorization: String
    ): Call<StripeResponse<Plan2>>

    @DELETE("plans/{id}")
    fun deletePlan(
        @Path("id") planId: String?,
        @Header("Authorization") authorization: String
    ): Call<JsonObject>

    /**
     * Refund parameters go in the query string and the body is discarded, so only the status code
     * reports the outcome.
     */
    @POST("refunds")
    fun refund(
        @QueryMap params: HashMap<String?, Any?>,
        @Header("Authorization") authorization: String
    ): Call<Void>

    /**
     * A null account drops the account query parameter.
     */
    @POST("secured/connection_token")
    fun getConnectionToken(
        @Header("Authorization") authorization: String,
        @Query("account") account: String?
    ): Call<ConnectionToken>

    @POST("secured/terminal_create_payment_intent")
    fun createPaymentIntent(
        @Header("Authorization") authorization: String,
        @Body params: HashMap<String, Any>
    ): Call<FetchPaymentIntentResponse>

    /**
     * Params go in the JSON body while the account goes in the query string, and here account may
     * not be null.
     */
    @POST("secured/capture_payment_intent")
    fun capturePaymentIntent(
        @Header("Authorization") authorization: String,
        @Body params: HashMap<String, String>,
        @Query("account") account: String
    ): Call<JsonObject>

    @DELETE("customers/{id}")
    fun deleteCustomer(
        @Path("id") customerId: String,
        @Header("Authorization") authorization: String
    ): Call<JsonObject>

    /**
     * Fields to change go in the query string, and the reply is kept as a raw JsonObject.
     */
    @POST("customers/{id}")
    fun updateCustomer(
        @Path("id") customerId: String?,
        @QueryMap params: HashMap<String, String>,
        @Header("Authorization") authorization: String
    ): Call<JsonObject>

    /**
     * Sends the same GET account request as account but never adds a stripe-version header.
     */
    @GET("account")
    fun updateAccount(@Header("Authorization") authorization: String): Call<Account>
}
