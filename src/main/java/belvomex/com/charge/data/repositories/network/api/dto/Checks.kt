/*
 * Holds a card's address and CVC check results, each typed Any.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class Checks(
    val address_line1_check: Any,
    val address_postal_code_check: Any,
    val cvc_check: Any
): Serializable
