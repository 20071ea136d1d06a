/*
 * Pairs a state's name with its code; both are non-null.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class StateResponse(
    val name: String, val code: String
) : Serializable
