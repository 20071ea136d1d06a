/*
 * Contract for adding a customer's card: takes Stripe card parameters, a customer id and a setup
 * intent string, and reports the resulting confirm parameters, possibly null, through a callback.
 */
package belvomex.com.charge.domain.usecases.customers.interfaces

import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmSetupIntentParams

interface IAddCustomer {
    suspend operator fun invoke(cardParams: CardParams, customerId: String, setupIntent: String, callback: (ConfirmSetupIntentParams?) -> Unit)
}
