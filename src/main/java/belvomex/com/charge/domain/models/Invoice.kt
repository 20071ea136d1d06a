package belvomex.com.charge.domain.models

import android.os.Parcel
import android.os.Parcelable
import belvomex.com.charge.data.repositories.network.api.dto.InvoiceResponse
import kotlinx.serialization.Serializable

@Serializable
 /**
  * A data class representing an invoice.
  *
  * @property description the description of the invoice
  * @property amount the amount of the invoice
  * @property currency the currency code of the invoice
  * @property created_date the date the invoice was created
  * @property status the status of the invoice
  * @property uuid the unique identifier of the invoice
  */
data class Invoice(val description: String?, val amount: Double?, val currency: String?, val created_date: String?, val status: String?, val uuid: String?) : Parcelable,
    Comparable<Invoice> {

    /**
     * This method compares two invoices based on their created_date
     * and returns a negative integer, zero, or a positive integer
     * as this object is less than, equal to, or greater than the specified object.
     * @param other the other invoice to be compared.
     * @return a negative integer, zero, or a positive integer as this object is less than,
     * equal to, or greater than the specified object.
     */
    override fun compareTo(other: Invoice): Int {
        // Dates are compared as plain strings, so the order follows time only when every
        // created_date uses the same lexicographically sortable format.
        return if (created_date != null && other.created_date != null) {
            created_date.compareTo(
                other.created_date!!
            )
        } else {
            // A missing date on either side counts as equal to anything, so this ordering is not
            // transitive and can disagree with equals.
            0
        }
    }

    /**
     * Converts an Invoice object to a corresponding InvoiceResponse object.
     *
     * @return the InvoiceResponse object that represents the same information as this Invoice object.
     */
    fun toDTO(): InvoiceResponse =
        InvoiceResponse(
            description = description,
            amount = amount,
            currency = currency,
            created_date = created_date,
            status = status,
            uuid = uuid
        )

    /**
     * Describes the content of this Parcelable instance.
     *
     * @return An integer indicating the Parcelable's content description.
     */
    override fun describeContents(): Int {
        // Zero means no special objects, such as file descriptors, are written.
        return 0
    }

    /**
     * Writes the content of this Parcelable instance to a Parcel.
     *
     * @param parcel The Parcel in which the content is written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly, because a Parcel stores no field
        // names.
        parcel.writeString(description)
        // A Parcel cannot hold a null double, so an int flag of 0 (null) or 1 (present) comes
        // before the value.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(currency)
        parcel.writeString(created_date)
        parcel.writeString(status)
        parcel.writeString(uuid)
    }

    class Creator : Parcelable.Creator<Invoice> {
        /**
         * Creates a new instance of the Invoice class from a Parcel object.
         *
         * @param parcel The Parcel object.
         * @return The new Invoice object.
         */
        override fun createFromParcel(parcel: Parcel): Invoice {
            // Arguments are evaluated left to right, so the reads follow the order written by
            // writeToParcel, and the flag int is read before the optional double.
            return Invoice(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Creates a new array of Invoice objects with the specified size.
         *
         * @param size The size of the array.
         * @return A new array of Invoice objects with the specified size.
         */
        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = Creator()

        /**
         * Converts an InvoiceResponse object to an Invoice object.
         *
         * @param dto The InvoiceResponse object.
         * @return The corresponding Invoice object.
         */
        fun fromDTO(dto: InvoiceResponse): Invoice =
            Invoice(
                description = dto.description,
                amount = dto.amount,
                currency = dto.currency,
                created_date = dto.created_date,
                status = dto.status,
                uuid = dto.uuid
            )
    }
}
