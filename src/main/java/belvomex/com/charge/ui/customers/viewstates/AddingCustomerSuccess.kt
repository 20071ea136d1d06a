/*
 * Success state carrying the confirm-setup-intent params from the add step.
 */
package belvomex.com.charge.ui.customers.viewstates

import com.stripe.android.model.ConfirmSetupIntentParams

data class AddingCustomerSuccess(val setupIntentParams: ConfirmSetupIntentParams) : CustomerViewState
