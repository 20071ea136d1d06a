// Stand-in for the card-reader SDK's parameters for a new payment intent (amount in minor units).
package com.stripe.stripeterminal.external.models

class PaymentIntentParameters private constructor(
    val amount: Long,
    val currency: String,
    val captureMethod: CaptureMethod,
) {
    override fun toString() =
        "PaymentIntentParameters(amount=$amount, currency=$currency, captureMethod=$captureMethod)"

    /**
     * Unlike the SDK's builder, this one has no description, metadata or receipt email setters.
     */
    class Builder {
        private var amount = 0L
        private var currency = "usd"
        private var captureMethod = CaptureMethod.Automatic

        fun setAmount(amount: Long) = apply { this.amount = amount }

        fun setCurrency(currency: String) = apply { this.currency = currency }

        fun setCaptureMethod(captureMethod: CaptureMethod) = apply { this.captureMethod = captureMethod }

        fun build() = PaymentIntentParameters(amount, currency, captureMethod)
    }
}
