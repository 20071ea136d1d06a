/*
 * Describes a stored payment method; serializing it also requires BillingDetails and Card to be
 * Serializable.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class PaymentMethod(
    val billing_details: BillingDetails,
    val card: Card,
    val created: Int,
    val customer: String,
    val id: String,
    val livemode: Boolean,
    val `object`: String,
    val type: String
) : Serializable
