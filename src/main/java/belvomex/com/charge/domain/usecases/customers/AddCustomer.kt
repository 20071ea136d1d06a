/*
 * Turns card details into a Stripe payment method, then builds setup-intent confirmation params
 * from its id and the given client secret, and reports them through confirmImpl. The Stripe client
 * is built lazily from the application context and the publishable key in PrefsModels. invoke
 * returns once the request is sent, and the outcome arrives later in a callback. Callers must
 * therefore wait for confirmImpl rather than for invoke.
 */
package belvomex.com.charge.domain.usecases.customers

import android.content.Context
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import dagger.hilt.android.qualifiers.ApplicationContext
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository
import belvomex.com.charge.domain.usecases.customers.interfaces.IAddCustomer
import javax.inject.Inject

class AddCustomer @Inject constructor(
    private val customerRepository: ICustomersRepository,
    @ApplicationContext private val context: Context
) : IAddCustomer {
    /**
     * Holds the params from the latest successful call. Each success overwrites it, and an error
     * leaves it unchanged.
     */
    var confirmSetupIntentParams: ConfirmSetupIntentParams? = null

    override suspend operator fun invoke(
        cardParams: CardParams,
        customerId: String,
        intentClientSecret: String,
        confirmImpl: (ConfirmSetupIntentParams?) -> Unit
    ) {
        val params = PaymentMethodCreateParams.createCard(cardParams)
        stripe.createPaymentMethod(params, null, null, object : ApiResultCallback<PaymentMethod> {
            override fun onSuccess(paymentMethod: PaymentMethod) {
                setupAuthConfig()
                getConfirmationParams(paymentMethod, intentClientSecret)

                confirmSetupIntentParams = ConfirmSetupIntentParams.create(paymentMethod.id.toString(), intentClientSecret)
                val confirmIntentParams = confirmSetupIntentParams
                if (confirmIntentParams != null) {
                    confirmImpl(confirmIntentParams)
                } else {
                    confirmImpl(null)
                }
            }

            // Any failure to create the payment method reaches the caller only as null. The
            // exception itself is not passed on.
            override fun onError(e: Exception) {
                confirmImpl(null)
            }

            private fun getConfirmationParams(paymentMethod: PaymentMethod, secret: String): ConfirmSetupIntentParams =
                ConfirmSetupIntentParams.create(paymentMethod.id.toString(), secret)

            private fun setupAuthConfig() {
                // Sets the process-wide 3DS2 config with a timeout of 5 on every successful
                // payment-method creation.
                PaymentAuthConfig.init(
                    PaymentAuthConfig.Builder().set3ds2Config(PaymentAuthConfig.Stripe3ds2Config.Builder().setTimeout(5).build()).build()
                )
            }
        })
    }

    val stripe by lazy { Stripe(context, PrefsModels.stripePublishableKey) }
}
