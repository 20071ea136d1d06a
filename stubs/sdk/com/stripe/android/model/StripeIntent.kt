// Stand-in for the provider Android SDK's common view of payment and setup intents (payments-core 16.x).
package com.stripe.android.model

interface StripeIntent {
    val id: String?
    val clientSecret: String?
    val status: Status?

    enum class Status(val code: String) {
        Canceled("canceled"),
        Processing("processing"),
        RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"),
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"),
        RequiresCapture("requires_capture");

        companion object {
            fun fromCode(code: String?) = entries.firstOrNull { it.code == code }
        }
    }
}
