/*
 * Room type converters that store a Metadata as its toString text and a Refund as one integer;
 * null stays null both ways.
 */
package belvomex.com.charge.data.repositories.network.api.dto

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun metadataToString(metadata: Metadata?): String? = metadata?.toString()

    @TypeConverter
    fun fromString(value: String?): Metadata? = value?.let { Metadata(it) }

    /**
     * Only total_count is stored, so a Refund read back is built from that count alone.
     */
    @TypeConverter
    fun refundFromInt(value: Int?): Refund? {

        return value?.let {
            Refund(total_count = it)
        }
    }

    @TypeConverter
    fun refundToInt(refund: Refund?): Int? {

        return refund?.total_count
    }
}
