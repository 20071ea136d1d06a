// Stand-in for the provider Android SDK's outcome of a payment intent's next action.
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent)
