/*
 * Holds one Boolean flag, nfc_enabled, in a java.io.Serializable class.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import java.io.Serializable

data class FeatureResponse(
    val nfc_enabled: Boolean
) : Serializable
