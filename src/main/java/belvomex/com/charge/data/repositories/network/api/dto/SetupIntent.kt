/*
 * Gson maps a setup intent's id, and maps its client_secret key onto intentClientSecret.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.SerializedName

data class SetupIntent(
    @SerializedName("id")
    val id: String?,
    @SerializedName("client_secret")
    val intentClientSecret: String?
)
