/*
 * Holds a payment card's details from the network API; property names match the JSON keys
 * directly, without renaming.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import belvomex.com.charge.data.repositories.network.api.dto.customers.ThreeDSecureUsage
import java.io.Serializable

/**
 * generated_from and wallet are typed Any, so they hold whatever the parser produces.
 */
data class Card(
    var brand: String,
    val checks: Checks,
    val country: String,
    val exp_month: Int,
    val exp_year: Int,
    val fingerprint: String,
    val funding: String,
    val generated_from: Any,
    val last4: String,
    val three_d_secure_usage: ThreeDSecureUsage,
    val wallet: Any
): Serializable
