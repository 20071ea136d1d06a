/*
 * Wraps PaymentFragment.onConfirmPayment as a (ConfirmPayment) -> Unit object, forwarding each
 * received ConfirmPayment to the fragment unchanged.
 */
package belvomex.com.charge.fragments

import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment

class ConfirmPaymentFunctionReference(val fragment: PaymentFragment): (ConfirmPayment) -> Unit {
    override fun invoke(confirmPayment: ConfirmPayment) {
        fragment.onConfirmPayment(confirmPayment)
    }
}
