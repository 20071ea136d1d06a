/*
 * Completion callback that ignores the Throwable it receives and acts only on the ConfirmPayment
 * result captured when it was built.
 */
package belvomex.com.charge.fragments

import com.stripe.android.PaymentAuthConfig

import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment

private class ConfirmPaymentCompletion(
    private val confirmPayment: ConfirmPayment,
    private val fragment: PaymentFragment
) :
    (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        if (confirmPayment.success) {
            fragment.confirmInUI()
        } else {

            // Sets the Stripe 3DS2 timeout to 5 before either failure branch, so any
            // authentication started below uses it.
            PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                    .set3ds2Config(
                        PaymentAuthConfig.Stripe3ds2Config.Builder()
                            .setTimeout(5).build()
                    )
                    .build()
            )

            // A non-empty error counts as a decline; otherwise the payment intent client secret
            // goes to Stripe to run the intent's next action.
            if (!confirmPayment.error.isNullOrEmpty()) {

                fragment.chargeDeclined(confirmPayment.error)

            } else {
                fragment.stripe.handleNextActionForPayment(
                    fragment,
                    confirmPayment.paymentIntentClientSecret.toString()
                )
            }
        }
    }

}
