/*
 * Describes a charge that is both parsed from network JSON and stored as a Room table row.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * chargeId, read from the JSON "id", is the primary key, so two charges sharing an id collide;
 * Room stores refunds and metadata only through type converters.
 */
@Entity
data class Charge(
    @PrimaryKey
    @Expose
    @SerializedName("id")
    var chargeId: String,
    var amount: Int,
    @Expose
    @SerializedName("amount_refunded")
    var amountRefunded: Int,
    var created: Long,
    var currency: String,
    @Expose
    @SerializedName("payment_intent")
    var paymentIntent: String?,
    var refunded: Boolean,
    var description: String?,
    @Expose
    @SerializedName("receipt_number")
    var receiptNumber: String?,
    @Expose
    @SerializedName("receipt_email")
    var receiptEmail: String?,
    var status: String,
    var captured: Boolean,
    var authorizeOnly: Boolean,
    var refunds: Refund,
    var metadata: Metadata,
    var paid: Boolean?
): Serializable
