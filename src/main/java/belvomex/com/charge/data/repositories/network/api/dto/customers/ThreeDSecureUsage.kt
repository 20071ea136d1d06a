/*
 * Carries one supported flag that Gson maps from the JSON key supported, and is Java-Serializable.
 */
package belvomex.com.charge.data.repositories.network.api.dto.customers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThreeDSecureUsage(
    @SerializedName("supported")
    val supported: Boolean
) : Serializable
