// Stand-in for the provider Android SDK's client (com.stripe.android.Stripe, payments-core 16.x call
// shapes). Requests go to the provider REST API at `charge.url.stripe` with the publishable key; results
// come back on the main thread.
//
// handleNextActionForPayment / confirmSetupIntent: the real SDK opens its own authentication screen and
// hands the outcome to the fragment's onActivityResult. Here the 3DS challenge counts as passed: the
// intent is confirmed with the server on a background thread, then the fragment's onActivityResult is
// called on the main thread with this class's request code and an Intent carrying the resulting intent
// (or the server's error). onPaymentResult / onSetupResult read that Intent.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.SetupIntent
import java.util.concurrent.Executors

// stripeAccountId is accepted for the 16.x call shapes; the local server tells accounts apart by key.
class Stripe @JvmOverloads constructor(
    context: Context,
    publishableKey: String,
    private val stripeAccountId: String? = null,
) {
    private val api = StripeApiRepository(publishableKey)

    @JvmOverloads
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = this.stripeAccountId,
        callback: ApiResultCallback<PaymentMethod>,
    ) {
        background.execute {
            val result = runCatching {
                PaymentMethod.fromJson(api.post("payment_methods", paymentMethodCreateParams.toFormFields(), idempotencyKey))
            }
            Handler(Looper.getMainLooper()).post {
                result.fold({ callback.onSuccess(it) }, { callback.onError(it as? Exception ?: Exception(it)) })
            }
        }
    }

    @JvmOverloads
    fun handleNextActionForPayment(
        fragment: Fragment,
        clientSecret: String,
        stripeAccountId: String? = this.stripeAccountId,
    ) {
        val id = clientSecret.substringBefore("_secret_")
        deliver(fragment, PAYMENT_REQUEST_CODE) {
            val intent = api.get("payment_intents/$id", listOf("client_secret" to clientSecret))
            if (intent.get("status")?.asString == "requires_action") {
                api.post("payment_intents/$id/confirm", listOf("client_secret" to clientSecret))
            } else {
                intent
            }
        }
    }

    @JvmOverloads
    fun confirmSetupIntent(
        fragment: Fragment,
        confirmSetupIntentParams: ConfirmSetupIntentParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = this.stripeAccountId,
    ) {
        val id = confirmSetupIntentParams.clientSecret.substringBefore("_secret_")
        deliver(fragment, SETUP_REQUEST_CODE) {
            api.post(
                "setup_intents/$id/confirm",
                listOf(
                    "payment_method" to confirmSetupIntentParams.paymentMethodId,
                    "client_secret" to confirmSetupIntentParams.clientSecret,
                    "expand[]" to "payment_method",
                ),
                idempotencyKey,
            )
        }
    }

    /** True when the activity result came from handleNextActionForPayment; the callback then has the outcome. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        val error = data.getStringExtra(EXTRA_ERROR)
        if (error != null) {
            callback.onError(Exception(error))
        } else {
            callback.onSuccess(PaymentIntentResult(PaymentIntent.fromJson(intentJson(data))))
        }
        return true
    }

    /** True when the activity result came from confirmSetupIntent; the callback then has the outcome. */
    fun onSetupResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<SetupIntentResult>): Boolean {
        if (requestCode != SETUP_REQUEST_CODE || data == null) return false
        val error = data.getStringExtra(EXTRA_ERROR)
        if (error != null) {
            callback.onError(Exception(error))
        } else {
            callback.onSuccess(SetupIntentResult(SetupIntent.fromJson(intentJson(data))))
        }
        return true
    }

    private fun deliver(fragment: Fragment, requestCode: Int, call: () -> JsonObject) {
        background.execute {
            val data = Intent()
            try {
                data.putExtra(EXTRA_INTENT, call().toString())
            } catch (e: Exception) {
                data.putExtra(EXTRA_ERROR, e.message ?: "The request failed.")
            }
            Handler(Looper.getMainLooper()).post {
                if (fragment.isAdded) {
                    @Suppress("DEPRECATION")
                    fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
                }
            }
        }
    }

    private fun intentJson(data: Intent) = JsonParser.parseString(data.getStringExtra(EXTRA_INTENT)).asJsonObject

    private companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        const val SETUP_REQUEST_CODE = 50001
        const val EXTRA_INTENT = "com.stripe.android.intent"
        const val EXTRA_ERROR = "com.stripe.android.error"

        val background = Executors.newCachedThreadPool { task ->
            Thread(task, "stripe-stand-in").apply { isDaemon = true }
        }
    }
}
