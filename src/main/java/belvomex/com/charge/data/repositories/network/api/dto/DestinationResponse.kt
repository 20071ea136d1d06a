/*
 * Gson maps the bank_name key onto a non-null bankName; the class is also java.io.Serializable.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DestinationResponse(

    @Expose
    @SerializedName("bank_name")
    val bankName: String,
) : Serializable
