package belvomex.com.charge.domain.usecases.customers.interfaces

import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.ConfirmSetupIntentParams

interface IAddCustomer {
    /**
     * The outcome arrives through the callback as ConfirmSetupIntentParams; invoke returns
     * nothing.
     */
    suspend operator fun invoke(cardParams: PaymentMethodCreateParams, customerId: String, setupIntent: String, callback: (ConfirmSetupIntentParams?) -> Unit)
}
