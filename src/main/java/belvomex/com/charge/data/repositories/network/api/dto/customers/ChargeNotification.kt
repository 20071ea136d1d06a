/*
 * Gson reads a notification from the backend's keys, and the same object moves between Android
 * components as a Parcelable. writeToParcel and Creator must use one field order, and CREATOR is
 * the instance that Parcel reading looks up.
 */
package belvomex.com.charge.data.repositories.network.api.dto.customers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A notification of the backend's inbox.
 */
data class ChargeNotification(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("created_date")
    val createdDate: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(message)
        // The flag is written as 1 or 0, and createFromParcel reads it back with == 1.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeString(createdDate)
    }

    class Creator : Parcelable.Creator<ChargeNotification> {
        /**
         * A null uuid is read back as an empty string, because the property is non-null. The other
         * strings stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): ChargeNotification =
            ChargeNotification(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ChargeNotification?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeNotification> = Creator()
    }
}
