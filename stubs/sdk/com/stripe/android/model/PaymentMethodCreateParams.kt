// Stand-in for the provider Android SDK's parameters for a new card payment method, sent as the
// provider API's form fields.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(private val card: CardParams) {
    internal fun toFormFields(): List<Pair<String, String>> = listOfNotNull(
        "type" to "card",
        "card[number]" to card.number,
        "card[exp_month]" to card.expMonth.toString(),
        "card[exp_year]" to card.expYear.toString(),
        card.cvc?.let { "card[cvc]" to it },
        card.name?.let { "billing_details[name]" to it },
    )

    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams) = PaymentMethodCreateParams(cardParams)
    }
}
